// Stand-in for Firebase components' ComponentFactory (create = createComponent).
package app.bridge;

import com.google.firebase.components.ComponentContainer;

public interface ComponentFactory {
    Object createComponent(ComponentContainer container);
}
