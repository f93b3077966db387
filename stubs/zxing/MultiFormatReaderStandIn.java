package zxing;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

import java.util.Map;

/**
 * Stand-in for com.google.zxing.MultiFormatReader, member by member: setHints, decodeWithState and
 * reset hand on to the reader's members of those names; the field readers stands for its reader
 * list, which the real class keeps private (null until hints are set).
 */
public final class MultiFormatReaderStandIn {
    private final MultiFormatReader reader = new MultiFormatReader();
    public Object readers;

    public void setHints(Map hints) {
        reader.setHints(hints);
        readers = reader;
    }

    public Result decodeWithState(BinaryBitmap bitmap) throws NotFoundException {
        return reader.decodeWithState(bitmap);
    }

    public void reset() {
        reader.reset();
    }
}
