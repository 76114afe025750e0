// Stand-in for the adr StringFunctions library (VB-style string helpers).
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
    public String _initialize(BA ba) { return ""; }

    /** Len(text). */
    public int _len(String text) { return text.length(); }

    /** Mid(text, start, length): start is 1-based; the end is cut at the end of the text. */
    public String _mid(String text, int start, int length) {
        int b = Math.min(Math.max(start - 1, 0), text.length());
        return text.substring(b, Math.min(b + length, text.length()));
    }
}
