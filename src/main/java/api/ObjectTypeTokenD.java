package api;

import com.google.gson.reflect.TypeToken;

public final class ObjectTypeTokenD extends TypeToken<Object> {
}
