// Stand-in for Compose ui-text's ParagraphStyle.
package app.actions;

public final class r_2 {
    public r_2(int textAlign, int textDirection, long lineHeight, N0.q_2 textIndent, t_2 platformStyle, N0.i_2 lineHeightStyle,
            int lineBreak, int hyphens, N0.s_2 textMotion) {
    }
}
