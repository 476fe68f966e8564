package api;

import com.google.gson.reflect.TypeToken;

public final class ObjectTypeTokenB extends TypeToken<Object> {
}
