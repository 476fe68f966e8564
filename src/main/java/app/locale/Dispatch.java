/*
 * Exposes one static ResultHolder, built with the argument 3, that every caller shares.
 */
package app.locale;

import app.text.ResultHolder;

public abstract class Dispatch {

    public static final ResultHolder defaultPool = new ResultHolder(3);
}
