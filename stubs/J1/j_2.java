package J1;

import com.google.zxing.PlanarYUVLuminanceSource;

/**
 * Stand-in for com.google.zxing.PlanarYUVLuminanceSource (R8 name J1.j_2), built from a camera
 * frame as (yuv, dataWidth, dataHeight, width, height); R8 dropped the constants left = 0,
 * top = 0 and reverseHorizontal = false, which are put back here.
 */
public final class j_2 {
    public final PlanarYUVLuminanceSource source;

    public j_2(byte[] yuv, int dataWidth, int dataHeight, int width, int height) {
        this.source = new PlanarYUVLuminanceSource(yuv, dataWidth, dataHeight, 0, 0, width, height, false);
    }
}
