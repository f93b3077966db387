package i2;

import app.geo.ZawgyiConverter;

/** Stand-in for the R8 name i2.h_2, the app's text converter: a is ZawgyiConverter.convert. */
public final class h_2 {
    private h_2() {
    }

    public static String a(String text, boolean useZawgyi) {
        return ZawgyiConverter.convert(text, useZawgyi);
    }
}
