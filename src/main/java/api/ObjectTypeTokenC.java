package api;

import typeref.TypeCapture;

public final class ObjectTypeTokenC extends TypeCapture<Object> {
}
