package app.hash;

public abstract class Hashing
{
    public static final int DEFAULT_SEED;

    /**
     * DEFAULT_SEED is always 0; the clock read does not affect it.
     */
    static
    {
        DEFAULT_SEED = 0;
        // The result is discarded
        System.currentTimeMillis();
    }
}
