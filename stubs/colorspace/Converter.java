// Stand-in for Compose colorspace's DoubleFunction (transform).
package colorspace;

public interface Converter {
    double transform(double value);
}
