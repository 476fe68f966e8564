// Adapter for Gson ConstructorConstructor's EnumSet (kind 0) and EnumMap (kind 1) ObjectConstructors (obfuscated as C3.b_2).
package C3;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class b_2 implements ObjectConstructor {
    public final Type type;
    public final int kind;

    public b_2(Type type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Object construct() {
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet/EnumMap type: " + type);
        }
        Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(argument instanceof Class)) {
            throw new JsonIOException("Invalid EnumSet/EnumMap type: " + type);
        }
        return kind == 0 ? EnumSet.noneOf((Class) argument) : new EnumMap((Class) argument);
    }
}
