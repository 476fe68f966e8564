// Stand-in for TODO
package p;

public class g_2 {
}
