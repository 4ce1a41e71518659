package com.v2.talsatec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum State {
    /** Vpn is Starting. */
    STARTING,

    /** Vpn is Started. */
    STARTED,

    /** Vpn is Stopping. */
    STOPPING,

    /** Vpn is Stopped. */
    STOPPED,

    /** Vpn is in an error state. */
    ERROR;

    /**
     * Built once from values(), so the entries keep declaration order from STARTING to ERROR.
     */
    private static final EnumEntries<State> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<State> getEntries() {
        return $ENTRIES;
    }
}
