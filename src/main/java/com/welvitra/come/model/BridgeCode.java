package com.welvitra.come.model;

import kotlin.enums.EnumEntries;
import support.ResultContract;

public enum BridgeCode {
    SUCCESS(0),
    UNKNOWN_ERROR(1),
    INVALID_ACTION(2),
    INVALID_PARAMS(3),
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    TIMEOUT(408),
    NOT_IMPLEMENTED(501),
    INTERNAL_ERROR(500);

    private static final EnumEntries $ENTRIES = ResultContract.entriesOf(values());
    private final int code;

    BridgeCode(int code) {
        this.code = code;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public int getCode() {
        return this.code;
    }
}
