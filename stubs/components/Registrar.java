// Stand-in for a cancellable handle (only cancel() is used; MultiFactory implements it as a no-op).
package components;

public interface Registrar {
    void cancel();
}
