// Stand-in for Compose's ScopeUpdateScope (restart lambda of a restart group; the runtime recomposes from the root).
package app.bridge;

public class ScopeUpdateScope {
    public Object block;
}
