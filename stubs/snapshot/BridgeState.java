// Stand-in for TODO
package snapshot;

public class BridgeState {
}
