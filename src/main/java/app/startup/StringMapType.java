/*
 * Captures the generic type Map<String, ? extends String> at runtime so Gson can read a JSON
 * object as a string map.
 */
package app.startup;

import java.util.Map;

public final class StringMapType extends com.google.gson.reflect.TypeToken<Map<String, ? extends String>> {
}
