// Adapter for Gson's ObjectConstructor with construct renamed createCollection (named provider.Provider).
package provider;

import com.google.gson.internal.ObjectConstructor;

public interface Provider extends ObjectConstructor {
    Object createCollection();

    @Override
    default Object construct() {
        return createCollection();
    }
}
