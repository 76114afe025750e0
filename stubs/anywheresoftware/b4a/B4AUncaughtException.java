// Stand-in for the B4A runtime core: an error already reported, passed up unchanged.
package anywheresoftware.b4a;

public class B4AUncaughtException extends RuntimeException {
    public B4AUncaughtException() { }
    public B4AUncaughtException(Throwable cause) { super(cause); }
}
