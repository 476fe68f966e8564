// Stand-in for Compose's PersistentCompositionLocalMap (obfuscated as C.y0_2): the CompositionLocal values in scope.
package C;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ProvidedValue;

import java.util.HashMap;
import java.util.Map;

public final class y0_2 {
    private final Map<CompositionLocal, Object> values;

    public y0_2(Map<CompositionLocal, Object> values) {
        this.values = values;
    }

    public y0_2 plus(ProvidedValue[] provided) {
        Map<CompositionLocal, Object> copy = new HashMap<>(values);
        for (ProvidedValue value : provided) copy.put(value.compositionLocal, value.value);
        return new y0_2(copy);
    }

    public Object get(CompositionLocal local) {
        return values.containsKey(local) ? values.get(local) : local.defaultValue();
    }
}
