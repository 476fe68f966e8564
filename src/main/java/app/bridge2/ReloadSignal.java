package app.bridge2;

import java.util.Objects;

/** A request to reload the web screen: why, a unique id, and the URL to load (null: the entry URL). */
public final class ReloadSignal {
    public final String reason;
    public final long id;
    public final String url;

    public ReloadSignal(String reason, long id, String url) {
        this.reason = reason;
        this.id = id;
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ReloadSignal)) {
            return false;
        }
        ReloadSignal signal = (ReloadSignal) other;
        return reason.equals(signal.reason) && id == signal.id && Objects.equals(url, signal.url);
    }

    @Override
    public int hashCode() {
        return (reason.hashCode() * 31 + Long.hashCode(id)) * 31 + Objects.hashCode(url);
    }

    @Override
    public String toString() {
        return "ReloadSignal(reason=" + reason + ", id=" + id + ", url=" + url + ")";
    }
}
