package com.quanetro.app.domain.map

import android.content.Context
import com.quanetro.app.data.local.AppDatabase
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Singleton controller for managing offline map operations:
 * OSMDroid tile cache location, Room Map Metadata checks, and SHA256 integrity checksums.
 */
object MapManager {

    const val YANGON_REGION_CODE = "YANGON"
    const val YANGON_MAP_FILE_NAME = "yangon.map"

    /**
     * Checks that the local map file exists and is not empty and that
     * the Room metadata tables flag the map as verified.
     */
    suspend fun isMapAvailableAndVerified(context: Context): Boolean = withContext(Dispatchers.IO) {
        // A missing or zero-length file returns false before the database is opened, so metadata
        // alone is never enough here.
        val file = getMapFile(context)
        if (!file.exists() || file.length() == 0L) return@withContext false

        val database = AppDatabase.getDatabase(context)
        val metadata = database.groupDao().getMapMetadata(YANGON_REGION_CODE)
        // A region with no metadata row also counts as unavailable.
        return@withContext metadata != null && metadata.isVerified
    }

    /**
     * Checks if the offline map is downloaded (has downloaded tile datasets).
     */
    suspend fun isMapDownloaded(context: Context, database: AppDatabase): Boolean = withContext(Dispatchers.IO) {
        val metadata = database.groupDao().getMapMetadata(YANGON_REGION_CODE)
        // Verified metadata wins, and the tile database and directory checks below run only
        // without it.
        if (metadata != null && metadata.isVerified) return@withContext true

        // Query osmdroid native SqlTileWriter to report active cached tiles
        try {
            val tileWriter = org.osmdroid.tileprovider.modules.SqlTileWriter()
            val rowCount = tileWriter.getRowCount(org.osmdroid.tileprovider.tilesource.TileSourceFactory.MAPNIK.name())
            if (rowCount >= 10L) {
                return@withContext true
            }
        } catch (e: Exception) {
            // Fall through to the file-based check
        }

        // Check if osmdroid tile directory has entries
        val tileDir = getTileCacheDir(context)
        val mapnikDir = File(tileDir, "Mapnik")
        if (mapnikDir.exists()) {
            // Walks every depth under Mapnik and counts both .png and .png.tile files.
            val fileCount = mapnikDir.walkTopDown().filter { it.isTileImageFile() }.count()
            if (fileCount >= 5) return@withContext true
        }

        return@withContext false
    }

    /**
     * Verify a downloaded file's SHA256 integrity checksum.
     */
    suspend fun verifyChecksum(file: File, expectedSha256: String): Boolean = withContext(Dispatchers.IO) {
        if (!file.exists()) return@withContext false
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                var read: Int
                while (input.read(buffer).also { read = it } != -1) {
                    digest.update(buffer, 0, read)
                }
            }
            val bytes = digest.digest()
            // Each byte becomes two lowercase hex digits, negatives included (-1 gives "ff"), so a
            // SHA-256 digest yields 64 characters.
            val actualHex = bytes.joinToString("") { "%02x".format(it) }
            // The comparison ignores case, so an uppercase expected digest also matches.
            return@withContext actualHex.equals(expectedSha256, ignoreCase = true)
        } catch (e: Exception) {
            // Any read or digest error is reported as a mismatch instead of being thrown.
            return@withContext false
        }
    }

    /**
     * Returns the offline map file, creating its "maps" directory if needed.
     */
    fun getMapFile(context: Context): File {
        // Creates the directory even for read-only checks, but the returned file itself may not
        // exist.
        val osmDir = File(context.filesDir, "maps")
        if (!osmDir.exists()) {
            osmDir.mkdirs()
        }
        return File(osmDir, YANGON_MAP_FILE_NAME)
    }

    /**
     * Returns the native tile cache storage directory.
     */
    fun getTileCacheDir(context: Context): File {
        val baseDir = org.osmdroid.config.Configuration.getInstance().osmdroidTileCache
        // This fallback is used when the osmdroid configuration has no tile cache set.
        return baseDir ?: File(context.cacheDir, "osmdroid/tiles")
    }

    private fun File.isTileImageFile(): Boolean {
        return isFile && (name.endsWith(".png.tile") || name.endsWith(".png"))
    }
}
