// Stand-in for Firebase components' Component (name, interfaces, dependencies, instantiation, type, factory, events).
package components;

import app.bridge.ComponentFactory;

import java.util.Set;

public final class ComponentInfo {
    public final String name;
    public final Set interfaces;
    public final Set type;
    public final int deps;
    public final int flags;
    public final ComponentFactory factory;
    public final Set version;

    public ComponentInfo(String name, Set interfaces, Set type, int deps, int flags, ComponentFactory factory, Set version) {
        this.name = name;
        this.interfaces = interfaces;
        this.type = type;
        this.deps = deps;
        this.flags = flags;
        this.factory = factory;
        this.version = version;
    }
}
