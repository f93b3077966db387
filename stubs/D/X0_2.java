package D;

/**
 * Stand-in for material3 OutlinedTextFieldDefaults (R8 name D.X0_2): d is colors(focusedTextColor,
 * unfocusedTextColor, focusedBorderColor, unfocusedBorderColor, cursorColor).
 */
public final class X0_2 {
    private X0_2() {
    }

    public static androidx.compose.material3.TextFieldColors d(Object focusedText, Object unfocusedText, Object focusedBorder,
            Object unfocusedBorder, Object cursor, androidx.compose.runtime.Composer composer, int changed) {
        return LicenseCalls.fieldColors(focusedText, unfocusedText, focusedBorder, unfocusedBorder, cursor, composer, 0);
    }
}
