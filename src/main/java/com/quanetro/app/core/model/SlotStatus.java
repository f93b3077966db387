/*
 * A slot is either available or assigned. getEntries returns $ENTRIES, built from values().
 */
package com.quanetro.app.core.model;

import t1.E_2;

import z2.a;

public enum SlotStatus {
    AVAILABLE,
    ASSIGNED;

    private static final a $ENTRIES = E_2.c0(values());

    public static a getEntries() {
        return $ENTRIES;
    }
}
