// Stand-in for TODO
package probe;

public class DomainProbe {
}
