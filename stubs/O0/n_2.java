// Stand-in for TODO
package O0;

public class n_2 {
}
