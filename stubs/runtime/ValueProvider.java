// Stand-in for a captured object with provide() (library; unidentified).
package runtime;

public interface ValueProvider {
    Object provide();
}
