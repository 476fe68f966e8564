// Stand-in for Compose ui-text's TextPaint.setAlpha(Float) extension.
package styling;

public final class FontHelper {
    public static void applyAlpha(android.text.TextPaint paint, float alpha) {
        if (!Float.isNaN(alpha)) paint.setAlpha(Math.round(Math.max(0f, Math.min(1f, alpha)) * 255));
    }
}
