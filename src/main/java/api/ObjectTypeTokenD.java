package api;

import typeref.TypeCapture;

public final class ObjectTypeTokenD extends TypeCapture<Object> {
}
