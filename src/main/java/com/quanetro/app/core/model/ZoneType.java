/*
 * A zone is city or suburb. Each constant carries a Burmese-script label, passed in at
 * construction and read back through getDisplayNameMm. getEntries returns $ENTRIES, built once
 * from values().
 */
package com.quanetro.app.core.model;

import t1.E_2;

import z2.a;

public enum ZoneType {
    CITY("မြို့တွင်း"), SUBURB("မြို့ပြင်");

    private static final a $ENTRIES = E_2.c0(values());

    private final String displayNameMm;

    public static a getEntries() {
        return $ENTRIES;
    }

    ZoneType(String displayNameMm) {
        this.displayNameMm = displayNameMm;
    }

    public final String getDisplayNameMm() {
        return displayNameMm;
    }
}
