/*
 * Sends ESC/POS print jobs to a Bluetooth printer over an RFCOMM socket. Each of the three suspend
 * print methods runs on the IO dispatcher and checks the default adapter. It then connects to the
 * device by MAC address, writes one byte payload, waits briefly and closes the socket, returning a
 * Result instead of throwing. The payloads come from three builders: a raster encoder for bitmaps,
 * a text receipt built from a trip and its charges, and a fixed test page. The object holds no
 * state beyond the service UUID, so each call opens and closes its own connection.
 */
package com.quanetro.app.domain.printer

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import androidx.core.content.ContextCompat
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.data.local.entity.LocalTripCharge
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject

object BluetoothPrinterManager {

    /**
     * Service record UUID passed to createRfcommSocketToServiceRecord by every print method.
     */
    private val SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

    /**
     * Prints a receipt bitmap to a Bluetooth thermal printer.
     */
    suspend fun printReceiptBitmap(
        context: Context,
        macAddress: String,
        bitmap: Bitmap
    ): Result<Unit> = withContext(Dispatchers.IO) {
        // getDefaultAdapter returns null on hardware without Bluetooth. That case and a disabled
        // adapter return failures before any socket exists, so finally has nothing to close.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            ?: return@withContext Result.failure(Exception("Bluetooth not supported on this device"))

        if (!bluetoothAdapter.isEnabled) {
            return@withContext Result.failure(Exception("Bluetooth is turned off"))
        }

        var socket: BluetoothSocket? = null
        try {
            val device = bluetoothAdapter.getRemoteDevice(macAddress)
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID)
            
            // Discovery is cancelled first because an ongoing scan slows RFCOMM connections.
            // connect blocks until it succeeds or throws, which is why the work runs on
            // Dispatchers.IO.
            bluetoothAdapter.cancelDiscovery()
            
            socket.connect()
            val outputStream = socket.outputStream

            // Converting bitmap to ESC/POS raw formatted bytes
            val printData = bitmapToEscPosBytes(bitmap, paperWidthPx = 384)
            
            // Send the data in chunks, pausing after each one
            val chunkSize = 1024
            // A 768x1000 bitmap encodes to 24100 bytes. The loop writes 23 chunks of 1024 and a
            // final chunk of 548, flushing and pausing 20 ms after each chunk to pace the
            // printer's input.
            var offset = 0
            while (offset < printData.size) {
                val writeSize = minOf(chunkSize, printData.size - offset)
                outputStream.write(printData, offset, writeSize)
                outputStream.flush()
                offset += writeSize
                delay(20)
            }

            // Waits before finally closes the socket, giving the printer time to take in the last
            // bytes. An exception from connect or any write instead becomes Result.failure.
            delay(600)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        } finally {
            try {
                // Close errors are swallowed so they never replace the Result already chosen.
                socket?.close()
            } catch (e: Exception) {
                // Ignore closing errors
            }
        }
    }

    /**
     * Sends the trip receipt as ESC/POS commands to a Bluetooth thermal printer.
     */
    suspend fun printTripReceipt(
        context: Context,
        macAddress: String,
        trip: LocalTrip,
        driverName: String,
        carPlateNumber: String,
        startLocation: String,
        endLocation: String,
        charges: List<LocalTripCharge> = emptyList()
    ): Result<Unit> = withContext(Dispatchers.IO) {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            ?: return@withContext Result.failure(Exception("Bluetooth not supported on this device"))

        if (!bluetoothAdapter.isEnabled) {
            return@withContext Result.failure(Exception("Bluetooth is turned off"))
        }

        var socket: BluetoothSocket? = null
        try {
            val device = bluetoothAdapter.getRemoteDevice(macAddress)
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID)
            
            bluetoothAdapter.cancelDiscovery()
            
            socket.connect()
            val outputStream = socket.outputStream

            // Construct ESC/POS print payload
            val printData = buildReceiptEscPosBytes(trip, driverName, carPlateNumber, startLocation, endLocation, charges)
            // The text receipt goes out in a single write, with no chunking.
            outputStream.write(printData)
            outputStream.flush()

            delay(500)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        } finally {
            try {
                socket?.close()
            } catch (e: Exception) {
                // Ignore closing errors
            }
        }
    }

    /**
     * Sends test text to verify printer connectivity and print capabilities.
     */
    suspend fun testPrint(
        context: Context,
        macAddress: String
    ): Result<Unit> = withContext(Dispatchers.IO) {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            ?: return@withContext Result.failure(Exception("Bluetooth not supported"))

        if (!bluetoothAdapter.isEnabled) {
            return@withContext Result.failure(Exception("Bluetooth is turned off"))
        }

        var socket: BluetoothSocket? = null
        try {
            val device = bluetoothAdapter.getRemoteDevice(macAddress)
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID)
            
            bluetoothAdapter.cancelDiscovery()
            socket.connect()

            val outputStream = socket.outputStream
            // The test page uses the same connect, write, wait and close sequence as the receipt
            // path.
            val testData = buildTestEscPosBytes()
            outputStream.write(testData)
            outputStream.flush()

            delay(400)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        } finally {
            try {
                socket?.close()
            } catch (e: Exception) {
                // Ignore
            }
        }
    }

    /**
     * Scales a bitmap to the paper width and converts it into monochrome 1-bit
     * ESC/POS raster data, written in slices of up to 48 rows.
     */
    fun bitmapToEscPosBytes(bitmap: Bitmap, paperWidthPx: Int = 384): ByteArray {
        // Scale the bitmap to the paper width, keeping the aspect ratio
        val aspectRatio = bitmap.height.toFloat() / bitmap.width.toFloat()
        // The height follows the source ratio. For a 768x1000 bitmap the ratio is 1000/768 ≈
        // 1.302, and 384 × 1.302 truncates to 500 rows.
        val targetHeight = (paperWidthPx * aspectRatio).toInt()
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, paperWidthPx, targetHeight, true)

        // Rounds up to whole bytes of 8 pixels, so 384 px gives 48 bytes per row.
        val widthInBytes = (paperWidthPx + 7) / 8
        val stream = ByteArrayOutputStream()

        // ESC @ resets the printer before the image.
        stream.write(byteArrayOf(0x1B, 0x40))

        // ESC 3 0 sets line spacing to zero so consecutive raster slices print without gaps.
        stream.write(byteArrayOf(0x1B, 0x33, 0x00))

        // Process the image in slices of up to 48 rows
        val sliceMaxH = 48
        var y = 0
        while (y < targetHeight) {
            // With 500 rows this gives ten slices of 48 rows and a last slice of 20.
            val currentSliceH = minOf(sliceMaxH, targetHeight - y)

            // GS v 0 raster header in normal mode, followed by width in bytes and height in rows,
            // each as low byte then high byte. For 48 bytes by 48 rows the values are 48,0,48,0.
            stream.write(byteArrayOf(0x1D, 0x76, 0x30, 0x00, widthInBytes.toByte(), (widthInBytes shr 8).toByte(), currentSliceH.toByte(), (currentSliceH shr 8).toByte()))

            // Pack 8 pixels per byte, leftmost pixel in the highest bit
            for (row in 0 until currentSliceH) {
                val pixelY = y + row
                for (byteIdx in 0 until widthInBytes) {
                    var b = 0
                    for (bitIdx in 0 until 8) {
                        val pixelX = byteIdx * 8 + bitIdx
                        // Only false when the width is not a multiple of 8. The padding bits then
                        // stay 0 and print white.
                        if (pixelX < paperWidthPx) {
                            val pixel = scaledBitmap.getPixel(pixelX, pixelY)
                            val r = android.graphics.Color.red(pixel)
                            val g = android.graphics.Color.green(pixel)
                            val blue = android.graphics.Color.blue(pixel)
                            // Weighted RGB luminance in the range 0..255; alpha is ignored. Mid
                            // gray (128,128,128) falls below the threshold and prints black, while
                            // (170,170,170) stays white.
                            val luminance = (r * 0.299 + g * 0.587 + blue * 0.114)

                            // Pixels with luminance below 165 are printed black
                            if (luminance < 165) {
                                // Example: dark pixels at offsets 0 and 2 within a byte set 0x80
                                // and 0x20, giving 0xA0.
                                b = b or (1 shl (7 - bitIdx))
                            }
                        }
                    }
                    // Each slice holds widthInBytes × currentSliceH data bytes after its header,
                    // written row by row from top to bottom.
                    stream.write(b)
                }
            }
            y += currentSliceH
        }

        // ESC d 3 feeds three lines, then GS V 66 0 cuts the paper.
        stream.write(byteArrayOf(0x1B, 0x64, 0x03, 0x1D, 0x56, 0x42, 0x00))

        // Recycle the scaled bitmap if it is a separate copy
        if (scaledBitmap != bitmap && !scaledBitmap.isRecycled) {
            // createScaledBitmap can return the input itself when the size already matches. The
            // identity check keeps the caller's bitmap from being recycled.
            scaledBitmap.recycle()
        }

        // The 768x1000 example totals 5 setup bytes, 11 headers of 8 bytes, 500 × 48 image bytes
        // and 7 trailing bytes, which is 24100.
        return stream.toByteArray()
    }

    /**
     * Lists every bonded device, not only printers, and shows a null name as "Unknown Device". A
     * missing or disabled adapter, or any exception thrown while reading bondedDevices, yields an
     * empty list. The suppression only silences lint; this method checks no permission itself.
     */
    @SuppressLint("MissingPermission")
    fun getPairedPrinters(context: Context): List<BluetoothDeviceInfo> {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter() ?: return emptyList()
        if (!bluetoothAdapter.isEnabled) return emptyList()

        return try {
            val bondedDevices = bluetoothAdapter.bondedDevices
            bondedDevices?.map {
                BluetoothDeviceInfo(it.name ?: "Unknown Device", it.address)
            } ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun hasBluetoothPermission(context: Context): Boolean {
        // From API 31 (VERSION_CODES.S) the runtime BLUETOOTH_CONNECT permission is checked; older
        // versions use BLUETOOTH.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun format2Columns(left: String, right: String, width: Int = 32): String {
        // Pads so the right text ends at the width: "Base Fare" (9 chars) and "120" (3 chars) get
        // 20 spaces, for 32 in total. When the combined text is too long, a single space is used
        // and the line exceeds the width.
        val spaceCount = width - left.length - right.length
        val spaces = " ".repeat(if (spaceCount < 1) 1 else spaceCount)
        return "$left$spaces$right"
    }

    private fun buildReceiptEscPosBytes(
        trip: LocalTrip,
        driverName: String,
        carPlateNumber: String,
        startLocation: String,
        endLocation: String,
        charges: List<LocalTripCharge> = emptyList()
    ): ByteArray {
        fun write(stream: ByteArrayOutputStream, vararg codes: Int) {
            for (code in codes) {
                stream.write(code)
            }
        }

        fun writeText(stream: ByteArrayOutputStream, text: String) {
            // Kotlin's toByteArray encodes UTF-8, so non-ASCII characters take several bytes.
            stream.write(text.toByteArray())
        }

        fun writeLine(stream: ByteArrayOutputStream, text: String = "") {
            writeText(stream, "$text\n")
        }

        val stream = ByteArrayOutputStream()

        // Uses the default locale, so month abbreviations and AM/PM follow the device language.
        val formatter = SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.getDefault())
        val dateStr = formatter.format(Date(trip.startTime))
        // Locale.US keeps a dot as the decimal separator, so 12345 m prints as 12.35.
        val distanceKm = String.format(Locale.US, "%.2f", trip.totalDistanceMeters / 1000.0)
        val durationMinutes = "${trip.durationSeconds / 60}${trip.durationSeconds % 60}"

        // Reset ESC @
        write(stream, 0x1B, 0x40)

        // Align Center (ESC a 1) and Bold (ESC ! 24)
        write(stream, 0x1B, 0x61, 0x01)
        // ESC ! 0x18 sets the emphasized and double-height mode bits; ESC ! 0 afterwards returns
        // to normal text.
        write(stream, 0x1B, 0x21, 0x18)
        writeLine(stream, "TAXI TRIP SLIP")
        write(stream, 0x1B, 0x21, 0x00)
        // The 32 dashes match the default width used by format2Columns.
        writeLine(stream, "--------------------------------")

        // Align Left (ESC a 0)
        write(stream, 0x1B, 0x61, 0x00)
        writeLine(stream, "Slip No : ${trip.tripId}")
        writeLine(stream, "Date    : $dateStr")
        // A blank driver name prints as a dash.
        writeLine(stream, "Driver  : ${if (driverName.isBlank()) "-" else driverName}")
        writeLine(stream, "${if (carPlateNumber.isBlank()) "-" else carPlateNumber}")
        writeLine(stream, "--------------------------------")

        writeLine(stream, "From: $startLocation")
        writeLine(stream, "$endLocation")
        writeLine(stream, "Dist: $distanceKm  Time: $durationMinutes")

        // Battery details
        if (trip.fareConfigSnapshot.isNotBlank() && trip.fareConfigSnapshot != "{}") {
            // The snapshot is parsed as JSON, and missing battery fields default to -1. The
            // battery line prints only when both start and end are present. Parse errors are
            // swallowed, so a malformed snapshot just omits the line.
            try {
                val json = JSONObject(trip.fareConfigSnapshot)
                val startBat = json.optInt("batteryStart", -1)
                val endBat = json.optInt("batteryEnd", -1)
                val used = json.optInt("batteryUsed", 0)
                val isCharging = json.optBoolean("isCharging", false)
                if (startBat != -1 && endBat != -1) {
                    // The charging form applies only when end is at or above start. Otherwise the
                    // used percent is appended: start 80, end 65 and used 15 print as 80%->65%
                    // (-15%).
                    val batLine = if (isCharging && endBat >= startBat) {
                        "Battery : $startBat%->$endBat"
                    } else {
                        "Battery : $startBat%->$endBat% (-$used%)"
                    }
                    writeLine(stream, batLine)
                }
            } catch (e: Exception) {}
        }

        writeLine(stream, "--------------------------------")

        // Items
        writeLine(stream, format2Columns("Base Fare", String.format(Locale.US, "%d", trip.baseFare)))
        writeLine(stream, format2Columns("Distance Fare", String.format(Locale.US, "%d", trip.distanceFare)))
        // Shown when either the waiting fare or the waiting time is positive. Minutes use integer
        // division, so 150 s shows as 2.
        if (trip.waitingFare > 0 || trip.waitingTimeSeconds > 0) {
            writeLine(stream, format2Columns("Wait (${trip.waitingTimeSeconds/60}", "+" + String.format(Locale.US, "%d", trip.waitingFare)))
        }

        // Itemized charges replace the lump sum, each printing amount × quantity (50 × 2 prints as
        // +100). additionalChargesTotal is printed as one line only when the list is empty and the
        // total is positive.
        if (charges.isNotEmpty()) {
            charges.forEach {
                writeLine(stream, format2Columns("+ ${it.title}", "+" + String.format(Locale.US, "%d", it.amount * it.quantity)))
            }
        } else if (trip.additionalChargesTotal > 0) {
            writeLine(stream, format2Columns("Extra Charges", "+" + String.format(Locale.US, "%d", trip.additionalChargesTotal)))
        }

        writeLine(stream, "================================")

        // Double width and height (ESC ! 48)
        write(stream, 0x1B, 0x21, 0x30)
        // Printed after ESC ! 0x30, which doubles width and height, so each character takes two
        // columns.
        writeLine(stream, "TOTAL: ${String.format(Locale.US, "%d", trip.totalFare)}")
        // Resets to normal text before the closing rule.
        write(stream, 0x1B, 0x21, 0x00)
        writeLine(stream, "================================")

        // Footer
        write(stream, 0x1B, 0x61, 0x01)
        writeLine(stream, "Thank you for choosing our service!")
        writeLine(stream, "Safe travels!")
        // Two blank lines feed extra paper before the cut command.
        writeLine(stream, "")
        writeLine(stream, "")

        // Cut paper (GS V 66 0)
        write(stream, 0x1D, 0x56, 0x42, 0x00)

        return stream.toByteArray()
    }

    /**
     * Fixed layout except for a timestamp taken when the bytes are built; no trip data is
     * involved.
     */
    private fun buildTestEscPosBytes(): ByteArray {
        fun write(stream: ByteArrayOutputStream, vararg codes: Int) {
            for (code in codes) {
                stream.write(code)
            }
        }

        fun writeLine(stream: ByteArrayOutputStream, text: String) {
            stream.write("$text\n".toByteArray())
        }

        val stream = ByteArrayOutputStream()

        // Initialize ESC @
        write(stream, 0x1B, 0x40)
        
        // Align Center and Bold ESC ! 24
        write(stream, 0x1B, 0x61, 0x01)
        write(stream, 0x1B, 0x21, 0x18)
        writeLine(stream, "BLUETOOTH PRINTER TEST")
        write(stream, 0x1B, 0x21, 0x00)
        
        writeLine(stream, "--------------------------------")
        writeLine(stream, "Bluetooth Thermal Printer is")
        writeLine(stream, "SUCCESSFULLY CONNECTED!")
        
        val formatter = SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a", Locale.getDefault())
        val dateStr = formatter.format(Date())
        writeLine(stream, dateStr)
        writeLine(stream, "--------------------------------")
        writeLine(stream, "")
        writeLine(stream, "")
        
        // Cut paper (GS V B 0)
        write(stream, 0x1D, 0x56, 0x42, 0x00)

        return stream.toByteArray()
    }
}
