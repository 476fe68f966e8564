// Stand-in for a library DisposableEffect's observer holder (register adds to observers; unidentified).
package app.observers;

public class ObserverHolder {
    public final java.util.List observers = new java.util.ArrayList();

    public void register(Object observer) {
        observers.add(observer);
    }
}
