// Stand-in for TODO
package p;

public class b_2 {
}
