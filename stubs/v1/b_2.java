// Stand-in for lifecycle-viewmodel CreationExtras (obfuscated as v1.b_2).
package v1;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class b_2 {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}
