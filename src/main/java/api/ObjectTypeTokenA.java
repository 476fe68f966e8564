package api;

import typeref.TypeCapture;

public final class ObjectTypeTokenA extends TypeCapture<Object> {
}
