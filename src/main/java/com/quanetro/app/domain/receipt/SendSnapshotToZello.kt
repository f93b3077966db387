/*
 * Saves an already rendered trip slip bitmap as a PNG in the app cache, exposes it through a
 * FileProvider content URI, and shares it with a short text summary. The URI and summary go to the
 * clipboard first. Then two package names are probed in order: an installed one gets a targeted
 * ACTION_SEND, and if neither is installed a system chooser is shown. The file write and package
 * lookup run on the caller's dispatcher, while clipboard, Toast and activity calls are switched to
 * Main.
 */
package com.quanetro.app.domain.receipt

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import com.quanetro.app.data.local.entity.LocalTrip
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendSnapshotToZello(
    context: Context,
    trip: LocalTrip,
    driverName: String,
    carPlateNumber: String,
    snapshot: Bitmap
) {
    // This is called before the new PNG is written, so whatever it clears cannot include the file
    // this call is about to share.
    TripSummaryGenerator.cleanReceiptCache(context)

    val receiptDir = File(context.cacheDir, "trip_receipts")
    if (!receiptDir.exists()) {
        receiptDir.mkdirs()
    }
    // The file is named by trip id, so sharing the same trip again overwrites the earlier slip
    // instead of adding a file.
    val receiptFile = File(receiptDir, "slip_${trip.tripId}.png")
    FileOutputStream(receiptFile).use { outputStream ->
        snapshot.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    }

    // The authority must match a provider the app declares, and that provider's paths must cover
    // cache/trip_receipts, or this call throws and nothing is shared.
    val receiptUri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", receiptFile)
    val safeDriver = if (driverName.isBlank()) "-" else driverName
    val safePlate = if (carPlateNumber.isBlank()) "-" else carPlateNumber
    // Locale.US fixes comma grouping whatever the device locale is, so 12500 becomes "12,500".
    val formattedFare = String.format(Locale.US, "%,d", trip.totalFare)
    val clipboardSummary = buildString {
        appendLine("စလစ်ဘောင်ချာ")
        appendLine("စလစ်အမှတ်: ${trip.tripId}")
        appendLine("ယာဉ်မောင်း: $safeDriver")
        appendLine("ကားနံပါတ်: $safePlate")
        append("စုစုပေါင်း ကျသင့်ငွေ: $formattedFare MMK")
    }

    withContext(Dispatchers.Main) {
        sendToZelloClipboard(context, receiptUri, clipboardSummary)
    }

    // The packages are checked in order, so if both are installed the first one wins; null leads
    // to the chooser branch.
    val zelloPackage = when {
        TripSummaryGenerator.isPackageInstalled(context.packageManager, "com.loudtalks") -> "com.loudtalks"
        TripSummaryGenerator.isPackageInstalled(context.packageManager, "com.zello.work") -> "com.zello.work"
        else -> null
    }

    withContext(Dispatchers.Main) {
        if (zelloPackage != null) {
            Toast.makeText(context, "စလစ်ဘောင်ချာကို Zello သို့ ပို့ရန် အဆင်သင့်ဖြစ်ပါပြီ", Toast.LENGTH_SHORT)
                .show()
            val zelloIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, receiptUri)
                putExtra(Intent.EXTRA_TEXT, clipboardSummary)
                setPackage(zelloPackage)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // If the targeted send cannot start, the app is just opened through its launch intent,
            // and the slip then reaches it only through the clipboard; with no launch intent
            // nothing opens.
            try {
                context.startActivity(zelloIntent)
            } catch (e: Exception) {
                context.packageManager.getLaunchIntentForPackage(zelloPackage)?.let { launchIntent ->
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(launchIntent)
                }
            }
        } else {
            Toast.makeText(context, "Zello App ရှာမတွေ့သဖြင့် အခြား App သို့ မျှဝေပါမည်", Toast.LENGTH_SHORT)
                .show()
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, receiptUri)
                putExtra(Intent.EXTRA_SUBJECT, "စလစ်ဘောင်ချာ - ${trip.tripId}")
                putExtra(Intent.EXTRA_TEXT, clipboardSummary)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(
                Intent.createChooser(shareIntent, "စလစ်ဘောင်ချာ မျှဝေရန်").apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            )
        }
    }
}

/**
 * The content URI is the first clip item and the summary is a second item; any exception,
 * including a missing clipboard service, is swallowed so the share still proceeds.
 */
private fun sendToZelloClipboard(context: Context, fileProviderUri: Uri, summaryText: String) {
    try {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        ClipData.newUri(
            context.contentResolver,
            "စလစ်ဘောင်ချာ",
            fileProviderUri
        ).apply {
            addItem(ClipData.Item(summaryText))
        }.also { clipData -> clipboard?.setPrimaryClip(clipData) }
    } catch (e: Exception) {
        // Copying to the clipboard is best effort.
    }
}
