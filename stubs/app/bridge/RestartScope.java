// Stand-in for Compose's ScopeUpdateScope under the name the theme code uses (field updateBlock).
package app.bridge;

public final class RestartScope extends ScopeUpdateScope {
    public Object updateBlock;
}
