package api;

import typeref.TypeCapture;

public final class ObjectTypeTokenB extends TypeCapture<Object> {
}
