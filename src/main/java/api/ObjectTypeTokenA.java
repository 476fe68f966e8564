package api;

import com.google.gson.reflect.TypeToken;

public final class ObjectTypeTokenA extends TypeToken<Object> {
}
