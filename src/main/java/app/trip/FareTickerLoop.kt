/*
 * Keeps a running trip's fare and notification current: every five seconds it works out the fare
 * from shared Compose state, saves it to the trip row through TripFareUpdater, and shows distance
 * and fare in the tracking notification. It runs until the status leaves RUNNING or PAUSED.
 */
package app.trip

import android.content.Context
import androidx.compose.runtime.MutableState
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.core.model.ZoneType
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.domain.fare.FareCalculationResult
import com.quanetro.app.domain.fare.FareCalculator
import com.quanetro.app.domain.fare.FareConfigSnapshot
import com.quanetro.app.service.TrackingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun FareTickerLoop(fareConfig: FareConfigSnapshot, startTime: Long, context: Context, tripStatus: MutableState<TripStatus>, currentTripId: MutableState<String?>, totalDistanceMeters: MutableState<Double>, currentZone: MutableState<ZoneType>, additionalChargesFee: MutableState<Long>, db: AppDatabase, waitingSeconds: MutableState<Long>, pauseSeconds: MutableState<Long>, isExtraChargeSheetVisible: MutableState<Boolean>, durationSeconds: MutableState<Long>) {
    if (tripStatus.value != TripStatus.RUNNING && tripStatus.value != TripStatus.PAUSED) return
    // Without a current trip id there is no row to update, so the loop never starts.
    val tripIdForUpdate = currentTripId.value ?: return
    if (tripStatus.value != TripStatus.RUNNING && tripStatus.value != TripStatus.PAUSED) return
    // The first fare write comes five seconds after the call, not at once.
    delay(5000L)

    // The database receives the first result; the returned one feeds only the notification.
    suspend fun updateFare(id: String): FareCalculationResult {
        val result = FareCalculator.calculate(totalDistanceMeters.value, fareConfig, currentZone.value, waitingSeconds.value, additionalChargesFee.value)
        withContext(Dispatchers.IO) {
            TripFareUpdater(db, id, result, totalDistanceMeters, waitingSeconds, pauseSeconds, additionalChargesFee, tripStatus, durationSeconds)
        }
        // Worked out again after the write, so the notification's fare is that of the distance it shows.
        return FareCalculator.calculate(totalDistanceMeters.value, fareConfig, currentZone.value, waitingSeconds.value, additionalChargesFee.value)
    }

    var fareResult = updateFare(tripIdForUpdate)
    while (true) {
        // While the extra charge sheet is open the notification is left as it was, though fares
        // are still saved.
        if (!isExtraChargeSheetVisible.value) {
            val title = if (tripStatus.value == TripStatus.PAUSED) "ခရီးစဉ် ခေတ္တရပ်ထားပါသည်" else "ခရီးစဉ် စတင်နေပါသည်..."
            // Meters become km with two decimals, so 12345.6 m shows as 12.35; %,d groups the
            // fare's digits, as 15000 to 15,000 in the default locale.
            val distStr = String.format("%.2f", totalDistanceMeters.value / 1000)
            val feeStr = "%,d".format(fareResult.totalFare)
            try {
                TrackingService.updateNotification(context, title, "$distStr km  •  $feeStr ကျပ်")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // This check comes after the notification, so once the trip stops no further write happens
        // here, and the last saved row is the previous tick's.
        if (tripStatus.value != TripStatus.RUNNING && tripStatus.value != TripStatus.PAUSED) break
        delay(5000L)
        fareResult = updateFare(tripIdForUpdate)
    }
}
