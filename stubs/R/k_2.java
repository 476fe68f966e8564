// Stand-in for TODO
package R;

public class k_2 {
}
