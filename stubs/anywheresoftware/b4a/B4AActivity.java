// Stand-in for the B4A runtime core: what every generated activity offers.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
