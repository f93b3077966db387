/*
 * Names the five ways an additional charge can apply. getEntries returns $ENTRIES, built once from
 * values().
 */
package com.quanetro.app.core.model;

import t1.E_2;

import z2.a;

public enum AdditionalChargeType {
    FIXED,
    PER_KM,
    PER_MINUTE,
    PER_PASSENGER,
    CONDITIONAL;

    private static final a $ENTRIES = E_2.c0(values());

    public static a getEntries() {
        return $ENTRIES;
    }
}
