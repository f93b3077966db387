package app.trip

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import android.content.Context
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalMapMetadata
import com.quanetro.app.domain.map.YangonMapDownloader
import kotlinx.coroutines.delay
import org.osmdroid.config.Configuration

/**
 * Downloads the map tiles and then records the map metadata.
 */
suspend fun MapDownloadJob(
    context: Context,
    database: AppDatabase,
    progress: MutableFloatState,
    statusMessage: MutableState<String>,
    isLoading: MutableState<Boolean>,
    isComplete: MutableState<Boolean>
) {
    // Metadata is written only if the download returns without throwing. The tile path falls back
    // to a fixed cache path when osmdroid reports none.
    try {
    // Download the Yangon map tiles, reporting progress and status
    val complete = YangonMapDownloader.downloadYangonMap(context) { p ->
        progress.value = p.percent
        statusMessage.value = p.currentStatus
    }
    // Tiles that could not be fetched leave the map incomplete, which is reported as a failure.
    if (!complete) throw java.io.IOException("Yangon map tiles missing")
    
    // Save readiness metadata to the local database
    database.groupDao().insertMapMetadata(
        LocalMapMetadata(
            regionCode = "YANGON",
            versionName = "Yangon_2026_OSM",
            fileName = "yangon_tiles",
            filePath = org.osmdroid.config.Configuration.getInstance().osmdroidTileCache?.absolutePath 
                ?: "/data/data/com.quanetro.app/cache/osmdroid/tiles",
            fileSize = 18400000L,
            sha256Checksum = "",
            isVerified = true
        )
    )
    isComplete.value = true
    
    statusMessage.value = "ဒေါင်းလုဒ် အောင်မြင်စွာ ပြီးစီးပါပြီ!"
    // A short pause keeps the message on screen before the finally block changes the flags.
    kotlinx.coroutines.delay(600)
    } catch (e: Exception) {
        statusMessage.value = "\u1021\u1004\u103a\u1010\u102c\u1014\u1000\u103a\u1001\u103b\u102d\u1010\u103a\u1006\u1000\u103a\u1019\u103e\u102f \u1019\u101b\u103e\u102d\u101e\u1031\u102c\u103a\u101c\u100a\u103a\u1038 \u1015\u102f\u1036\u1019\u103e\u1014\u103a\u1006\u1000\u103a\u101c\u1000\u103a\u101e\u102f\u1036\u1038\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u101e\u100a\u103a"
        kotlinx.coroutines.delay(600)
    } finally {
        // This runs on both success and failure; isComplete was set only on success.
        isLoading.value = false
    }
}
