// Stand-in for TODO
package G0;

public class s_2 {
}
