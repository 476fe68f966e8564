package api;

/** Login state held by TokenStore; it starts Unknown. */
public enum AuthState {
    Unknown
}
