// Adapter for Gson internals (obfuscated as C3.i_2; g = GsonTypes.getRawType, e = ReflectionAccessFilterHelper.getFilterResult).
package C3;

import com.google.gson.ReflectionAccessFilter;
import com.google.gson.internal.GsonTypes;
import com.google.gson.internal.ReflectionAccessFilterHelper;
import java.lang.reflect.Type;
import java.util.List;

public final class i_2 {
    public static Class g(Type type) {
        return GsonTypes.getRawType(type);
    }

    public static ReflectionAccessFilter.FilterResult e(List filters) {
        return ReflectionAccessFilterHelper.getFilterResult(filters, Object.class);
    }
}
