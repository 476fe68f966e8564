// Stand-in for a merged Function0: kind 2 = ShaderBrushSpan's shader (the brush's shader for the known size, null while unspecified).
package shaders;

public final class ShaderFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final app.text2.BrushShaderSpan span;

    public ShaderFactory(int kind, app.text2.BrushShaderSpan span) {
        this.kind = kind;
        this.span = span;
    }

    @Override
    public Object invoke() {
        long size = ((geometry.Size) span.sizeState.getValue()).packed;
        return size == geometry.Size.UNSPECIFIED ? null : span.brush.createShader(size);
    }
}
