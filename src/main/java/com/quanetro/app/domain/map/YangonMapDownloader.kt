package com.quanetro.app.domain.map

import android.content.Context
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Background downloader for native OpenStreetMap (OSMDroid) tiles representing Yangon.
 * Downloads directly into the native osmdroid tile cache database, making maps available for local offline rendering!
 */
object YangonMapDownloader {

    // Bounding box coordinates for Yangon City
    private const val MIN_LAT = 16.75
    private const val MAX_LAT = 16.91
    private const val MIN_LON = 96.11
    private const val MAX_LON = 96.20

    // OpenStreetMap Tile Regions for Yangon (Zoom Levels 13, 14, 15, 16)
    private val ZOOM_LEVELS = listOf(13, 14, 15, 16)

    /**
     * Downloads native OpenStreetMap tiles directly into the native OSMDroid tile cache database.
     * Reports progress after each tile.
     */
    suspend fun downloadYangonMap(
        context: Context,
        onProgress: (DownloadProgress) -> Unit
    ): Boolean = withContext(Dispatchers.IO) {
        // Initialize the native tile cache writer
        val sqlTileWriter = org.osmdroid.tileprovider.modules.SqlTileWriter()
        try {
            // Runs before the loop so the exists() checks below can see tiles imported from the
            // file cache.
            sqlTileWriter.importFromFileCache(true)
        } catch (e: Exception) {
            // Ignore file cache import errors
        }

        val tilesToDownload = mutableListOf<Triple<Int, Int, Int>>()

        ZOOM_LEVELS.forEach { z ->
            val minX = lonToTileX(MIN_LON, z)
            val maxX = lonToTileX(MAX_LON, z)
            // Tile Y grows southward, so the northern MAX_LAT gives the smallest Y.
            val minY = latToTileY(MAX_LAT, z)
            val maxY = latToTileY(MIN_LAT, z)

            // Both ranges are inclusive; at zoom 13, longitudes 96.11 to 96.20 give x 6283 to
            // 6285, which is three columns.
            for (x in minX..maxX) {
                for (y in minY..maxY) {
                    tilesToDownload.add(Triple(z, x, y))
                }
            }
        }

        val totalTiles = tilesToDownload.size
        var downloadedTiles = 0

        // Tiles are fetched one at a time in zoom order, so each missing tile can wait up to two 8
        // s timeouts.
        for ((z, x, y) in tilesToDownload) {
            val tileIndex = org.osmdroid.util.MapTileIndex.getTileIndex(z, x, y)

            // If tile is already cached in the native osmdroid cache, skip
            val isCached = try {
                sqlTileWriter.exists(org.osmdroid.tileprovider.tilesource.TileSourceFactory.MAPNIK, tileIndex)
            } catch (e: Exception) {
                // A failed lookup is treated as not cached, so that tile is fetched again.
                false
            }

            if (!isCached) {
                // Download the real map tile image from OpenStreetMap servers with a valid User-Agent
                val url = "${System.getProperty(app.map.MapTileSource.URL_PROPERTY, "https://tile.openstreetmap.org/")}$z/$x/$y.png"
                var connection: java.net.HttpURLConnection? = null
                try {
                    connection = URL(url).openConnection() as java.net.HttpURLConnection
                    connection.apply {
                        requestMethod = "GET"
                        connectTimeout = 8000 // 8s timeout
                        readTimeout = 8000
                        setRequestProperty("User-Agent", "QuaneTroApp-Yangon/1.0.9 (support@app.example)")
                    }

                    val code = connection.responseCode
                    // Any other status code leaves the tile unsaved, with no retry.
                    if (code == java.net.HttpURLConnection.HTTP_OK) {
                        val bytes = connection.inputStream.use { it.readBytes() }
                        // An empty body is never written to the cache.
                        if (bytes.isNotEmpty()) {
                            // Save this REAL tile bitmap directly into the native osmdroid SqlTileWriter!
                            java.io.ByteArrayInputStream(bytes).use { stream ->
                                sqlTileWriter.saveFile(
                                    org.osmdroid.tileprovider.tilesource.TileSourceFactory.MAPNIK,
                                    tileIndex,
                                    stream,
                                    null
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Skip this tile if network error occurs
                } finally {
                    connection?.disconnect()
                }
            }

            // Cached, failed and saved tiles are all counted, so percent reaches 1.0 whenever the
            // loop ends.
            downloadedTiles++
            val progressPercent = downloadedTiles.toFloat() / totalTiles
            onProgress(
                DownloadProgress(
                    downloadedCount = downloadedTiles,
                    totalCount = totalTiles,
                    percent = progressPercent,
                    currentStatus = "ရန်ကုန်မြေပုံ အချက်အလက်များ သိမ်းဆည်းနေသည် ($downloadedTiles / $totalTiles)"
                )
            )

        }

        // Returned once every tile has been attempted: true only when each one is now cached.
        tilesToDownload.all { (z, x, y) ->
            sqlTileWriter.exists(org.osmdroid.tileprovider.tilesource.TileSourceFactory.MAPNIK, org.osmdroid.util.MapTileIndex.getTileIndex(z, x, y))
        }
    }

    // Tile coordinate math helpers
    fun lonToTileX(lon: Double, zoom: Int): Int {
        // For example, lon 96.11 at zoom 13 gives (276.11 / 360) * 8192 ≈ 6283.04, which floors to
        // 6283.
        return Math.floor((lon + 180.0) / 360.0 * (1 shl zoom)).toInt()
    }

    fun latToTileY(lat: Double, zoom: Int): Int {
        val latRad = Math.toRadians(lat)
        // The result is floored, so any latitude inside a tile maps to that tile's row.
        return Math.floor(
            (1.0 - Math.log(Math.tan(latRad) + 1.0 / Math.cos(latRad)) / Math.PI) / 2.0 * (1 shl zoom)
        ).toInt()
    }
}
