/*
 * A licence is active, revoked, expired or not registered. getEntries returns $ENTRIES, built once
 * from values().
 */
package com.quanetro.app.domain.license;

import t1.E_2;

import z2.a;

public enum LicenseStatus {
    ACTIVE,
    REVOKED,
    EXPIRED,
    NOT_REGISTERED;

    private static final a $ENTRIES = E_2.c0(values());

    public static a getEntries() {
        return $ENTRIES;
    }
}
