// Stand-in for TODO
package N0;

public class p_2 {
}
