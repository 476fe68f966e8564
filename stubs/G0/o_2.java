// Stand-in for TODO
package G0;

public class o_2 {
}
