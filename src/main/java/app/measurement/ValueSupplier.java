package app.measurement;

/**
 * Supplies one untyped value on demand through get.
 */
public interface ValueSupplier {
    Object get();
}
