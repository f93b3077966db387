package app.map;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.tileprovider.tilesource.XYTileSource;

/**
 * The OpenStreetMap tile source the maps draw from: osmdroid's MAPNIK, whose server the system
 * property quanetro.tiles.url can replace (its default is MAPNIK's own server). The source keeps
 * MAPNIK's name, so tiles already cached or downloaded for MAPNIK are found under it.
 */
public final class MapTileSource {
    public static final String URL_PROPERTY = "quanetro.tiles.url";

    private MapTileSource() {
    }

    public static OnlineTileSourceBase get() {
        OnlineTileSourceBase mapnik = TileSourceFactory.MAPNIK;
        String url = System.getProperty(URL_PROPERTY, "https://tile.openstreetmap.org/");
        return new XYTileSource(mapnik.name(), mapnik.getMinimumZoomLevel(), mapnik.getMaximumZoomLevel(),
                mapnik.getTileSizePixels(), mapnik.imageFilenameEnding(), new String[]{url},
                mapnik.getCopyrightNotice(), mapnik.getTileSourcePolicy());
    }
}
