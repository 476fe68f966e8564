// Stand-in for a library holder whose items are disposed (items, size; unidentified).
package vector;

public final class Group {
    public Object[] items = new Object[0];
    public int size;
}
