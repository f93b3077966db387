/*
 * Renders a full trip receipt from the trip, its route points, charges and a map bitmap, then
 * shares it through the same path as a ready snapshot. The image is written as a PNG under
 * cache/trip_receipts and turned into a FileProvider URI. The URI and a text summary are copied to
 * the clipboard, and the image is then sent either to the first installed of two package names or
 * through a generic chooser. Rendering, file I/O and package lookup stay on the caller's
 * dispatcher, and only clipboard and UI work moves to Main.
 */
package com.quanetro.app.domain.receipt

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.Toast
import androidx.core.content.FileProvider
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.data.local.entity.LocalTripCharge
import com.quanetro.app.domain.location.GeoPoint
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Share slip via Zello first, then fall back to generic image sharing.
 */
internal suspend fun sendToZello(
    context: Context,
    trip: LocalTrip,
    driverName: String,
    carPlateNumber: String,
    startLocation: String,
    endLocation: String,
    routePoints: List<GeoPoint>,
    charges: List<LocalTripCharge>,
    mapBitmap: Bitmap
) {
    // The cache is cleared before the receipt is rendered and written, so the cleanup cannot
    // delete the slip produced by this call.
    TripSummaryGenerator.cleanReceiptCache(context)
    // Rendering runs before any switch to Main, so a caller on a background dispatcher keeps the
    // bitmap work off the UI thread; start and end locations arrive as already formatted strings.
    val receiptBitmap = TripSummaryGenerator.generateReceiptBitmap(
        trip = trip,
        driverName = driverName,
        carPlateNumber = carPlateNumber,
        startAddrStr = startLocation,
        endAddrStr = endLocation,
        routePoints = routePoints,
        charges = charges,
        mapBitmap = mapBitmap,
        isThermalPrint = false
    )

    val receiptDir = File(context.cacheDir, "trip_receipts")
    if (!receiptDir.exists()) {
        receiptDir.mkdirs()
    }
    // One file is kept per trip id, so re-sharing a trip replaces its previous PNG; the quality
    // value 100 has no effect for lossless PNG.
    val receiptFile = File(receiptDir, "slip_${trip.tripId}.png")
    FileOutputStream(receiptFile).use { outputStream ->
        receiptBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    }

    // This throws if the authority or provider paths do not cover this directory, and the
    // exception reaches the caller before anything is shown.
    val receiptUri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", receiptFile)
    // Blank or whitespace-only values print as "-", so a driver name of "  " appears as "-".
    val safeDriver = if (driverName.isBlank()) "-" else driverName
    val safePlate = if (carPlateNumber.isBlank()) "-" else carPlateNumber
    // The US locale gives comma grouping, so a fare of 1500 becomes "1,500" in the summary.
    val formattedFare = String.format(Locale.US, "%,d", trip.totalFare)
    val clipboardSummary = buildString {
        appendLine("စလစ်ဘောင်ချာ")
        appendLine("စလစ်အမှတ်: ${trip.tripId}")
        appendLine("ယာဉ်မောင်း: $safeDriver")
        appendLine("ကားနံပါတ်: $safePlate")
        append("စုစုပေါင်း ကျသင့်ငွေ: $formattedFare MMK")
    }

    // The URI is placed first and the summary second, so a paste target can take either the image
    // or the text; failures are ignored on purpose.
    withContext(Dispatchers.Main) {
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clipData = ClipData.newUri(context.contentResolver, "စလစ်ဘောင်ချာ", receiptUri)
            clipData.addItem(ClipData.Item(clipboardSummary))
            clipboard?.setPrimaryClip(clipData)
        } catch (e: Exception) {
            // Copying to the clipboard is best effort.
        }
    }

    // The order decides the target when both packages are present, and null selects the chooser
    // path.
    val zelloPackage = when {
        TripSummaryGenerator.isPackageInstalled(context.packageManager, "com.loudtalks") -> "com.loudtalks"
        TripSummaryGenerator.isPackageInstalled(context.packageManager, "com.zello.work") -> "com.zello.work"
        else -> null
    }

    withContext(Dispatchers.Main) {
        if (zelloPackage != null) {
            Toast.makeText(context, "စလစ်ဘောင်ချာကို Zello သို့ ပို့ရန် အဆင်သင့်ဖြစ်ပါပြီ", Toast.LENGTH_SHORT).show()
            val zelloIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, receiptUri)
                putExtra(Intent.EXTRA_TEXT, clipboardSummary)
                setPackage(zelloPackage)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // If the targeted ACTION_SEND cannot start, the app's launch intent is opened instead,
            // and the user then relies on the clipboard copy; with no launch intent, nothing
            // opens.
            try {
                context.startActivity(zelloIntent)
            } catch (e: Exception) {
                context.packageManager.getLaunchIntentForPackage(zelloPackage)?.let { launchIntent ->
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(launchIntent)
                }
            }
        } else {
            Toast.makeText(context, "Zello App ရှာမတွေ့သဖြင့် အခြား App သို့ မျှဝေပါမည်", Toast.LENGTH_SHORT).show()
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, receiptUri)
                putExtra(Intent.EXTRA_SUBJECT, "စလစ်ဘောင်ချာ - ${trip.tripId}")
                putExtra(Intent.EXTRA_TEXT, clipboardSummary)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The chooser gets its own NEW_TASK flag because context may not be an Activity, and
            // the read grant on shareIntent lets the chosen app open receiptUri.
            context.startActivity(
                Intent.createChooser(shareIntent, "စလစ်ဘောင်ချာ မျှဝေရန်").apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            )
        }
    }
}
