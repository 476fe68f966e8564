// Adapter for Gson's ReflectionHelper (obfuscated as F3.c_2; b = constructorToString, e = the inaccessible-object troubleshooting suffix).
package F3;

import com.google.gson.internal.TroubleshootingGuide;
import com.google.gson.internal.reflect.ReflectionHelper;
import java.lang.reflect.Constructor;

public final class c_2 {
    public static String b(Constructor constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }

    public static String e(Exception e) {
        if (e.getClass().getName().equals("java.lang.reflect.InaccessibleObjectException")) {
            return "\nSee " + TroubleshootingGuide.createUrl("reflection-inaccessible");
        }
        return "";
    }
}
