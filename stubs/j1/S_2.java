// Stand-in for androidx DataStore State (obfuscated as j1.S_2).
package j1;

public abstract class S_2 {
}
