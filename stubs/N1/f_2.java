package N1;

import com.google.zxing.common.HybridBinarizer;

/** Stand-in for com.google.zxing.common.HybridBinarizer (R8 name N1.f_2), built on a luminance source. */
public final class f_2 {
    public final HybridBinarizer binarizer;

    public f_2(J1.j_2 luminanceSource) {
        this.binarizer = new HybridBinarizer(luminanceSource.source);
    }
}
