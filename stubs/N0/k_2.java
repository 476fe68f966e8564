// Stand-in for TODO
package N0;

public class k_2 {
}
