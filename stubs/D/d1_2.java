package D;

/**
 * Stand-in for material3 OutlinedTextField (R8 name D.d1_2.a), in its compiled argument order. The
 * arguments that the default mask marks as defaults (enabled, readOnly, textStyle, the icons,
 * prefix, suffix, supporting text, isError, visualTransformation, maxLines, minLines, interaction
 * source, shape) get material3's own defaults back.
 */
public final class d1_2 {
    private d1_2() {
    }

    public static void a(String value, Object onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled, boolean readOnly,
            Object textStyle, Object label, Object placeholder, Object leadingIcon, Object trailingIcon, Object prefix, Object suffix,
            Object supportingText, boolean isError, Object visualTransformation,
            androidx.compose.foundation.text.KeyboardOptions keyboardOptions, androidx.compose.foundation.text.KeyboardActions keyboardActions,
            boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape,
            androidx.compose.material3.TextFieldColors colors, androidx.compose.runtime.Composer composer, int changed, int changed1,
            int changed2, int defaults) {
        LicenseCalls.outlinedTextField(value, onValueChange, modifier, label, placeholder, keyboardOptions, keyboardActions, singleLine,
                colors, composer, 0);
    }
}
