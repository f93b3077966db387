package com.quanetro.app.domain.meter

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AcUnit
import androidx.compose.material.icons.filled.LocalAirport
import androidx.compose.material.icons.filled.LocalParking
import androidx.compose.material.icons.filled.Luggage
import androidx.compose.material.icons.filled.NightsStay
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material.icons.filled.Pets
import androidx.compose.material.icons.filled.Toll
import androidx.compose.ui.graphics.vector.ImageVector
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The driver's fare settings and preset extra charges, kept in the app's settings preferences,
 * plus the fleet QR that carries both from one phone to another.
 */
object ExtraChargeManager {

    private const val PREF_NAME = "taxi_settings_prefs"
    private const val KEY_BASE_FARE = "pref_base_fare"
    private const val KEY_PRICE_PER_KM = "pref_price_per_km"
    private const val KEY_WAITING_FEE_PER_MINUTE = "pref_waiting_fee_per_minute"
    private const val KEY_EXTRA_CHARGES = "pref_extra_charges"
    private const val KEY_TRIP_CHARGES_PREFIX = "pref_trip_extra_charges_"

    // The tracking service's own fallbacks (1500 base, 1000 per km) and FareConfigSnapshot's
    // waiting fee.
    const val DEFAULT_BASE_FARE = 1500L
    const val DEFAULT_PRICE_PER_KM = 1000L
    const val DEFAULT_WAITING_FEE_PER_MINUTE = 250L

    /** Icons a preset charge can show, by the key stored in ExtraChargeItem.iconKey. */
    val AVAILABLE_ICONS: List<Pair<String, ImageVector>> = listOf(
        "payment" to Icons.Filled.Payment,
        "luggage" to Icons.Filled.Luggage,
        "toll" to Icons.Filled.Toll,
        "parking" to Icons.Filled.LocalParking,
        "airport" to Icons.Filled.LocalAirport,
        "night" to Icons.Filled.NightsStay,
        "aircon" to Icons.Filled.AcUnit,
        "pet" to Icons.Filled.Pets
    )

    /** An unknown key (e.g. from a newer QR) shows the default payment icon. */
    fun getIconByKey(key: String): ImageVector =
        AVAILABLE_ICONS.firstOrNull { it.first == key }?.second ?: Icons.Filled.Payment

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun getBaseFare(context: Context): Long = prefs(context).getLong(KEY_BASE_FARE, DEFAULT_BASE_FARE)

    fun saveBaseFare(context: Context, value: Long) {
        prefs(context).edit().putLong(KEY_BASE_FARE, value).apply()
    }

    fun getPricePerKm(context: Context): Long = prefs(context).getLong(KEY_PRICE_PER_KM, DEFAULT_PRICE_PER_KM)

    fun savePricePerKm(context: Context, value: Long) {
        prefs(context).edit().putLong(KEY_PRICE_PER_KM, value).apply()
    }

    fun getWaitingFeePerMinute(context: Context): Long =
        prefs(context).getLong(KEY_WAITING_FEE_PER_MINUTE, DEFAULT_WAITING_FEE_PER_MINUTE)

    fun saveWaitingFeePerMinute(context: Context, value: Long) {
        prefs(context).edit().putLong(KEY_WAITING_FEE_PER_MINUTE, value).apply()
    }

    /** The preset list in saved order; empty until the driver adds one or imports a fleet QR. */
    fun getExtraCharges(context: Context): List<ExtraChargeItem> {
        val json = prefs(context).getString(KEY_EXTRA_CHARGES, null) ?: return emptyList()
        return try {
            chargesFromJson(JSONArray(json))
        } catch (e: JSONException) {
            emptyList()
        }
    }

    fun saveExtraCharges(context: Context, charges: List<ExtraChargeItem>) {
        prefs(context).edit().putString(KEY_EXTRA_CHARGES, chargesToJson(charges).toString()).apply()
    }

    /** The charge ids ticked on a finished trip, so a reopened trip shows the same selection. */
    fun saveSelectedExtraCharges(context: Context, tripId: String, chargeIds: Collection<String>) {
        prefs(context).edit().putStringSet(KEY_TRIP_CHARGES_PREFIX + tripId, chargeIds.toSet()).apply()
    }

    fun getSelectedExtraCharges(context: Context, tripId: String): Set<String> =
        prefs(context).getStringSet(KEY_TRIP_CHARGES_PREFIX + tripId, null)?.toSet() ?: emptySet()

    /** JSON text of the fare settings and preset charges, read back by parseQrPayload. */
    fun buildQrPayload(baseFare: Long, pricePerKm: Long, waitingFeePerMinute: Long, charges: List<ExtraChargeItem>): String =
        JSONObject()
            .put("baseFare", baseFare)
            .put("pricePerKm", pricePerKm)
            .put("waitingFeePerMinute", waitingFeePerMinute)
            .put("charges", chargesToJson(charges))
            .toString()

    /** Null for any text that is not a fleet payload (another QR, missing fares, bad JSON). */
    fun parseQrPayload(text: String): FleetConfigPayload? = try {
        val json = JSONObject(text)
        if (!json.has("baseFare") || !json.has("pricePerKm")) {
            null
        } else {
            FleetConfigPayload(
                baseFare = json.getLong("baseFare"),
                pricePerKm = json.getLong("pricePerKm"),
                waitingFeePerMinute = json.optLong("waitingFeePerMinute", DEFAULT_WAITING_FEE_PER_MINUTE),
                charges = chargesFromJson(json.optJSONArray("charges") ?: JSONArray())
            )
        }
    } catch (e: JSONException) {
        null
    }

    /** A square black-on-white QR code of the text; UTF-8 so Burmese titles survive. */
    fun generateQrBitmap(text: String, size: Int): Bitmap {
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints)
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    /** The text of the QR code found in the picture, or null when there is none. */
    fun decodeFromBitmap(bitmap: Bitmap): String? {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val binary = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        val hints = mapOf(
            DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
            DecodeHintType.TRY_HARDER to true
        )
        return try {
            MultiFormatReader().decode(binary, hints).text
        } catch (e: ReaderException) {
            null
        }
    }

    private fun chargesToJson(charges: List<ExtraChargeItem>): JSONArray = JSONArray().apply {
        charges.forEach { item ->
            put(
                JSONObject()
                    .put("id", item.id)
                    .put("titleMm", item.titleMm)
                    .put("amount", item.amount)
                    .put("iconKey", item.iconKey)
            )
        }
    }

    private fun chargesFromJson(array: JSONArray): List<ExtraChargeItem> = (0 until array.length()).map { i ->
        val obj = array.getJSONObject(i)
        ExtraChargeItem(
            id = obj.getString("id"),
            titleMm = obj.getString("titleMm"),
            amount = obj.getLong("amount"),
            iconKey = obj.optString("iconKey", "payment")
        )
    }
}
