// Stand-in for TODO
package colorspace;

public class Converter {
}
