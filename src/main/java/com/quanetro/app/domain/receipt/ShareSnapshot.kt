/*
 * Saves a receipt bitmap as a PNG in the app cache and offers it through the system share chooser
 * with a text summary of the trip. The bitmap is written, turned into a content URI by
 * FileProvider and attached to an ACTION_SEND intent that grants read access. All of it runs on
 * the IO dispatcher.
 */
package com.quanetro.app.domain.receipt

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import com.quanetro.app.data.local.entity.LocalTrip
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the receipt [snapshot] as a PNG in the cache directory and opens the system
 * share sheet ([Intent.ACTION_SEND]) with it, together with a short text summary of the trip.
 */
suspend fun shareSnapshot(
    context: Context,
    trip: LocalTrip,
    snapshot: Bitmap,
    driverName: String,
    carPlateNumber: String
) = withContext(Dispatchers.IO) {
    // This runs before the new PNG is written, so the cleanup cannot remove the file that is
    // shared below.
    TripSummaryGenerator.cleanReceiptCache(context)

    // Write the receipt snapshot bitmap to the cache directory
    val cacheDir = File(context.cacheDir, "trip_receipts")
    if (!cacheDir.exists()) {
        cacheDir.mkdirs()
    }

    // The file is named by trip id, so sharing the same trip again overwrites the earlier file.
    val imageFile = File(cacheDir, "slip_${trip.tripId}.png")
    FileOutputStream(imageFile).use { fos ->
        snapshot.compress(Bitmap.CompressFormat.PNG, 100, fos)
    }

    // The authority must match a FileProvider declared for this package, and that provider's paths
    // must cover this folder. Otherwise getUriForFile throws IllegalArgumentException.
    val imageUri: Uri = FileProvider.getUriForFile(
        context,
        "${context.packageName}.fileprovider",
        imageFile
    )

    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "image/png"
        putExtra(Intent.EXTRA_STREAM, imageUri)
        // For example, a fare of 12500 prints as 12,500 with Locale.US.
        putExtra(Intent.EXTRA_SUBJECT, "Taxi Receipt - ${trip.tripId} (${String.format(Locale.US, "%,d", trip.totalFare)} MMK)")

        // A blank name or plate shows as "-" so the summary lines are never empty.
        val safeDriverName = if (driverName.isBlank()) "-" else driverName
        val safePlate = if (carPlateNumber.isBlank()) "-" else carPlateNumber

        val summaryText = "စလစ်ဘောင်ချာ\n" +
                "ယာဉ်မောင်း: $safeDriverName\n" +
                "ကားနံပါတ်: $safePlate\n" +
                "စုစုပေါင်း ကျသင့်ငွေ: ${String.format(Locale.US, "%,d", trip.totalFare)} MMK"

        putExtra(Intent.EXTRA_TEXT, summaryText)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    val shareIntentChooser = Intent.createChooser(shareIntent, "စလစ်ဘောင်ချာ မျှဝေရန်")
    // NEW_TASK is needed because context may not be an Activity.
    shareIntentChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(shareIntentChooser)
}
