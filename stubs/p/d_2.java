// Stand-in for TODO
package p;

public class d_2 {
}
