// Stand-in for TODO
package saveable;

public class Checker {
}
