package app.bridge;

public interface ValueSource<T> {
    T getValue();
}
