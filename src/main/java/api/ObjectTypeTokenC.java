package api;

import com.google.gson.reflect.TypeToken;

public final class ObjectTypeTokenC extends TypeToken<Object> {
}
