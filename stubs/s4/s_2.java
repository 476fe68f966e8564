// Adapter for kotlin.jvm.internal.Reflection (obfuscated as s4.s_2; a = getOrCreateKotlinClass).
package s4;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class s_2 {
    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
