// Stand-in for TODO
package c0;

public class d_2 {
}
