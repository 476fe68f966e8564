/*
 * Text span that switches the paint between filled and stroked drawing according to a DrawStyle
 * each time text is drawn.
 */
package app.text2;

import drawing.DrawStyle;
import drawing.Fill;
import drawing.Stroke;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class StrokeStyleSpan extends CharacterStyle implements UpdateAppearance {
    public final DrawStyle style;

    public StrokeStyleSpan(DrawStyle drawStyle) {
        style = drawStyle;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        // A null paint is ignored. For Fill, only the paint style changes, and the stroke settings
        // are left as they were.
        if (paint != null) {
            DrawStyle style = this.style;
            if (Intrinsics.areEqual(style, Fill.INSTANCE)) {
                paint.setStyle(Paint.Style.FILL);
            } else { 
                if (style instanceof Stroke) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(((Stroke) style).width);
                    paint.setStrokeMiter(((Stroke) style).miter);
                    // Join code 0 maps to MITER, 1 to ROUND and 2 to BEVEL, and any other code
                    // falls back to MITER. Caps map 0 to BUTT, 1 to ROUND and 2 to SQUARE, with
                    // BUTT otherwise.
                    paint.setStrokeJoin(((Stroke) style).join == 0 ? Paint.Join.MITER : ((Stroke) style).join == 1 ? Paint.Join.ROUND : ((Stroke) style).join == 2 ? Paint.Join.BEVEL : Paint.Join.MITER);
                    paint.setStrokeCap(((Stroke) style).cap == 0 ? Paint.Cap.BUTT : ((Stroke) style).cap == 1 ? Paint.Cap.ROUND : ((Stroke) style).cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
                    // Any path effect already on the paint is removed for stroked text.
                    paint.setPathEffect(null);
                }
                else {
                    // A DrawStyle that is neither Fill nor a Stroke fails the draw with this
                    // exception.
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
    }
}
