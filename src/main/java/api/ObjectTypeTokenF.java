package api;

import com.google.gson.reflect.TypeToken;

public final class ObjectTypeTokenF extends TypeToken<Object> {
}
