package J1;

import com.google.zxing.DecodeHintType;

/** Stand-in for com.google.zxing.DecodeHintType (R8 name J1.d_2): the two hints the first commit sets. */
public final class d_2 {
    public static final DecodeHintType CHARACTER_SET = DecodeHintType.CHARACTER_SET;
    public static final DecodeHintType POSSIBLE_FORMATS = DecodeHintType.POSSIBLE_FORMATS;

    private d_2() {
    }
}
