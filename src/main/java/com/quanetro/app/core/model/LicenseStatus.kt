package com.quanetro.app.core.model

/**
 * The licence status enum lives in domain.license, where its Java callers import it; this name
 * hands on to it so both packages mean one set of constants.
 */
typealias LicenseStatus = com.quanetro.app.domain.license.LicenseStatus
