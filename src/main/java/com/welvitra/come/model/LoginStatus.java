package com.welvitra.come.model;

import kotlin.enums.EnumEntries;
import support.ResultContract;

public enum LoginStatus {
    Success(1),
    BlackUser(2),
    NonGuset(3);

    private static final EnumEntries $ENTRIES = ResultContract.entriesOf(values());
    private final int value;

    LoginStatus(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public int getValue() {
        return this.value;
    }
}
