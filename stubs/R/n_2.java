// Stand-in for TODO
package R;

public class n_2 {
}
