// Adapter for Gson ConstructorConstructor's ObjectConstructor lambdas (obfuscated, merged as C3.a_2): kind 0 = no-args constructor, 1 = unsafe allocation.
package C3;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class a_2 implements ObjectConstructor {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object construct() {
        try {
            if (kind == 0) {
                return ((Constructor) target).newInstance();
            }
            return UnsafeAllocator.INSTANCE.newInstance((Class) target);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke constructor " + target, e.getCause());
        } catch (Exception e) {
            throw new JsonIOException("Unable to create instance of " + target, e);
        }
    }
}
