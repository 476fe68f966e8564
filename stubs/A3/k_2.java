// Adapter for com.google.gson.Gson (obfuscated as A3.k_2; d = toJson).
package A3;

import com.google.gson.Gson;

public final class k_2 {
    public final Gson gson = new Gson();

    public final String d(Object value) {
        return gson.toJson(value);
    }
}
