// Stand-in for an element a library holder disposes (unidentified).
package modifier;

public interface Disposable {
    void dispose();
}
