/*
 * Immutable value for the page's exit intercept: an enabled flag, a reason, and an optional expiry
 * time on the elapsed-realtime clock. equals, hashCode and toString cover all three fields.
 */
package app.webview;

import app.util.StringFormat;

import java.util.Objects;

public final class ExitInterceptConfig {
    public final boolean enabled;
    public final String reason;
    /**
     * Null means no expiry. WebViewStateHolder fills it only when the intercept is enabled and a
     * TTL is given.
     */
    public final Long expiresAtElapsedMs;

    public ExitInterceptConfig(boolean enabled, String reason, Long expiresAtElapsedMs) {
        this.enabled = enabled;
        this.reason = reason;
        this.expiresAtElapsedMs = expiresAtElapsedMs;
    }

    /**
     * The disabled state with no expiry, used both as the initial config and after a reset.
     */
    public ExitInterceptConfig() {
        this(false, "", null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ExitInterceptConfig) {
                ExitInterceptConfig that = (ExitInterceptConfig) other;
                if (enabled == that.enabled && Objects.equals(reason, that.reason)
                        && Objects.equals(expiresAtElapsedMs, that.expiresAtElapsedMs)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The enabled hash times 31 is combined with reason through StringFormat.mixHash. The
        // expiry's hash, or 0 when it is null, is then added.
        int result = StringFormat.mixHash(Boolean.hashCode(enabled) * 31, reason, 31);
        Long expires = this.expiresAtElapsedMs;
        return result + (expires == null ? 0 : expires.hashCode());
    }

    @Override
    public final String toString() {
        return "ExitInterceptConfig(enabled=" + enabled + ", reason=" + reason + ", expiresAtElapsedMs="
                + expiresAtElapsedMs + ")";
    }
}
