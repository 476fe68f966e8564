// Stand-in for TODO
package vector;

public class Group {
}
