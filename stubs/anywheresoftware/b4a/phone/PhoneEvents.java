// Stand-in for B4A Phone library (PhoneEvents): the code only creates it and never registers for events.
package anywheresoftware.b4a.phone;

public class PhoneEvents {
}
