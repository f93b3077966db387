package J1;

import com.google.zxing.BarcodeFormat;

/** Stand-in for com.google.zxing.BarcodeFormat (R8 name J1.a): the format the first commit reads. */
public final class a {
    public static final BarcodeFormat QR_CODE = BarcodeFormat.QR_CODE;

    private a() {
    }
}
