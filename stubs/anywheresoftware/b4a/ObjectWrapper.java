// Stand-in for the B4A runtime core: a plain wrapper of any object.
package anywheresoftware.b4a;

public class ObjectWrapper<T> extends AbsObjectWrapper<T> {
    public ObjectWrapper() { }
    public ObjectWrapper(T o) { setObject(o); }
}
