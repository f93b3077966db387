package J1;

import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;

import java.util.Map;

/**
 * Stand-in for com.google.zxing.MultiFormatReader (R8 name J1.h_2), member by member: c is
 * setHints, the field b stands for the reader list (null until hints are set), the method b is the
 * decode that follows (decodeWithState) and gives the result as a J1.m_2, reset is reset.
 */
public final class h_2 {
    private final MultiFormatReader reader = new MultiFormatReader();
    public Object b;

    public void c(Map hints) {
        reader.setHints(hints);
        b = reader;
    }

    public m_2 b(x.G0_2 bitmap) throws NotFoundException {
        return new m_2(reader.decodeWithState(bitmap.bitmap));
    }

    public void reset() {
        reader.reset();
    }
}
