// Adapter for Gson's ObjectConstructor that fails with a JsonIOException (obfuscated as C3.c_2).
package C3;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public final class c_2 implements ObjectConstructor {
    public final String message;

    public c_2(String message) {
        this.message = message;
    }

    @Override
    public Object construct() {
        throw new JsonIOException(message);
    }
}
