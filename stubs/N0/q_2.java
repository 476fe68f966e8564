// Stand-in for TODO
package N0;

public class q_2 {
}
