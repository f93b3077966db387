package x;

import com.google.zxing.BinaryBitmap;

/** Stand-in for com.google.zxing.BinaryBitmap (R8 name x.G0_2), built on a binarizer. */
public final class G0_2 {
    public final BinaryBitmap bitmap;

    public G0_2(N1.f_2 binarizer) {
        this.bitmap = new BinaryBitmap(binarizer.binarizer);
    }
}
