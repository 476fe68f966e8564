// Stand-in for TODO
package F;

public class k_2 {
}
