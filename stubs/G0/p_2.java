// Stand-in for TODO
package G0;

public class p_2 {
}
