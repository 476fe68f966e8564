// Stand-in for Compose's Composer (ComposerImpl): groups with remember slots and CompositionLocals; lambdas run directly.
package app.bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import C.y0_2;

public class Composer {
    /** Told when its slot enters or leaves the composition (RememberObserver). */
    public interface Remembered {
        void onRemembered();

        void onForgotten();
    }

    /** The composer of the composition that runs now; Kotlin composables use it. */
    public static Composer current;

    private static final List<compose.ComposeHost> hosts = new ArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Runnable recompose = () -> {
        List<compose.ComposeHost> live;
        synchronized (hosts) {
            live = new ArrayList<>(hosts);
        }
        for (compose.ComposeHost host : live) host.compose();
    };

    /** A state write: recompose every live host on the main looper (once per batch of writes). */
    public static void invalidate() {
        if (!main.hasCallbacks(recompose)) main.post(recompose);
    }

    public static void register(compose.ComposeHost host, boolean live) {
        synchronized (hosts) {
            hosts.remove(host);
            if (live) hosts.add(host);
        }
    }

    /** One group of the slot table: remembered values by position, child groups by key. */
    public static final class Group {
        final int key;
        final Object dataKey;
        Group parent;
        final ArrayList<Object> slots = new ArrayList<>();
        ArrayList<Group> children = new ArrayList<>();
        ArrayList<Group> previous = new ArrayList<>();
        int slot;

        public Group(int key, Object dataKey) {
            this.key = key;
            this.dataKey = dataKey;
        }
    }

    private Group group;
    private y0_2 locals;
    public final List<View> views = new ArrayList<>();
    private final List<Object> forgotten = new ArrayList<>();
    private final List<Object> remembered = new ArrayList<>();
    private final List<Runnable> sideEffects = new ArrayList<>();

    /** Runs content(composer, 0) in the root group, then applies the effects. */
    public static void compose(Composer composer, Group root, y0_2 locals, kotlin.jvm.functions.Function2 content) {
        Composer outer = current;
        current = composer;
        composer.locals = locals;
        composer.group = root;
        root.previous = root.children;
        root.children = new ArrayList<>();
        root.slot = 0;
        try {
            if (content != null) content.invoke(composer, 0);
            composer.endGroup();
        } finally {
            current = outer;
        }
        composer.apply();
    }

    /** Forgets every slot of a root that leaves the composition. */
    public static void dispose(Group root) {
        Composer composer = new C.M_2();
        composer.forget(root);
        composer.apply();
    }

    private void apply() {
        for (Object value : forgotten) ((Remembered) value).onForgotten();
        for (Object value : remembered) ((Remembered) value).onRemembered();
        for (Runnable effect : sideEffects) effect.run();
        forgotten.clear();
        remembered.clear();
        sideEffects.clear();
    }

    private void forget(Group g) {
        for (Object value : g.slots) if (value instanceof Remembered) forgotten.add(value);
        for (Group child : g.children) forget(child);
        for (Group child : g.previous) forget(child);
    }

    public final void startGroup(int key, Object dataKey) {
        Group parent = group;
        Group found = null;
        for (Group old : parent.previous) {
            if (old.key == key && Objects.equals(old.dataKey, dataKey)) {
                found = old;
                break;
            }
        }
        if (found != null) {
            parent.previous.remove(found);
        } else {
            found = new Group(key, dataKey);
        }
        found.parent = parent;
        found.previous = found.children;
        found.children = new ArrayList<>();
        found.slot = 0;
        parent.children.add(found);
        group = found;
    }

    public final void endGroup() {
        Group g = group;
        for (Group old : g.previous) forget(old);
        g.previous = new ArrayList<>();
        while (g.slots.size() > g.slot) {
            Object value = g.slots.remove(g.slots.size() - 1);
            if (value instanceof Remembered) forgotten.add(value);
        }
        if (g.parent != null) group = g.parent;
    }

    public final Object rememberedValue() {
        Group g = group;
        int index = g.slot++;
        return index < g.slots.size() ? g.slots.get(index) : ComposerEmpty.INSTANCE;
    }

    public final void updateRememberedValue(Object value) {
        Group g = group;
        int index = g.slot - 1;
        while (g.slots.size() <= index) g.slots.add(ComposerEmpty.INSTANCE);
        Object old = g.slots.set(index, value);
        if (old == value) return;
        if (old instanceof Remembered) forgotten.add(old);
        if (value instanceof Remembered) remembered.add(value);
    }

    public final boolean changed(Object value) {
        if (Objects.equals(rememberedValue(), value)) return false;
        updateRememberedValue(value);
        return true;
    }

    public final boolean changedInstance(Object value) {
        if (rememberedValue() == value) return false;
        updateRememberedValue(value);
        return true;
    }

    public final void startReplaceableGroup(int key) {
        startGroup(key, null);
    }

    public final void endReplaceableGroup(boolean node) {
        endGroup();
    }

    public final void startMovableGroup(int key, Object dataKey) {
        startGroup(key, dataKey);
    }

    public Composer startRestartGroup(int key) {
        startGroup(key, null);
        return this;
    }

    /** Every composition recomposes from the root, so no scope is handed out. */
    public final ScopeUpdateScope endRestartGroup() {
        endGroup();
        return null;
    }

    /** Nothing is skipped: every pass runs all content. */
    public final boolean getSkipping() {
        return false;
    }

    public final boolean isSkipping() {
        return getSkipping();
    }

    public final void startDefaults() {
    }

    public final boolean isDefaultsInvalid() {
        return false;
    }

    public final void endDefaults() {
    }

    public final void startReplaceGroup(int key) {
        startGroup(key, null);
    }

    public final void end(boolean node) {
        endGroup();
    }

    public final boolean shouldExecute(int parametersChanged, boolean flags) {
        return true;
    }

    public final void skipToGroupEnd() {
        Group g = group;
        g.children.addAll(g.previous);
        g.previous = new ArrayList<>();
        g.slot = g.slots.size();
    }

    public final y0_2 getCurrentCompositionLocalMap() {
        return locals;
    }

    public final Object consume(androidx.compose.runtime.CompositionLocal local) {
        return locals.get(local);
    }

    /** CompositionLocalProvider: content runs with the given values provided. */
    public final void provide(androidx.compose.runtime.ProvidedValue[] values, kotlin.jvm.functions.Function2 content) {
        y0_2 outer = locals;
        locals = locals.plus(values);
        startGroup(-1, null);
        try {
            content.invoke(this, 0);
        } finally {
            endGroup();
            locals = outer;
        }
    }

    /** SideEffect: runs after the composition is applied. */
    public final void sideEffect(Runnable effect) {
        sideEffects.add(effect);
    }

    /** A View emitted by AndroidView; the host shows the views of the last composition. */
    public final void emitView(View view) {
        views.add(view);
    }
}
