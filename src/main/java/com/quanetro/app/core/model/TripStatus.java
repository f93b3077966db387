/*
 * Trip lifecycle states, from idle through running and paused to completed or cancelled.
 * getEntries returns $ENTRIES.
 */
package com.quanetro.app.core.model;

import t1.E_2;

import z2.a;

public enum TripStatus {
    IDLE,
    RUNNING,
    PAUSED,
    COMPLETED,
    CANCELLED;

    private static final a $ENTRIES = E_2.c0(values());

    public static a getEntries() {
        return $ENTRIES;
    }
}
