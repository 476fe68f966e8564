/*
 * Text span that applies an alpha and a shader to the paint each time text is drawn. The shader is
 * derived lazily by a ShaderFactory that is given this span. The span also carries a mutable size
 * state that starts out unknown.
 */
package app.text2;

import geometry.Size;
import graphics.TextBrush;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import runtime.StateFactory;
import shaders.ShaderFactory;
import styling.FontHelper;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class BrushShaderSpan extends CharacterStyle implements UpdateAppearance {
    public final TextBrush brush;
    public final float alpha;
    public final MutableState sizeState;
    public final State shader;

    public BrushShaderSpan(TextBrush brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        // Packed size with both dimensions NaN: not yet known.
        this.sizeState = StateFactory.mutableStateOf(new Size(9205357640488583168L));
        // Evaluated only when updateDrawState reads its value, so the shader is produced on first
        // draw rather than during construction.
        this.shader = StateFactory.lazy(new ShaderFactory(2, this));
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        FontHelper.applyAlpha(paint, alpha);
        paint.setShader((Shader) shader.getValue());
    }
}
