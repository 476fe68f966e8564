package api;

import com.google.gson.reflect.TypeToken;

public final class ObjectTypeTokenE extends TypeToken<Object> {
}
