// Stand-in for Compose's ComposerImpl (obfuscated as C.M_2): the obfuscated names of app.bridge.Composer's members.
package C;

public final class M_2 extends app.bridge.Composer {
    /** compoundKeyHash */
    public long S_3;
    /** inserting: no nodes are built, so never */
    public boolean R_3;

    public boolean A() {
        return getSkipping();
    }

    public void R() {
        skipToGroupEnd();
    }

    public void X(int key) {
        startReplaceableGroup(key);
    }

    public void V(int key, Object dataKey) {
        startMovableGroup(key, dataKey);
    }

    public void q(boolean node) {
        endGroup();
    }

    public Object L() {
        return rememberedValue();
    }

    public void h0(Object value) {
        updateRememberedValue(value);
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public boolean h(Object value) {
        return changedInstance(value);
    }

    public boolean O(int parametersChanged, boolean flags) {
        return shouldExecute(parametersChanged, flags);
    }

    public y0_2 l() {
        return getCurrentCompositionLocalMap();
    }

    /** startNode: a layout node is a group here */
    public void a0() {
        startGroup(125, null);
    }

    /** createNode: no layout nodes */
    public void k(Object factory) {
    }

    /** useNode */
    public void k0() {
    }

    /** apply(value, block) to the node: no layout nodes */
    public void b(Object value, Object block) {
    }
}
