/*
 * Exposes one shared instance through INSTANCE and declares no other members.
 */
package app.startup;

public final class Holder {
    public static final Holder INSTANCE = new Holder();
}
