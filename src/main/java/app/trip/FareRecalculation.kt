package app.trip

import com.quanetro.app.core.model.ZoneType
import com.quanetro.app.domain.fare.FareCalculationResult
import com.quanetro.app.domain.fare.FareCalculator
import com.quanetro.app.domain.fare.FareConfigSnapshot
import org.json.JSONObject

/**
 * FareCalculator.calculate for a stored trip after the driver changed one rate mid-trip: config
 * with the new price per km or waiting fee in place of its own.
 */
internal fun FareCalculator.calculateFare(
    meters: Double,
    waitingSeconds: Long,
    config: FareConfigSnapshot,
    zone: ZoneType = ZoneType.CITY,
    additionalCharges: Long = 0L,
    newPricePerKmOverride: Long? = null,
    newWaitingFeeOverride: Long? = null,
): FareCalculationResult = calculate(
    meters,
    config.copy(
        pricePerKm = newPricePerKmOverride ?: config.pricePerKm,
        waitingFeePerMinute = newWaitingFeeOverride ?: config.waitingFeePerMinute,
    ),
    zone,
    waitingSeconds,
    additionalCharges,
)

/**
 * The trip's stored snapshot JSON (the start's battery reading, rates set earlier) with this
 * config's rates written over it, a changed rate in place of the config's own. A snapshot that
 * isn't JSON is started afresh.
 */
internal fun FareConfigSnapshot.fillInFrom(
    storedJson: String,
    pricePerKmOverride: Long? = null,
    waitingFeeOverride: Long? = null,
): JSONObject {
    val json = try {
        JSONObject(storedJson)
    } catch (e: org.json.JSONException) {
        JSONObject()
    }
    return json
        .put("baseFare", baseFare)
        .put("pricePerKm", pricePerKmOverride ?: pricePerKm)
        .put("suburbPricePerKm", suburbPricePerKm)
        .put("minimumFare", minimumFare)
        .put("freeWaitingMinutes", freeWaitingMinutes)
        .put("waitingFeePerMinute", waitingFeeOverride ?: waitingFeePerMinute)
        .put("configVersion", configVersion)
}

internal fun JSONObject.toJson(): String = toString()
