/*
 * Describes one extra trip charge with its amount and an icon looked up by key.
 */
package com.quanetro.app.domain.meter

data class ExtraChargeItem(
    val id: String,
    val titleMm: String,
    val amount: Long,
    val iconKey: String = "payment"
) {
    /**
     * The icon is looked up again on every read and is not part of equals or copy.
     */
    val icon get() = ExtraChargeManager.getIconByKey(iconKey)
}
