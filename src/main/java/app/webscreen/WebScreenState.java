package app.webscreen;

import android.view.View;

import java.util.Objects;

/** UI state of the web screen. */
public final class WebScreenState {
    public final float progress;
    public final boolean loading;
    public final LoadStatus status;
    public final boolean hasError;
    public final View customView;

    public WebScreenState(float progress, boolean loading, LoadStatus status, boolean hasError, View customView) {
        this.progress = progress;
        this.loading = loading;
        this.status = status;
        this.hasError = hasError;
        this.customView = customView;
    }

    /** A copy; bits of [mask] keep the old value: 1 progress, 2 loading, 4 status, 8 hasError, 16 customView. */
    public static WebScreenState copy$default(WebScreenState state, float progress, boolean loading, LoadStatus status,
            boolean hasError, View customView, int mask) {
        return new WebScreenState((mask & 1) != 0 ? state.progress : progress,
                (mask & 2) != 0 ? state.loading : loading,
                (mask & 4) != 0 ? state.status : status,
                (mask & 8) != 0 ? state.hasError : hasError,
                (mask & 16) != 0 ? state.customView : customView);
    }

    public static WebScreenState copy(WebScreenState state, float progress, boolean loading, LoadStatus status,
            boolean hasError, View customView, int mask) {
        return copy$default(state, progress, loading, status, hasError, customView, mask);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebScreenState)) {
            return false;
        }
        WebScreenState that = (WebScreenState) other;
        return Float.compare(progress, that.progress) == 0 && loading == that.loading && status == that.status
                && hasError == that.hasError && customView == that.customView;
    }

    @Override
    public int hashCode() {
        return Objects.hash(progress, loading, status, hasError, System.identityHashCode(customView));
    }

    @Override
    public String toString() {
        return "WebScreenState(progress=" + progress + ", loading=" + loading + ", status=" + status + ", hasError="
                + hasError + ", customView=" + customView + ")";
    }
}
