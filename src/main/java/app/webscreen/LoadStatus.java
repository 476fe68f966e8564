package app.webscreen;

/** Load status of the web screen. */
public enum LoadStatus {
    IDLE,
    LOADING,
    SUCCESS,
    DOMAIN_SWITCHING,
    NETWORK_ERROR,
    ERROR
}
