// Stand-in for TODO
package c0;

public class g_2 {
}
