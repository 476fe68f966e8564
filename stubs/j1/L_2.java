// Stand-in for a further androidx DataStore non-data State (obfuscated as j1.L_2; StateCollector only tests for it).
package j1;

public final class L_2 extends S_2 {
}
