package api;

import lang.UnitValue;
import typeref.TypeCapture;

public final class UnitTypeToken extends TypeCapture<UnitValue> {
}
