/*
 * Declares a get and set pair for an Android Context held by implementers.
 */
package app.context;

import android.content.Context;

public interface ContextAccessor {
    Context getContext();
    void setContext(Context context);
}
