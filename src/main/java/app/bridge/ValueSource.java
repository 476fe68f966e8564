package app.bridge;

public interface ValueSource {
    Object getValue();
}
