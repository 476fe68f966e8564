// Stand-in for TODO
package semantics;

public class Holder {
}
