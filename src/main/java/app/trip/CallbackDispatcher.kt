/*
 * Bundles seven UI callbacks into one function object: the constructor fixes dispatchIndex and two
 * captured values, and each invoke picks a branch by that index, casts arg1, arg2 and the call
 * argument to what that branch needs, acts, and returns Unit. The casts are unchecked at compile
 * time, so a caller must pair each index with matching arguments or the call can throw
 * ClassCastException.
 */
package app.trip

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.navigation.Screen
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.domain.map.DownloadProgress
import com.quanetro.app.domain.meter.ExtraChargeManager
import com.quanetro.app.core.model.TripStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CallbackDispatcher(val dispatchIndex: Int, val arg1: Any?, val arg2: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (dispatchIndex) {

            0 -> {
                val destination = arg1 as String
                val navController = arg2 as NavHostController
                val screen = arg as Screen
                // Tapping the screen already shown does nothing; otherwise popUpTo(0) clears the
                // back stack before the new route, and launchSingleTop keeps only one copy of it
                // on top.
                if (destination != screen.route) {
                    navController.navigate(screen.route) {
                        popUpTo(0) {}
                        launchSingleTop = true
                    }
                }
                return Unit
            }

            1 -> {
                val liveTrips = arg1 as List<LocalTrip>
                val navController = arg2 as NavHostController
                val tripId = arg as String
                // An id not found in liveTrips gives a null status, so nothing navigates; the same
                // holds for any status other than completed, running or paused.
                val trip = liveTrips.find { it.tripId == tripId }
                val tripStatusVal = trip?.status
                if (tripStatusVal == TripStatus.COMPLETED) {
                    navController.navigate("trip_detail/$tripId")
                } else if (tripStatusVal == TripStatus.RUNNING || tripStatusVal == TripStatus.PAUSED) {
                    navController.navigate(Screen.ActiveTrip.route)
                }
                return Unit
            }

            2 -> {
                val scope = arg1 as CoroutineScope
                val database = arg2 as AppDatabase
                val ids = arg as List<String>
                // launch returns at once, so the delete finishes after invoke has returned;
                // filterNotNull drops any nulls the unchecked cast lets into the list.
                scope.launch(Dispatchers.IO) {
                    database.tripDao().deleteTripsByIds(ids.filterNotNull())
                }
                return Unit
            }

            3 -> {
                val permissionLauncher = arg1 as ActivityResultLauncher<Array<String>>
                val hasLocationPermission = arg2 as MutableState<Boolean?>
                val it = arg as Boolean
                // false records a refusal without asking; true asks for fine and coarse location
                // together, and the answer comes back through the launcher's own callback, not
                // through this branch.
                if (!it) {
                    hasLocationPermission.value = false
                } else {
                    permissionLauncher.launch(
                        arrayOf(
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"
                        )
                    )
                }
                return Unit
            }

            4 -> {
                val downloadProgress = arg1 as MutableFloatState
                val downloadLabel = arg2 as MutableState<String?>
                val it = arg as DownloadProgress
                // Writing both Compose states lets any screen reading them redraw with the new
                // percent and status text.
                downloadProgress.floatValue = it.percent
                downloadLabel.value = it.currentStatus
                return Unit
            }

            5 -> {
                val context = arg1 as Context
                val hasCameraPermission = arg2 as MutableState<Boolean?>
                val it = arg as Boolean
                // The grant result is stored either way; only a denial also shows a short toast.
                hasCameraPermission.value = it
                if (!it) {
                    Toast.makeText(context, "ကင်မရာ အသုံးပြုခွင့် လိုအပ်ပါသည်", Toast.LENGTH_SHORT)
                        .show()
                }
                return Unit
            }

            else -> {
                val context = arg1 as Context
                val onQrScanned = arg2 as (String) -> Unit
                // Every index not matched above lands here, negatives included; a null uri, as
                // when no image was picked, does nothing.
                val uri = arg as Uri?
                if (uri != null) {
                    try {
                        // use closes the stream; a null stream, or an image BitmapFactory cannot
                        // decode, ends silently with no toast.
                        context.contentResolver.openInputStream(uri)?.use {
                            val bitmap = BitmapFactory.decodeStream(it)
                            if (bitmap != null) {
                                val result = ExtraChargeManager.decodeFromBitmap(
                                    bitmap
                                )
                                if (result != null) {
                                    onQrScanned.invoke(result)
                                } else {
                                    Toast.makeText(
                                        context, "ပုံတွင် QR Code မတွေ့ရှိပါ", Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception from opening, decoding or onQrScanned itself, which runs
                        // inside the try, ends up as this toast with its message.
                        Toast.makeText(
                            context, "ပုံဖတ်ယူ၍ မရပါ: ${e.message}", Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                return Unit
            }
        }
    }
}
