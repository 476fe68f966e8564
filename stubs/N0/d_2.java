// Stand-in for TODO
package N0;

public class d_2 {
}
