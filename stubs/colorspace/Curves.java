// Stand-in for Compose colorspace's PQ / HLG transfer helpers (compile-only: no colour management here, values pass unchanged).
package colorspace;

public final class Curves {
    public static final float[] table = new float[0];
    public static final double[] firstCurve = new double[0];
    public static final double[] secondCurve = new double[0];

    public static double applyFirst(double[] params, double value) {
        return value;
    }

    public static double invertFirst(double[] params, double value) {
        return value;
    }

    public static double applySecond(double[] params, double value) {
        return value;
    }

    public static double invertSecond(double[] params, double value) {
        return value;
    }
}
