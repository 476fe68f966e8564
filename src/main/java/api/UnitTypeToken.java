/*
 * Gson type token for Kotlin Unit, used when ApiRequestContinuation parses callIndex 0.
 */
package api;

import kotlin.Unit;
import com.google.gson.reflect.TypeToken;

public final class UnitTypeToken extends TypeToken<Unit> {
}
