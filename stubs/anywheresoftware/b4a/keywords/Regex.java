// Stand-in for B4A Core (Regex keyword): java.util.regex with Java's split semantics (trailing empty strings dropped).
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.regex.Pattern;

public class Regex {
    public static String[] Split(String pattern, String text) { return Pattern.compile(pattern).split(text); }
    public static boolean IsMatch(String pattern, String text) { return Pattern.matches(pattern, text); }
    public static String Replace(String pattern, String text, String replacement) {
        return Pattern.compile(pattern).matcher(text).replaceAll(replacement);
    }
    public static MatcherWrapper Matcher(String pattern, String text) {
        MatcherWrapper m = new MatcherWrapper();
        m.setObject(Pattern.compile(pattern).matcher(text));
        return m;
    }

    public static class MatcherWrapper extends AbsObjectWrapper<java.util.regex.Matcher> {
        public boolean Find() { return getObject().find(); }
    }
}
