// Stand-in for TODO
package u0;

public class l0_2 {
}
