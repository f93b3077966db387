package J1;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

import java.util.Map;

/**
 * Stand-in for com.google.zxing.MultiFormatReader (R8 name J1.h_2), member by member: c is
 * setHints, the field b stands for the reader list (null until hints are set), the method b is the
 * decode that follows (decodeWithState), reset is reset.
 */
public final class h_2 {
    private final MultiFormatReader reader = new MultiFormatReader();
    public Object b;

    public void c(Map hints) {
        reader.setHints(hints);
        b = reader;
    }

    public Result b(BinaryBitmap bitmap) throws NotFoundException {
        return reader.decodeWithState(bitmap);
    }

    public void reset() {
        reader.reset();
    }
}
