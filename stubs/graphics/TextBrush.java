// Stand-in for Compose's ShaderBrush (createShader(size)).
package graphics;

public abstract class TextBrush {
    public abstract android.graphics.Shader createShader(long size);
}
