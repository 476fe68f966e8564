// Stand-in for TODO
package J0;

public class b_2 {
}
