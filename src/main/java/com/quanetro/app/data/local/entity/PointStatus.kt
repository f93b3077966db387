package com.quanetro.app.data.local.entity

/**
 * How the tracking service classes a fix. A stored point keeps only whether it counts toward the
 * fare (ACCEPTED does; waiting and rejected fixes don't); the reason for a rejection is logged.
 */
enum class PointStatus {
    ACCEPTED,
    AD_HOC_WAITING,
    REJECTED_JITTER,
    REJECTED_LOW_ACCURACY,
    REJECTED_OUTLIER,
    REJECTED_DUPLICATE_TIMESTAMP,
    REJECTED_STATIONARY,
    REJECTED_SPEED_OUTLIER,
}
