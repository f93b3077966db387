/*
 * Renders a finished or in-progress trip as a receipt image 720 pixels wide, styled either for
 * on-screen preview or for a thermal printer. The function first sizes every section and adds
 * those heights into a fixed bitmap height. It then draws the sections top to bottom, with a
 * running y cursor that each section advances. Several section heights are worked out once for the
 * size pass and again, by the same expressions, for drawing, so the two must be changed together.
 * A few Paint objects are shared between sections and changed partway through, so the order of
 * drawing calls matters.
 */
package com.quanetro.app.domain.receipt

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.data.local.entity.LocalTripCharge
import com.quanetro.app.domain.location.GeoPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Shared drawing logic used for both on-screen preview and print bitmap.
// forThermalPrinter = true  → white background, black text and black accents (thermal printer)
// forThermalPrinter = false → dark background, light text, brand gold accents (preview screen)
internal fun generateReceiptBitmap(
    mapBitmap: Bitmap?,
    routePoints: List<GeoPoint>,
    forThermalPrinter: Boolean,
    trip: LocalTrip,
    charges: List<LocalTripCharge>,
    driverName: String,
    carPlateNumber: String,
    startLocation: String,
    endLocation: String
): Bitmap {
    // Every horizontal position below (left, right, the centred footer) comes from this width and
    // the margins.
    val width = 720
    
    // 1. ──── Margin Setup ────
    val margin = 18f

    // 2. ──── Map Setup ────
    val hasMap = mapBitmap != null || routePoints.size >= 2
    // The map needs either a snapshot or at least two route points to project, and it is left out
    // entirely on thermal output, which also removes its height from the total.
    val showMap = hasMap && !forThermalPrinter // Not drawn on thermal prints
    val mapHeight = if (showMap) 280f else 0f

    // 3. ──── Row Dimensions ────
    val tripDetailRowCount = 6 // Start, End, StartTime, EndTime, Distance, Time
    val rowSpacingLight = 30f
    val headerHeight = if (forThermalPrinter) 44f else 36f
    val driverAreaHeight = if (forThermalPrinter) 104f else 76f
    
    val tripDetailAreaHeight = (if (forThermalPrinter) 36f else 40f) + tripDetailRowCount * (if (forThermalPrinter) 44f else rowSpacingLight)
    // Mirrors the conditions that build feeItems further down: two fixed rows, one waiting row
    // when waitingFare or waitingTimeSeconds is positive, then one row per charge, or a single
    // summary row when there are no charges but additionalChargesTotal is positive.
    val feeRowCount = 2 + (if (trip.waitingFare > 0 || trip.waitingTimeSeconds > 0) 1 else 0) +
        (if (charges.isNotEmpty()) charges.size else if (trip.additionalChargesTotal > 0) 1 else 0)
    val feeRowSpacing = if (forThermalPrinter) 44f else 32f
    // With two fee rows this gives 28 + 2 × 44 = 116 on thermal and 20 + 2 × 32 = 84 in preview.
    val feeAreaHeight = (if (forThermalPrinter) 28f else 20f) + feeRowCount * feeRowSpacing
    val totalAreaHeight = if (forThermalPrinter) 96f else 74f
    val footerHeight = if (forThermalPrinter) 44f else 34f

    // Calculate dynamic height
    val totalHeight = (
        headerHeight +
        margin + 24f + margin +
        driverAreaHeight +
        margin +
        (if (showMap) (mapHeight + margin) else 0f) +
        tripDetailAreaHeight +
        margin +
        feeAreaHeight +
        margin +
        totalAreaHeight +
        footerHeight +
        30f + margin + 16f
        ).toInt()

    // The height is fixed here, before anything is drawn. Example with two fee rows: thermal
    // without a map sums to 882 pixels, and preview with a map sums to 1000. Anything a section
    // draws below this height falls outside the bitmap and is lost.
    val bmp = Bitmap.createBitmap(width, totalHeight, Bitmap.Config.ARGB_8888)
    val cv = Canvas(bmp)

    // 2. ──── Color Palette ────
    val bgColor     = if (forThermalPrinter) Color.WHITE        else Color.rgb(15, 15, 18)
    val cardColor   = if (forThermalPrinter) Color.WHITE        else Color.rgb(24, 24, 28)
    val boxFill     = if (forThermalPrinter) Color.WHITE        else Color.rgb(36, 36, 42)
    val boxStroke   = if (forThermalPrinter) Color.BLACK        else Color.rgb(48, 48, 56)
    val goldAccent  = if (forThermalPrinter) Color.BLACK        else Color.rgb(255, 193, 7)
    val greenAccent = if (forThermalPrinter) Color.BLACK        else Color.rgb(76, 175, 80)
    val textPrimary = if (forThermalPrinter) Color.BLACK        else Color.rgb(245, 245, 245)
    val textSecondary = if (forThermalPrinter) Color.rgb(40, 40, 40)   else Color.rgb(175, 175, 180)
    val textMuted   = if (forThermalPrinter) Color.rgb(70, 70, 70) else Color.rgb(130, 130, 135)
    val redAccent   = if (forThermalPrinter) Color.BLACK        else Color.rgb(244, 67, 54)

    // Fills the whole bitmap, including the margin strip outside the rounded card.
    cv.drawColor(bgColor)

    // ── 3. Outer Card ────────────────────────────────────────────────────
    val padH   = 22f
    // Content runs between left (40) and right (680), giving a 640-pixel inner width.
    val left   = margin + padH
    val right  = width - margin - padH
    val cardRect = RectF(margin, margin, width - margin, totalHeight - margin)
    
    val cardPaint = Paint().apply { 
        color = cardColor; style = Paint.Style.FILL; isAntiAlias = true 
    }
    val cardBorderPaint = Paint().apply {
        color = boxStroke; style = Paint.Style.STROKE; strokeWidth = if (forThermalPrinter) 3f else 2f
        isAntiAlias = true
    }
    
    cv.drawRoundRect(cardRect, 20f, 20f, cardPaint)
    // The outline is stroked at its full width here, before the same paint is thinned for the
    // divider and the map border.
    cv.drawRoundRect(cardRect, 20f, 20f, cardBorderPaint)

    // ── 4. Header Row: Trip ID + Status ────────────────────────────────
    val labelPaint = Paint().apply { 
        color = textSecondary; textSize = if (forThermalPrinter) 28f else 20f; isAntiAlias = true 
    }
    val valuePaint = Paint().apply { 
        color = textPrimary; textSize = if (forThermalPrinter) 30f else 20f; isAntiAlias = true
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }
    val mutedPaint = Paint().apply {
        color = textMuted; textSize = if (forThermalPrinter) 24f else 17f; isAntiAlias = true
    }
    val tripIdPaint = Paint().apply { 
        color = goldAccent; textSize = if (forThermalPrinter) 34f else 24f; isAntiAlias = true
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }

    // The header baseline sits headerHeight below the top margin, and from here on y is the shared
    // cursor for every later section.
    var y = margin + headerHeight

    // Trip ID Label and Value
    val tripLabelStr = "\u1005\u101c\u1005\u103a\u1021\u1019\u103e\u1010\u103a: "
    // The label is measured so that the trip ID starts where the label text ends.
    val labelWidth = mutedPaint.measureText(tripLabelStr)
    cv.drawText(tripLabelStr, left, y, mutedPaint)
    cv.drawText(trip.tripId, left + labelWidth, y, tripIdPaint)

    // Status Badge
    val statusStr = if (trip.endTime != null) "\u1015\u103c\u102e\u1038\u1005\u102e\u1038\u1015\u102b\u1015\u103c\u102e" else "\u1001\u101b\u102e\u1038\u1005\u1009\u103a"
    // The status text is chosen only by whether endTime is set.
    val statusPaint = Paint().apply { 
        color = if (forThermalPrinter) Color.BLACK else greenAccent; textSize = if (forThermalPrinter) 24f else 18f; isAntiAlias = true
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }
    val statusW = statusPaint.measureText(statusStr)
    val pillPadH = if (forThermalPrinter) 15f else 12f
    val statusTextOffsetY = if (forThermalPrinter) 0f else -2f
    val pillTop = y - (if (forThermalPrinter) 30f else 24f)
    // The badge is anchored to the right edge and grows leftwards by the measured text width plus
    // padding on both sides.
    val pillRect = RectF(
        right - (statusW + pillPadH * 2), 
        pillTop, 
        right, 
        pillTop + (if (forThermalPrinter) 42f else 34f)
    )
    val pillPaint = Paint().apply { 
        color = if (forThermalPrinter) Color.WHITE else Color.argb(40, 76, 175, 80); style = Paint.Style.FILL; isAntiAlias = true 
    }
    cv.drawRoundRect(pillRect, 10f, 10f, pillPaint)
    if (forThermalPrinter) {
        val pillBorderPaint = Paint().apply {
            color = Color.BLACK; style = Paint.Style.STROKE; strokeWidth = 2.5f; isAntiAlias = true
        }
        cv.drawRoundRect(pillRect, 10f, 10f, pillBorderPaint)
    }
    // The text starts one padding width in from the badge's left edge. In preview it is raised 2
    // pixels to sit better inside the shorter pill.
    cv.drawText(statusStr, pillRect.left + pillPadH, y + statusTextOffsetY, statusPaint)

    // ── 5. Divider ───────────────────────────────────────────────────────
    y += if (forThermalPrinter) 28f else 24f
    // The card border paint is reused (thinner) for the divider and the map border
    cardBorderPaint.strokeWidth = if (forThermalPrinter) 2f else 1.2f
    // Uses the thinned stroke. This is the point after which cardBorderPaint no longer matches the
    // outer card outline.
    cv.drawLine(left, y, right, y, cardBorderPaint)
    y += margin

    // ── 6. Driver & Car Info Panel ───────────────────────────────────────
    val boxH = if (forThermalPrinter) 104f else 76f
    val boxRect = RectF(left, y, right, y + boxH)
    // The fill paint is built inline from boxFill. Only thermal output gets the black outline.
    cv.drawRoundRect(boxRect, 14f, 14f, boxFill.let { Paint().apply { color = it; style = Paint.Style.FILL; isAntiAlias = true } })
    if (forThermalPrinter) {
        val boxBorder = Paint().apply { color = Color.BLACK; style = Paint.Style.STROKE; strokeWidth = 2.5f; isAntiAlias = true }
        cv.drawRoundRect(boxRect, 14f, 14f, boxBorder)
    }

    // The two rows' baselines are set inside the box, which is 104 or 76 pixels tall.
    val driverRowY = y + (if (forThermalPrinter) 42f else 30f)
    val carRowY    = y + (if (forThermalPrinter) 84f else 60f)
    val textX = left + 16f

    val labelW = labelPaint.measureText("\u101A\u102C\u1009\u103A\u1019\u1031\u102C\u1004\u103A\u1038: ")
    cv.drawText("\u101A\u102C\u1009\u103A\u1019\u1031\u102C\u1004\u103A\u1038: ", textX, driverRowY, labelPaint)
    // A blank driver name prints as "-" so the row never ends right after its label.
    cv.drawText(if (driverName.isBlank()) "-" else driverName, textX + labelW, driverRowY, valuePaint)

    cv.drawText("\u1000\u102C\u1038\u1014\u1036\u1015\u102B\u1010\u103A: ", textX, carRowY, labelPaint)
    val plateW = labelPaint.measureText("\u1000\u102C\u1038\u1014\u1036\u1015\u102B\u1010\u103A: ")
    // Paint's copy constructor gives a separate object, so recolouring the plate text leaves
    // valuePaint's colour unchanged for the detail rows.
    val goldValuePaint = Paint(valuePaint).apply { color = goldAccent }
    cv.drawText(if (carPlateNumber.isBlank()) "-" else carPlateNumber, textX + plateW, carRowY, goldValuePaint)

    // boxH repeats driverAreaHeight, so the cursor moves by the same amount the size pass
    // reserved.
    y += boxH + margin

    // ── 7. Map/Route Snapshot ────────────────────────────────────────────
    if (showMap) {
        val mapRect = RectF(left, y, right, y + mapHeight)
        
        // Use a path to ensure the rounded corners are clipped correctly
        val path = Path().apply { addRoundRect(mapRect, 14f, 14f, Path.Direction.CW) }
        cv.save()
        // The clip rounds the corners of the snapshot or the route fill. The save must be paired
        // with the restore below.
        cv.clipPath(path)

        // Without a usable bitmap, whether missing or recycled, the route is drawn from its
        // coordinates. If there are also fewer than two points, only the background fill appears.
        if (forThermalPrinter || mapBitmap == null || mapBitmap.isRecycled) {
            // No usable snapshot: draw the route polyline instead
            cv.drawRect(mapRect, Paint().apply { color = if (forThermalPrinter) Color.WHITE else Color.rgb(28, 30, 36) })

            if (routePoints.size >= 2) {
                val minLat = routePoints.minOf { it.latitude }
                val maxLat = routePoints.maxOf { it.latitude }
                val minLng = routePoints.minOf { it.longitude }
                val maxLng = routePoints.maxOf { it.longitude }
                // The span is floored at 0.001 degrees so that a route with all points on one
                // latitude or longitude does not divide by zero.
                val latSpan = (maxLat - minLat).coerceAtLeast(0.001)
                val lngSpan = (maxLng - minLng).coerceAtLeast(0.001)
                val padding = 30f
                // In the 640 × 280 map rect, 30 pixels of padding on each side leave 580 × 220 for
                // the route.
                val usableW = mapRect.width() - 2 * padding
                val usableH = mapRect.height() - 2 * padding

                val routePath = Path()
                routePoints.forEachIndexed { i, point ->
                    val px = mapRect.left + padding + ((point.longitude - minLng) / lngSpan * usableW).toFloat()
                    // Latitude is flipped because canvas y grows downward. The minimum latitude
                    // lands 30 pixels above the bottom, and a point halfway between minLng and
                    // minLng + lngSpan lands 30 + 290 pixels from the left.
                    val py = mapRect.bottom - padding - ((point.latitude - minLat) / latSpan * usableH).toFloat()
                    // The first point starts the path and every later point extends it, so the
                    // order of routePoints decides the shape of the line.
                    if (i == 0) routePath.moveTo(px, py) else routePath.lineTo(px, py)
                }

                val routeLinePaint = Paint().apply {
                    color = if (forThermalPrinter) Color.BLACK else Color.rgb(25, 118, 210)
                    strokeWidth = if (forThermalPrinter) 10f else 8f
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                    isAntiAlias = true
                }
                cv.drawPath(routePath, routeLinePaint)

                // Start Point (Green Dot)
                val start = routePoints.first()
                // The same projection as the path, so the start dot sits on the line's first
                // vertex.
                val sx = mapRect.left + padding + ((start.longitude - minLng) / lngSpan * usableW).toFloat()
                val sy = mapRect.bottom - padding - ((start.latitude - minLat) / latSpan * usableH).toFloat()
                cv.drawCircle(sx, sy, 12f, Paint().apply { color = greenAccent; isAntiAlias = true })

                // End Point (Red Dot)
                val end = routePoints.last()
                val ex = mapRect.left + padding + ((end.longitude - minLng) / lngSpan * usableW).toFloat()
                val ey = mapRect.bottom - padding - ((end.latitude - minLat) / latSpan * usableH).toFloat()
                cv.drawCircle(ex, ey, 12f, Paint().apply { color = redAccent; isAntiAlias = true })
            }
        } else {
            // Preview: actual map snapshot
            val src = Rect(0, 0, mapBitmap.width, mapBitmap.height)
            val dst = mapRect
            // The whole snapshot is scaled into the map rect, ignoring its aspect ratio. Bitmap
            // filtering smooths the scaling.
            cv.drawBitmap(mapBitmap, src, dst, Paint(Paint.FILTER_BITMAP_FLAG))
        }
        
        // Restores the state saved before the clip, so later sections are not clipped to the map
        // area.
        cv.restore()

        // Map Border
        cv.drawRoundRect(mapRect, 14f, 14f, cardBorderPaint)
        // The border is stroked after the restore so it is not trimmed by the clip.
        y += mapHeight + margin
    }

    // ── 8. Trip Details Rows ──────────────────────────────────────────────
    val startStr = SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.getDefault()).format(Date(trip.startTime))
    // Times are read as epoch milliseconds and formatted in the device's default locale. A missing
    // endTime shows "-".
    val endStr   = if (trip.endTime != null) SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.getDefault()).format(Date(trip.endTime!!)) else "-"

    // Same expression as tripDetailAreaHeight: 36 + 6 × 44 = 300 on thermal, 40 + 6 × 30 = 220 in
    // preview.
    val detailBoxH = (if (forThermalPrinter) 36f else 40f) + tripDetailRowCount * (if (forThermalPrinter) 44f else rowSpacingLight)
    val detailRect = RectF(left, y, right, y + detailBoxH)
    cv.drawRoundRect(detailRect, 14f, 14f, Paint().apply { color = boxFill; style = Paint.Style.FILL; isAntiAlias = true })
    if (forThermalPrinter) {
        val detailBorder = Paint().apply { color = Color.BLACK; style = Paint.Style.STROKE; strokeWidth = 2.5f; isAntiAlias = true }
        cv.drawRoundRect(detailRect, 14f, 14f, detailBorder)
    }

    var detailY = y + (if (forThermalPrinter) 38f else 32f)

    // A local function that reads and advances the captured detailY, so rows appear in the order
    // of the calls below.
    fun drawDetailRow(label: String, value: String, valueColorOverride: Int = textPrimary, forceRightAlign: Boolean = false) {
        cv.drawText(label, left + 16f, detailY, labelPaint)
        // forceRightAlign actually picks the bold valuePaint. Alignment is forced to RIGHT for
        // every value anyway, and on thermal the bold paint is always used.
        val p = if (forceRightAlign || forThermalPrinter) valuePaint else labelPaint
        // The shared paint's colour and alignment are saved and put back, because labelPaint and
        // valuePaint are reused for labels and for the fee rows.
        val prevColor = p.color
        p.color = valueColorOverride
        p.textAlign = Paint.Align.RIGHT
        cv.drawText(value, right - 16f, detailY, p)
        p.textAlign = Paint.Align.LEFT
        p.color = prevColor
        detailY += if (forThermalPrinter) 44f else rowSpacingLight
    }

    drawDetailRow("\u1001\u101b\u102e\u1038\u1005\u1009\u103a\u1021\u1005:", startLocation, textPrimary)
    drawDetailRow("\u1001\u101b\u102e\u1038\u1005\u1009\u103a\u1021\u1006\u102f\u1036\u1038:", endLocation, textPrimary)
    drawDetailRow("\u1005\u1010\u1004\u103A\u1001\u103B\u102D\u1014\u103A:", startStr, textSecondary)
    drawDetailRow("\u1015\u103C\u102E\u1038\u1006\u102F\u1036\u1038\u1001\u103B\u102D\u1014\u103A:", endStr, textSecondary)
    // Distance is shown in kilometres to two decimals: 12345 meters becomes "12.35 KM".
    drawDetailRow("\u1001\u101b\u102e\u1038\u1021\u1000\u103d\u102c\u1021\u101d\u1031\u1038:", "${String.format(Locale.US, "%.2f", trip.totalDistanceMeters / 1000.0)} KM", textPrimary, forceRightAlign = true)
    // Integer division and remainder split the duration: 754 seconds gives 12 and then 34, each
    // followed by its unit text.
    drawDetailRow("\u1000\u103c\u102C\u1001\u103B\u102D\u1014\u103A:", "${trip.durationSeconds / 60} \u1019\u102D\u1014\u1005\u103A ${trip.durationSeconds % 60} \u1005\u1000\u1039\u1000\u1014\u1037\u103A", textPrimary, forceRightAlign = true)

    y += detailBoxH + margin

    // ── 9. Fare Breakdown Card ────────────────────────────────────────────
    val feeItems = buildList {
        // Amounts use US grouping, so 15000 prints as "15,000" whatever the device locale is.
        add(Pair("\u1005\u1011\u103d\u1000\u103a\u1001 (Base Fare)", "${String.format(Locale.US, "%,d", trip.baseFare)} \u1000\u103B\u1015\u103A"))
        add(Pair("\u1000\u102E\u101C\u102D\u102F\u1019\u102E\u1010\u102C\u1014\u103E\u102F\u1014\u103A\u1038\u1011\u102C\u1038", "${String.format(Locale.US, "%,d", trip.distanceFare)} \u1000\u103B\u1015\u103A"))
        if (trip.waitingFare > 0 || trip.waitingTimeSeconds > 0) {
            add(Pair("\u1005\u1031\u102C\u1004\u1037\u103A\u1006\u102D\u102F\u1004\u103A\u1038\u1001 (${trip.waitingTimeSeconds / 60} \u1019\u102d\u1014\u1005\u103A)", "+${String.format(Locale.US, "%,d", trip.waitingFare)} \u1000\u103b\u1015\u103a"))
        }
        if (charges.isNotEmpty()) {
            // Each charge row shows amount × quantity, so 500 with quantity 3 prints as "+1,500".
            charges.forEach { add(Pair("  \u2022 ${it.title}", "+${String.format(Locale.US, "%,d", it.amount * it.quantity)} \u1000\u103b\u1015\u103a")) }
        } else if (trip.additionalChargesTotal > 0) {
            add(Pair("\u1021\u1015\u102D\u102F\u1006\u1031\u102C\u1004\u103A\u1038\u1000\u103C\u1031\u1038", "+${String.format(Locale.US, "%,d", trip.additionalChargesTotal)} \u1000\u103b\u1015\u103a"))
        }
    }

    // The height comes from the actual list size, which equals feeRowCount only while both sets of
    // conditions agree.
    val feesH = (if (forThermalPrinter) 28f else 20f) + feeItems.size * (if (forThermalPrinter) 44f else 32f)
    val feesRect = RectF(left, y, right, y + feesH)
    cv.drawRoundRect(feesRect, 14f, 14f, Paint().apply { color = boxFill; style = Paint.Style.FILL; isAntiAlias = true })
    if (forThermalPrinter) {
        val feesBorder = Paint().apply { color = Color.BLACK; style = Paint.Style.STROKE; strokeWidth = 2.5f; isAntiAlias = true }
        cv.drawRoundRect(feesRect, 14f, 14f, feesBorder)
    }

    // The first baseline sits 36 or 28 pixels into the box, and each row then moves down 44 or 32
    // pixels.
    var feeY = y + (if (forThermalPrinter) 36f else 28f)
    feeItems.forEach { item ->
        cv.drawText(item.first, left + 16f, feeY, labelPaint)
        val vPaint = if (forThermalPrinter) valuePaint else labelPaint
        val prevEnd = vPaint.textAlign
        vPaint.textAlign = Paint.Align.RIGHT
        cv.drawText(item.second, right - 16f, feeY, vPaint)
        // Only alignment is restored here. Colour is never changed in this loop.
        vPaint.textAlign = prevEnd
        feeY += if (forThermalPrinter) 44f else 32f
    }

    // Moves the cursor past the fee box and one margin, to the top of the total box.
    y += feesH + margin

    // ── 10. Total Amount Box ──────────────────────────────────────────────
    val totalBoxH = if (forThermalPrinter) 96f else 74f
    val totalRect = RectF(left, y, right, y + totalBoxH)
    val totalFillColor = if (forThermalPrinter) Color.WHITE else Color.rgb(38, 38, 20)
    cv.drawRoundRect(totalRect, 14f, 14f, Paint().apply { color = totalFillColor; style = Paint.Style.FILL; isAntiAlias = true })
    val totalBorderColor = if (forThermalPrinter) Color.BLACK else goldAccent
    val totalBorderPaint = Paint().apply { color = totalBorderColor; style = Paint.Style.STROKE; strokeWidth = if (forThermalPrinter) 3.5f else 2f; isAntiAlias = true }
    cv.drawRoundRect(totalRect, 14f, 14f, totalBorderPaint)

    val totalLabelPaint = Paint().apply { color = textPrimary; textSize = if (forThermalPrinter) 30f else 22f; isAntiAlias = true; typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD) }
    // Right alignment makes the amount end 18 pixels inside the right edge however long the figure
    // is.
    val totalAmtPaint   = Paint().apply { color = goldAccent; textSize = if (forThermalPrinter) 44f else 28f; isAntiAlias = true; typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD); textAlign = Paint.Align.RIGHT }

    // The amount baseline sits 4 or 2 pixels lower than the label's, because the amount is drawn
    // in a larger font.
    val totalCenterY = y + (if (forThermalPrinter) 62f else 48f)
    cv.drawText("\u1005\u102F\u1005\u102F\u1015\u1031\u102B\u1004\u103A\u1038 \u1000\u103B\u101E\u1004\u1037\u103A\u1004\u103D\u1031", left + 18f, y + (if (forThermalPrinter) 58f else 46f), totalLabelPaint)
    cv.drawText("${String.format(Locale.US, "%,d", trip.totalFare)} MMK", right - 18f, totalCenterY, totalAmtPaint)

    // The cursor jumps past the total box to the footer baseline.
    y += totalBoxH + (if (forThermalPrinter) 42f else 34f)

    // ── 11. Footer ────────────────────────────────────────────────────────
    val footerPaint = Paint().apply { color = textMuted; textSize = if (forThermalPrinter) 24f else 17f; isAntiAlias = true; textAlign = Paint.Align.CENTER }
    val footerStr   = "\u1000\u103B\u1031\u1038\u1007\u1030\u1038\u1010\u1004\u103A\u1015\u102B\u101E\u100A\u103A (Thank you for using our service!)"
    // CENTER alignment places the footer text's midpoint at half the bitmap width.
    cv.drawText(footerStr, width / 2f, y, footerPaint)

    return bmp
}
