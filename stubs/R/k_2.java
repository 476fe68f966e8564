// Stand-in for Compose's Snapshot (the argument of a snapshot observer).
package R;

public class k_2 {
}
