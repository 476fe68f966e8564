// Stand-in for Firebase's ComponentMonitor wrapper: traces the creation of a named component.
package wrappers;

import android.os.Trace;

import app.bridge.ComponentFactory;
import com.google.firebase.components.ComponentContainer;
import components.ComponentInfo;

public final class ComponentWrapper implements ComponentFactory {
    public final int kind;
    public final String name;
    public final ComponentInfo component;

    public ComponentWrapper(int kind, String name, ComponentInfo component) {
        this.kind = kind;
        this.name = name;
        this.component = component;
    }

    @Override
    public Object createComponent(ComponentContainer container) {
        Trace.beginSection(name);
        try {
            return component.factory.createComponent(container);
        } finally {
            Trace.endSection();
        }
    }
}
