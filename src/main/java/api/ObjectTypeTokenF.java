package api;

import typeref.TypeCapture;

public final class ObjectTypeTokenF extends TypeCapture<Object> {
}
