// Stand-in for Compose ui-text's SpanStyle constructor as its Saver restores it.
package app.actions;

public final class C_2 extends SpanStyle {
    public C_2(long color, long fontSize, G0.s_2 fontWeight, G0.o_2 fontStyle, G0.p_2 fontSynthesis, fonts.FontFamily fontFamily,
            String fontFeatureSettings, long letterSpacing, N0.a_2 baselineShift, N0.p_2 textGeometricTransform, J0.b_2 localeList,
            long background, N0.l_2 textDecoration, a0.H shadow, int defaults) {
        super(fontFamily, fontWeight, fontStyle, fontSynthesis);
    }
}
