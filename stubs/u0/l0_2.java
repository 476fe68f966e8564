// Stand-in for a Compose UI platform holder (n = its motion duration scale; compile-only).
package u0;

public final class l0_2 {
    /** MotionDurationScale: h = set the scale factor. */
    public static final class Scale {
        public float scaleFactor = 1f;

        public void h(float value) {
            scaleFactor = value;
        }
    }

    public final Scale n = new Scale();
}
