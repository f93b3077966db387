/*
 * Renders a trip receipt as an image and hands it to other apps through Android share intents.
 * generateReceiptBitmap draws the receipt text and an optional rounded map onto a white canvas,
 * and can reduce the result to black and white with createThermalBitmapFromSnapshot.
 * saveAndShareReceipt and sendToZello render that color receipt and pass it on, while
 * sendSnapshotToZello and shareSnapshot accept any finished bitmap. Each sharing path writes a PNG
 * to cacheDir/trip_receipts/slip_<tripId>.png, wraps it in a FileProvider content URI and starts a
 * send intent with a summary text. Because the file name depends only on the trip ID, a later
 * share for the same trip overwrites the earlier image.
 */
package com.quanetro.app.domain.receipt

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.net.Uri
import android.os.Environment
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
 * Holds no fields. Each call builds its own paints, files and intents, so calls share only the
 * cache folder and the per-trip file name.
 */
object TripSummaryGenerator {

    /**
     * Draws the receipt on a canvas 384px wide (times the render scale).
     * In thermal mode the result is converted to a black/white bitmap.
     */
    suspend fun generateReceiptBitmap(
        trip: LocalTrip,
        driverName: String = "-",
        carPlateNumber: String = "-",
        startAddrStr: String = "ရန်ကုန်မြို့တွင်း",
        endAddrStr: String = "ရန်ကုန်မြို့တွင်း",
        routePoints: List<GeoPoint> = emptyList(),
        charges: List<LocalTripCharge> = emptyList(),
        mapBitmap: Bitmap? = null,
        isThermalPrint: Boolean = false
    ): Bitmap = withContext(Dispatchers.Default) {
        // Layout is measured in units of a 384-wide receipt, and every coordinate is multiplied by
        // 3 when drawn, so the bitmap is 1152 px wide.
        val scale = 3
        val width = 384 * scale

        // Body text is 13 units, which is 39 px at scale 3.
        val textPaint = Paint().apply {
            color = Color.BLACK
            textSize = 13f * scale
            isAntiAlias = true
            isFakeBoldText = true
        }
        // Setting the typeface after apply() replaces the default font with bold monospace, and
        // isFakeBoldText thickens the strokes further.
        textPaint.typeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD)

        // With CENTER alignment, the x passed to drawText is the middle of the text, so the
        // heading is centred on the x it is given.
        val paintAvenir = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
            textSize = 24f * scale
            isFakeBoldText = true
        }

        // Empty or whitespace-only names are printed as "-". The same rule is repeated in every
        // sharing method for the summary text.
        val driverTxt = if (driverName.isBlank()) "-" else driverName
        val plateTxt = if (carPlateNumber.isBlank()) "-" else carPlateNumber
        // With Locale.US, %,d groups thousands with commas, so a total of 12500 prints as "12,500
        // MMK". %d needs an integer value.
        val receiptLines = listOf(
            "Trip ID: ${trip.tripId}",
            "Driver: $driverTxt",
            "Plate: $plateTxt",
            "From: $startAddrStr",
            "To: $endAddrStr",
            "Total: ${String.format(Locale.US, "%,d", trip.totalFare)} MMK"
        )

        val mapSize = 360 * scale
        // The height in layout units is a 24 top margin, 22 per row (the heading plus six lines),
        // a 24 bottom margin, and the 360 map plus a 28 gap. This gives 24+154+24 = 202 without a
        // map and 590 with one.
        val heightMatches = 24 + 22 * (receiptLines.size + 1) + 24 +
            (if (mapBitmap != null) (360 + 28) else 0)

        // The height never falls below 500 units. A receipt without a map is therefore 1500 px
        // tall with blank space below the text, and a receipt with a map is 1770 px tall.
        val targetHeight = maxOf(heightMatches * scale, 500 * scale)
        val pureBitmap = Bitmap.createBitmap(width, targetHeight, Bitmap.Config.ARGB_8888)
        val pCanvas = Canvas(pureBitmap)
        pCanvas.drawColor(Color.WHITE)

        // y is in layout units and is the baseline of the next row, because drawText positions
        // text by its baseline.
        var y = 24f
        // Advances the shared y by 22 units per row. Text is not wrapped, so a long address
        // continues past the right edge and is cut off.
        fun pDrawLine(text: String) {
            pCanvas.drawText(text, 16f * scale, y * scale, textPaint)
            y += 22f
        }

        fun pDrawCenterText(text: String) {
            pCanvas.drawText(text, (width / 2).toFloat(), y * scale, paintAvenir)
            y += 22f
        }

        // After the heading and six lines, y is 24 + 7×22 = 178.
        pDrawCenterText("TAXI TRIP RECEIPT")
        receiptLines.forEach { pDrawLine(it) }

        if (mapBitmap != null) {
            // A 14-unit gap puts the map top at y = 192, which is 576 px. Its bottom is at 1656
            // px, inside the 1770 px bitmap.
            y += 14f
            // (1152 − 1080) / 2 leaves a 36 px margin on each side of the map.
            val mapLeft = ((width - mapSize) / 2).toFloat()
            val mapTop = y * scale

            // The map is scaled into this 1080 px square whatever its source size, so a non-square
            // source is stretched.
            val destRectMap = RectF(mapLeft, mapTop, mapLeft + mapSize, mapTop + mapSize)

            val mapPath = Path()
            // The rounded clip uses a corner radius of 48 px.
            mapPath.addRoundRect(destRectMap, 16f * scale, 16f * scale, Path.Direction.CW)
            // save/restore limits the rounded clip to the map alone, so nothing drawn later would
            // be clipped.
            pCanvas.save()
            pCanvas.clipPath(mapPath)
            // FILTER_BITMAP_FLAG smooths the map while it is scaled to the destination square.
            pCanvas.drawBitmap(mapBitmap, null, destRectMap, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
            pCanvas.restore()
        }

        // In thermal mode convert the whole bitmap to black/white
        if (isThermalPrint) {
            // The value of this if is the result of withContext. In thermal mode, a new bitmap 384
            // px wide is returned and the full-size pureBitmap is left unused.
            createThermalBitmapFromSnapshot(pureBitmap)
        } else {
            pureBitmap
        }
    }

    /**
     * Renders the color receipt, saves it as PNG in the cache
     * and opens the share sheet with a short summary text.
     */
    suspend fun saveAndShareReceipt(
        context: Context,
        trip: LocalTrip,
        driverName: String = "-",
        carPlateNumber: String = "-",
        startAddrStr: String = "ရန်ကုန်မြို့တွင်း",
        endAddrStr: String = "ရန်ကုန်မြို့တွင်း",
        routePoints: List<GeoPoint> = emptyList(),
        charges: List<LocalTripCharge> = emptyList(),
        mapBitmap: Bitmap? = null
    ) = withContext(Dispatchers.IO) {
        // Clean old receipt files before creating the new image
        cleanReceiptCache(context)

        // Build the color (non-thermal) receipt bitmap
        val bitmap = generateReceiptBitmap(
            trip, driverName, carPlateNumber, startAddrStr, endAddrStr, routePoints, charges, mapBitmap, false
        )
        // mkdirs creates the folder only if it is missing, and its result is not checked. If
        // creation fails, the FileOutputStream below throws.
        val file = File(context.cacheDir, "trip_receipts")
        if (!file.exists()) {
            file.mkdirs()
        }

        // This is the same path the other share methods use, so a file for the same trip ID is
        // overwritten.
        val imageFile = File(file, "slip_${trip.tripId}.png")
        // use() closes the stream even if compress throws. PNG is lossless, so the quality value
        // of 100 has no effect.
        FileOutputStream(imageFile).use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        }

        // The authority must match a FileProvider declared for this package whose paths cover the
        // cache subfolder. Otherwise getUriForFile throws IllegalArgumentException.
        val photoUri: Uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            imageFile
        )

        // Summary text shared together with the image
        val driverTxt = if (driverName.isBlank()) "-" else driverName
        val plateTxt = if (carPlateNumber.isBlank()) "-" else carPlateNumber
        val totalMmkStr = String.format(Locale.US, "%,d", trip.totalFare)

        val summaryText = buildString {
            append("စလစ်ဘောင်ချာ\n")
            append("ယာဉ်မောင်း: $driverTxt\n")
            append("ကားနံပါတ်: $plateTxt\n")
            append("စုစုပေါင်း ကျသင့်ငွေ: $totalMmkStr MMK")
        }

        // Set target share intent to the image
        val zelloIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, photoUri)
            putExtra(
                Intent.EXTRA_SUBJECT,
                "Taxi Receipt - ${trip.tripId} (${String.format(Locale.US, "%,d", trip.totalFare)} MMK)"
            )
            putExtra(Intent.EXTRA_TEXT, summaryText)
            // The read grant lets the receiving app open the content URI, which it could not read
            // otherwise.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // NEW_TASK is needed because the context passed in need not be an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        val chooser = Intent.createChooser(zelloIntent, "စလစ်ဘောင်ချာ မျှဝေရန်")
        // The flag is also set on the chooser, because the chooser is the intent that is actually
        // started.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /**
     * Saves the snapshot, copies it with the summary text to the clipboard
     * and shares it to Zello, or to any app when Zello is not installed.
     */
    suspend fun sendSnapshotToZello(
        context: Context,
        trip: LocalTrip,
        driverName: String = "-",
        carPlateNumber: String = "-",
        mapBitmap: Bitmap
    ) = withContext(Dispatchers.IO) {
        // Unlike saveAndShareReceipt, this does not clear the cache first. It only overwrites the
        // file for this trip ID.
        val file = File(context.cacheDir, "trip_receipts")
        if (!file.exists()) {
            file.mkdirs()
        }

        val imageFile = File(file, "slip_${trip.tripId}.png")
        // Writes the given bitmap as it is. When called from sendToZello, this is the rendered
        // color receipt.
        FileOutputStream(imageFile).use { stream ->
            mapBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        }

        val fileProviderUri: Uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            imageFile
        )

        val driverTxt = if (driverName.isBlank()) "-" else driverName
        val plateTxt = if (carPlateNumber.isBlank()) "-" else carPlateNumber
        val totalMmkStr = String.format(Locale.US, "%,d", trip.totalFare)

        val summaryText = buildString {
            append("စလစ်ဘောင်ချာ\n")
            append("ယာဉ်မောင်း: $driverTxt\n")
            append("ကားနံပါတ်: $plateTxt\n")
            append("စုစုပေါင်း ကျသင့်ငွေ: $totalMmkStr MMK")
        }

        val pm = context.packageManager
        // getPackageInfo sees only packages that are visible to this app. If the Zello package is
        // not visible, this path falls back to the share sheet.
        val zelloPkg = if (isPackageInstalled(pm, "com.loudtalks")) "com.loudtalks" else null

        // Copy the image and the summary to the clipboard
        withContext(Dispatchers.Main) {
            // Clipboard failures are swallowed, so sharing still goes ahead.
            try {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                // The clip's first item is the image URI, and addItem adds the summary as a second
                // text item.
                val clip = ClipData.newUri(context.contentResolver, "စလစ်ဘောင်ချာ", fileProviderUri)
                clip.addItem(ClipData.Item(summaryText))
                clipboard?.setPrimaryClip(clip)
            } catch (_: Exception) {}
        }

        // Share directly to Zello, falling back to the share sheet
        withContext(Dispatchers.Main) {
            if (zelloPkg != null) {
                Toast.makeText(
                    context,
                    "စလစ်ဘောင်ချာကို Zello သို့ ပို့ရန် အဆင်သင့်ဖြစ်ပါပြီ",
                    Toast.LENGTH_SHORT
                ).show()

                val tryZelloIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/png"
                    putExtra(Intent.EXTRA_STREAM, fileProviderUri)
                    putExtra(Intent.EXTRA_TEXT, summaryText)
                    // setPackage limits delivery to Zello. If Zello has no activity for image/png
                    // sends, startActivity throws and the catch runs.
                    setPackage(zelloPkg)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                try {
                    context.startActivity(tryZelloIntent)
                } catch (e: Exception) {
                    // Zello does not accept the share; just open the app
                    val launch = pm.getLaunchIntentForPackage(zelloPkg)
                    // If Zello has no launch intent, nothing is started and no message is shown.
                    if (launch != null) {
                        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(launch)
                    }
                }
            } else {
                Toast.makeText(
                    context,
                    "Zello App ရှာမတွေ့သဖြင့် အခြား App သို့ မျှဝေပါမည်",
                    Toast.LENGTH_SHORT
                ).show()
                // This branch runs when Zello is not found and offers the same image to any app,
                // adding a subject that carries the trip ID.
                val openSharedSheet = Intent(Intent.ACTION_SEND).apply {
                    type = "image/png"
                    putExtra(Intent.EXTRA_STREAM, fileProviderUri)
                    putExtra(Intent.EXTRA_SUBJECT, "စလစ်ဘောင်ချာ - ${trip.tripId}")
                    putExtra(Intent.EXTRA_TEXT, summaryText)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                val chooser = Intent.createChooser(openSharedSheet, "စလစ်ဘောင်ချာ မျှဝေရန်")
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(chooser)
            }
        }
    }

    /**
     * Renders the color receipt and sends it to Zello.
     */
    suspend fun sendToZello(
        context: Context,
        trip: LocalTrip,
        driverName: String = "-",
        carPlateNumber: String = "-",
        startAddrStr: String = "ရန်ကုန်မြို့တွင်း",
        endAddrStr: String = "ရန်ကုန်မြို့တွင်း",
        routePoints: List<GeoPoint> = emptyList(),
        charges: List<LocalTripCharge> = emptyList(),
        mapBitmap: Bitmap? = null
    ) = withContext(Dispatchers.IO) {
        // Flatten the receipt onto white background
        val receiptBitmap = generateReceiptBitmap(
            trip, driverName, carPlateNumber, startAddrStr, endAddrStr, routePoints, charges, mapBitmap, false
        )

        // The receipt is rendered on Dispatchers.Default and then written and shared on IO. The
        // names are passed again so the summary text matches the receipt.
        sendSnapshotToZello(context, trip, driverName, carPlateNumber, receiptBitmap)
    }

    /**
     * Saves the snapshot as PNG in the cache and opens the share sheet with a summary text.
     */
    suspend fun shareSnapshot(
        context: Context,
        trip: LocalTrip,
        driverName: String = "-",
        carPlateNumber: String = "-",
        mapBitmap: Bitmap
    ) = withContext(Dispatchers.IO) {
        // Builds a longer summary than the other paths, adding the trip ID and a bilingual label
        // on each line.
        val driverTxt = if (driverName.isBlank()) "-" else driverName
        val plateTxt = if (carPlateNumber.isBlank()) "-" else carPlateNumber
        val formattedTotal = String.format(Locale.US, "%,d", trip.totalFare)

        val summaryText = buildString {
            append("🚖 တက္ကစီမှတ်တမ်း (Official Ticket)\n")
            append("🔖 ခရီးစဉ်နံပါတ် (Trip ID): ").append(trip.tripId).append("\n")
            append("👨‍✈️ ယာဉ်မောင်း (Driver Name): ").append(driverTxt).append("\n")
            append("🚗 ကားနံပါတ်ပြား (License Plate): ").append(plateTxt).append("\n")
            append("💰 စုစုပေါင်း ကျသင့်ငွေ (Total): ").append(formattedTotal).append(" MMK")
        }

        val file = File(context.cacheDir, "trip_receipts")
        if (!file.exists()) {
            file.mkdirs()
        }

        val imageFile = File(file, "slip_${trip.tripId}.png")
        // Overwrites any earlier slip for the same trip ID. The cache is not cleared here.
        FileOutputStream(imageFile).use { stream ->
            mapBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        }

        val photoUri: Uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            imageFile
        )

        // Unlike saveAndShareReceipt, this intent sets no subject.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, photoUri)
            putExtra(Intent.EXTRA_TEXT, summaryText)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        val chooser = Intent.createChooser(shareIntent, "စလစ်ဘောင်ချာ မျှဝေရန်")
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /**
     * Flag 0 only checks that the package exists. Only NameNotFoundException maps to false; any
     * other exception propagates to the caller.
     */
    fun isPackageInstalled(pm: PackageManager, pkgName: String): Boolean {
        return try {
            pm.getPackageInfo(pkgName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Deletes the cached receipt images and the exported QuaneTro pictures folder.
     */
    fun cleanReceiptCache(context: Context) {
        // The outer catch makes the cleanup silent: any failure stops it without reaching the
        // caller.
        try {
            val cacheDir = File(context.cacheDir, "trip_receipts")
            if (cacheDir.exists()) {
                // listFiles returns null if the path is not a readable directory. Only the
                // top-level files are removed, and the folder itself is kept.
                cacheDir.listFiles()?.forEach {
                    try { it.delete() } catch (_: Exception) {}
                }
            }
            // getExternalStoragePublicDirectory is deprecated from API 29. Where access to this
            // folder is denied, the deletes fail without throwing.
            val picturesDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "QuaneTro")
            if (picturesDir.exists()) {
                picturesDir.listFiles()?.forEach {
                    try { it.delete() } catch (_: Exception) {}
                }
                // File.delete on a directory succeeds only when it is empty, so the folder stays
                // if any file inside could not be deleted.
                picturesDir.delete()
            }
        } catch (_: Exception) {}
    }

    /**
     * Converts a color bitmap into a black/white bitmap 384px wide
     * (height kept in proportion) for thermal printers.
     */
    fun createThermalBitmapFromSnapshot(src: Bitmap): Bitmap {
        val targetWidth = 384
        // The height keeps the source's aspect ratio and toInt truncates it. For example,
        // 1152×1500 becomes 384×500. A source so wide that the height truncates to 0 makes
        // createScaledBitmap throw.
        val targetHeight = (targetWidth * (src.height.toFloat() / src.width)).toInt()
        // Bilinear filtering averages pixels while shrinking. If the size already matches, the
        // same bitmap may be returned, which is why the recycle below is guarded.
        val scaled = Bitmap.createScaledBitmap(src, targetWidth, targetHeight, true)

        val result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        for (y in 0 until targetHeight) {
            for (x in 0 until targetWidth) {
                val pixel = scaled.getPixel(x, y)
                // Uses the 0.299/0.587/0.114 luma weights and ignores alpha. For example, pure red
                // (255,0,0) gives 76, which becomes white.
                val gray = (((pixel shr 16) and 0xFF) * 0.299 + ((pixel shr 8) and 0xFF) * 0.587 + (pixel and 0xFF) * 0.114).toInt()
                // Quantize to pure white or black
                val finalColor = if (gray < 75) Color.BLACK else Color.WHITE
                // setPixel is called once per pixel, which is about 384×590 calls for a receipt
                // with a map.
                result.setPixel(x, y, finalColor)
            }
        }
        if (scaled != src) {
            // Only the intermediate scaled copy is recycled. The caller still owns src.
            scaled.recycle()
        }
        return result
    }
}
