// Stand-in for TODO
package N0;

public class r_2 {
}
