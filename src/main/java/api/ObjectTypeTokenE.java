package api;

import typeref.TypeCapture;

public final class ObjectTypeTokenE extends TypeCapture<Object> {
}
