/*
 * Runs one of three kinds of work when invoked as a no-argument callback, chosen by kind and
 * acting on the single stored target. Kind 0 may set a MutableState to TRUE. Kinds 1-7 write a new
 * Pair of two fixed strings into a MutableState. Any other kind tries up to three Android settings
 * screens in turn and shows a Toast if all of them fail. Every string passes through
 * ZawgyiConverter.convert with the stored flag. The two constructors decide target's type: one
 * stores a Context and kind 8, the other a MutableState with the caller's kind.
 */
package app.dialog;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;
import app.geo.ZawgyiConverter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.Unit;

/**
 * Action whose behaviour is chosen by kind. The runtime type of target must match kind, or the
 * cast in invoke throws ClassCastException. Every path returns Unit.INSTANCE.
 */
public final class InfoDialogAction implements Function0<Object> {
    // 0 shows the waiting dialog, 1-7 fill the info dialog, any other value opens the battery settings
    public final int kind;
    /**
     * Cast to MutableState for kinds 0-7 and to Context otherwise, at the start of each branch;
     * nothing checks its type at construction.
     */
    public final Object target;
    /**
     * Final, so each instance converts all its text with one fixed flag value, and a caller
     * needing the other value builds a new instance. For kind 0 it also decides whether any write
     * happens at all.
     */
    public final boolean flag;

    /**
     * Used for the settings path: kind 8 falls to the default branch, which casts target to
     * Context.
     */
    public InfoDialogAction(Context context, boolean isZaw) {
        this.kind = 8;
        this.target = context;
        this.flag = isZaw;
    }

    @Override
    public Object invoke() {
        // Read once and returned from every branch, including the settings branch after all
        // attempts fail.
        Object unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // The cast runs before the null check. A target of the wrong type throws
                // ClassCastException first, while a null target passes the cast and is then
                // rejected by checkNotNullParameter, which reports the given string as the
                // parameter name.
                MutableState showWaitingConfirmDialog = (MutableState) target;
                boolean isZaw = flag;
                Intrinsics.checkNotNullParameter(showWaitingConfirmDialog, "$showWaitingConfirmDialog$delegate");
                // Only TRUE is ever written here: with flag false the call changes nothing and the
                // state keeps its previous value. ResetDialogState kinds 0 and 6 write FALSE to a
                // state checked under this same name.
                if (isZaw) showWaitingConfirmDialog.setValue(Boolean.TRUE);
                return unit;
            case 1:
                MutableState infoDialogData = (MutableState) target;
                Intrinsics.checkNotNullParameter(infoDialogData, "$infoDialogData$delegate");
                // Writes a new Pair built from two converted strings, in this order. Cases 2-7
                // repeat this pattern with other text. Each string goes through ZawgyiConverter
                // with flag, so all dialog text follows the same flag.
                infoDialogData.setValue(new Pair(
                        ZawgyiConverter.convert("\u101a\u102c\u1009\u103a\u1019\u1031\u102c\u1004\u103a\u1038\u1014\u103e\u1004\u1037\u103a \u1000\u102c\u1038\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a", flag),
                        ZawgyiConverter.convert("\u1001\u101b\u102e\u1038\u1005\u1009\u103a \u1005\u101c\u1005\u103a\u1018\u1031\u102c\u1000\u103a\u1001\u103b\u102c\u1014\u103e\u1004\u1037\u103a \u1015\u101b\u1004\u103a\u1010\u102c\u1005\u101c\u1005\u103a\u1010\u103d\u1004\u103a \u1011\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038\u1015\u103c\u101e\u101b\u1014\u103a \u1016\u103c\u1005\u103a\u1015\u102b\u101e\u100a\u103a\u104b \u1019\u1011\u100a\u1037\u103a\u1011\u102c\u1038\u1015\u102b\u1000 '-' \u101f\u102f \u1021\u101c\u102d\u102f\u1021\u101c\u103b\u1031\u102c\u1000\u103a \u1015\u103c\u101e\u1015\u1031\u1038\u1019\u100a\u103a\u1016\u103c\u1005\u103a\u1015\u102b\u101e\u100a\u103a\u104b", flag)
                ));
                // Each case returns at once, so no case falls through into the next.
                return unit;
            // Cases 2-7 differ from case 1 only in the two strings. Each invoke converts both
            // strings again and builds a fresh Pair, with first and second in the order shown.
            case 2:
                MutableState infoDialogData2 = (MutableState) target;
                Intrinsics.checkNotNullParameter(infoDialogData2, "$infoDialogData$delegate");
                infoDialogData2.setValue(new Pair(
                        ZawgyiConverter.convert("\u1019\u1031\u102c\u1004\u103a\u1038\u1014\u103e\u1004\u103a\u1019\u103e\u102f\u1014\u103e\u1004\u1037\u103a \u101e\u1010\u102d\u1015\u1031\u1038\u1001\u103b\u1000\u103a \u1005\u1014\u1005\u103a", flag),
                        ZawgyiConverter.convert("\u1001\u101b\u102e\u1038\u1005\u1009\u103a\u101b\u1015\u103a\u1014\u102c\u1038\u1011\u102c\u1038\u1001\u103b\u102d\u1014\u103a (\u101e\u102d\u102f\u1037) \u1005\u1031\u102c\u1004\u1037\u103a\u1006\u102d\u102f\u1004\u103a\u1038\u1001\u103b\u102d\u1014\u103a\u1021\u1010\u103d\u1004\u103a\u1038 \u1000\u102c\u1038\u101b\u103d\u1031\u1037\u101c\u103b\u102c\u1038\u1015\u102b\u1000 \u101e\u1010\u102d\u1015\u1031\u1038\u101e\u1036\u1019\u103c\u100a\u103a\u1005\u1031\u1001\u103c\u1004\u103a\u1038\u1014\u103e\u1004\u1037\u103a \u1005\u1001\u101b\u1004\u103a\u1015\u102d\u1010\u103a\u1011\u102c\u1038\u1005\u1009\u103a \u1021\u101e\u1036\u1016\u103c\u1004\u1037\u103a \u1021\u101e\u102d\u1015\u1031\u1038\u1001\u103c\u1004\u103a\u1038\u1019\u103b\u102c\u1038 \u1016\u103c\u1005\u103a\u1015\u102b\u101e\u100a\u103a\u104b", flag)
                ));
                return unit;
            case 3:
                MutableState infoDialogData3 = (MutableState) target;
                Intrinsics.checkNotNullParameter(infoDialogData3, "$infoDialogData$delegate");
                infoDialogData3.setValue(new Pair(
                        ZawgyiConverter.convert("\u1042\u1044\u1014\u102c\u101b\u102e \u1018\u1000\u103a\u1011\u101b\u102e\u1014\u103e\u1004\u1037\u103a \u1005\u1000\u103a\u1021\u1015\u1030\u1001\u103b\u102d\u1014\u103a \u1011\u102d\u1014\u103a\u1038\u100a\u103e\u102d\u1001\u103c\u1004\u103a\u1038", flag),
                        ZawgyiConverter.convert("\u1010\u1005\u103a\u1014\u1031\u1037\u101c\u102f\u1036\u1038 \u1000\u102c\u1038\u1015\u1031\u102b\u103a\u1010\u103d\u1004\u103a \u1019\u102e\u1010\u102c\u1016\u103d\u1004\u1037\u103a\u1019\u1031\u102c\u1004\u103a\u1038\u1014\u103e\u1004\u103a\u101b\u102c\u1010\u103d\u1004\u103a \u1016\u102f\u1014\u103a\u1038\u1021\u1015\u1030\u1019\u1010\u1000\u103a\u1005\u1031\u101b\u1014\u103a\u1014\u103e\u1004\u1037\u103a \u1018\u1000\u103a\u1011\u101b\u102e\u1010\u102c\u101b\u103e\u100a\u103a\u1001\u1036\u1005\u1031\u101b\u1014\u103a \u1005\u1019\u1010\u103a\u1011\u102d\u1014\u103a\u1038\u100a\u103e\u102d\u1019\u103e\u102f \u1005\u1014\u1005\u103a\u1019\u103b\u102c\u1038 \u1016\u103c\u1005\u103a\u1015\u102b\u101e\u100a\u103a\u104b", flag)
                ));
                return unit;
            case 4:
                MutableState infoDialogData4 = (MutableState) target;
                Intrinsics.checkNotNullParameter(infoDialogData4, "$infoDialogData$delegate");
                infoDialogData4.setValue(new Pair(
                        ZawgyiConverter.convert("\u1018\u1000\u103a\u1011\u101b\u102e \u1001\u103b\u103d\u1031\u1010\u102c\u1019\u103e\u102f \u1000\u1004\u103a\u1038\u101c\u103d\u1010\u103a\u1001\u103d\u1004\u1037\u103a", flag),
                        ZawgyiConverter.convert("\u1016\u102f\u1014\u103a\u1038\u1005\u1001\u101b\u1004\u103a \u1015\u102d\u1010\u103a\u1011\u102c\u1038\u1001\u103b\u102d\u1014\u103a (\u101e\u102d\u102f\u1037) \u1021\u1001\u103c\u102c\u1038 app \u1019\u103b\u102c\u1038 \u101e\u102f\u1036\u1038\u1014\u1031\u1001\u103b\u102d\u1014\u103a\u1010\u103d\u1004\u103a \u1016\u102f\u1014\u103a\u1038\u104f Battery Optimization \u1005\u1014\u1005\u103a\u1000\u103c\u1031\u102c\u1004\u1037\u103a \u1019\u102e\u1010\u102c\u1014\u103e\u1004\u1037\u103a GPS \u101b\u1015\u103a\u1010\u1014\u1037\u103a\u1019\u101e\u103d\u102c\u1038\u1005\u1031\u101b\u1014\u103a '\u1000\u1014\u1037\u103a\u101e\u1010\u103a\u1001\u103b\u1000\u103a\u1019\u101b\u103e\u102d (Unrestricted)' \u1001\u103d\u1004\u1037\u103a\u1015\u103c\u102f\u1015\u1031\u1038\u1011\u102c\u1038\u101b\u1014\u103a \u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a\u104b", flag)
                ));
                return unit;
            case 5:
                MutableState infoDialogData5 = (MutableState) target;
                Intrinsics.checkNotNullParameter(infoDialogData5, "$infoDialogData$delegate");
                infoDialogData5.setValue(new Pair(
                        ZawgyiConverter.convert("\u1018\u101c\u1030\u1038\u1010\u102f\u101e\u103a \u1015\u101b\u1004\u103a\u1010\u102c \u1006\u1000\u103a\u1010\u1004\u103a", flag),
                        ZawgyiConverter.convert("\u1001\u101b\u102e\u1038\u1005\u1009\u103a\u1015\u103c\u102e\u1038\u1006\u102f\u1036\u1038\u101e\u100a\u1037\u103a\u1021\u1001\u102b \u1005\u101c\u1005\u103a\u1018\u1031\u102c\u1000\u103a\u1001\u103b\u102c\u1021\u102c\u1038 Thermal Bluetooth Printer (58mm/80mm) \u1016\u103c\u1004\u1037\u103a \u1010\u102d\u102f\u1000\u103a\u101b\u102d\u102f\u1000\u103a\u1011\u102f\u1010\u103a\u101a\u1030\u1014\u102d\u102f\u1004\u103a\u101b\u1014\u103a \u1001\u103b\u102d\u1010\u103a\u1006\u1000\u103a\u1011\u102c\u1038\u101e\u1031\u102c \u1015\u101b\u1004\u103a\u1010\u102c\u1000\u102d\u102f \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1005\u1019\u103a\u1038\u101e\u1015\u103a\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u101e\u100a\u103a\u104b", flag)
                ));
                return unit;
            case 6:
                MutableState infoDialogData6 = (MutableState) target;
                Intrinsics.checkNotNullParameter(infoDialogData6, "$infoDialogData$delegate");
                infoDialogData6.setValue(new Pair(
                        ZawgyiConverter.convert("\u1021\u1031\u102c\u1037\u1016\u103a\u101c\u102d\u102f\u1004\u103a\u1038 \u1019\u103c\u1031\u1015\u102f\u1036\u1019\u103b\u102c\u1038 \u1005\u102e\u1019\u1036\u1001\u1014\u1037\u103a\u1001\u103d\u1032\u1019\u103e\u102f", flag),
                        ZawgyiConverter.convert("\u1021\u1004\u103a\u1010\u102c\u1014\u1000\u103a\u1019\u101b\u103e\u102d\u1018\u1032 \u1019\u102e\u1010\u102c\u1005\u1014\u1005\u103a\u1014\u103e\u1004\u1037\u103a \u101c\u1019\u103a\u1038\u1000\u103c\u1031\u102c\u1004\u103a\u1038\u1019\u103b\u102c\u1038\u1000\u102d\u102f \u1021\u1015\u103c\u100a\u1037\u103a\u1021\u101d \u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u1014\u102d\u102f\u1004\u103a\u101b\u1014\u103a \u1019\u103c\u102d\u102f\u1037\u1021\u101c\u102d\u102f\u1000\u103a \u1019\u103c\u1031\u1015\u102f\u1036\u1016\u102d\u102f\u1004\u103a\u1019\u103b\u102c\u1038\u1000\u102d\u102f \u1016\u102f\u1014\u103a\u1038\u1011\u1032\u1010\u103d\u1004\u103a \u1000\u103c\u102d\u102f\u1010\u1004\u103a\u101e\u102d\u1019\u103a\u1038\u1006\u100a\u103a\u1038\u1011\u102c\u1038\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u101e\u100a\u103a\u104b", flag)
                ));
                return unit;
            case 7:
                MutableState infoDialogData7 = (MutableState) target;
                Intrinsics.checkNotNullParameter(infoDialogData7, "$infoDialogData$delegate");
                infoDialogData7.setValue(new Pair(
                        ZawgyiConverter.convert("\u1019\u103b\u1000\u103a\u1014\u103e\u102c\u1015\u103c\u1004\u103a \u1012\u102e\u1007\u102d\u102f\u1004\u103a\u1038", flag),
                        ZawgyiConverter.convert("\u1018\u1000\u103a\u1011\u101b\u102e \u1001\u103b\u103d\u1031\u1010\u102c\u101b\u1031\u1038 (OLED True Black) - \u100a\u1018\u1000\u103a\u1014\u103e\u1004\u1037\u103a \u1021\u1001\u103b\u102d\u1014\u103a\u1000\u103c\u102c\u1019\u103c\u1004\u1037\u103a\u1005\u103d\u102c \u1019\u1031\u102c\u1004\u103a\u1038\u1014\u103e\u1004\u103a\u101e\u100a\u1037\u103a\u1021\u1001\u102b \u1018\u1000\u103a\u1011\u101b\u102e\u1005\u102c\u1038 \u1021\u1014\u100a\u103a\u1038\u1006\u102f\u1036\u1038\u1016\u103c\u1005\u103a\u1005\u1031\u1015\u102b\u101e\u100a\u103a\u104b\n\n\u1000\u102c\u101c\u102c\u1005\u102f\u1036 \u1005\u102d\u102f\u1015\u103c\u1031\u101e\u1031\u102c Theme (Vibrant) - \u1021\u101b\u1031\u102c\u1004\u103a\u1021\u101e\u103d\u1031\u1038 \u1005\u102d\u102f\u1015\u103c\u1031\u1010\u1031\u102c\u1000\u103a\u1015\u1015\u103c\u102e\u1038 \u1001\u1031\u1010\u103a\u1019\u102e\u101c\u103e\u1015\u101e\u1031\u102c \u1019\u103b\u1000\u103a\u1014\u103e\u102c\u1015\u103c\u1004\u103a \u1012\u102e\u1007\u102d\u102f\u1004\u103a\u1038 \u1016\u103c\u1005\u103a\u1015\u102b\u101e\u100a\u103a\u104b", flag)
                ));
                return unit;
            // Reached by the Context constructor's kind 8 and by any kind outside 0-7, such as 9
            // or -1. A MutableState target here throws ClassCastException.
            default:
                Context context = (Context) target;
                // As in the other branches, the null check follows the cast, so a null Context
                // gets this far and fails on this line.
                Intrinsics.checkNotNullParameter(context, "$context");
                // Try the direct exemption request first, then the exemption list, then the app details page
                boolean success = false;
                // Each attempt has its own try, so a throwing startActivity, for example when no
                // activity handles the intent, only moves on to the next attempt instead of
                // leaving invoke.
                try {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    // The request screen needs a package URI naming the app, built as "package:"
                    // followed by this app's own package name.
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    context.startActivity(intent);
                    // Set only after startActivity returns normally; a thrown exception skips it
                    // and leaves success false.
                    success = true;
                } catch (Exception ignored) {
                }
                // Skipped when the direct request opened, so at most one screen is started.
                if (!success) {
                    try {
                        // This intent carries no data URI, so it opens the general list of apps
                        // rather than one app's entry.
                        context.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
                        success = true;
                    } catch (Exception ignored) {
                    }
                }
                // The app details page uses the same package URI as the first attempt.
                if (!success) {
                    try {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        // No success flag is set after this call because nothing after it reads
                        // one.
                        context.startActivity(intent);
                    } catch (Exception ignored) {
                        // Shown only when all three startActivity calls have thrown. The fixed
                        // message is converted with flag like the dialog text.
                        Toast.makeText(context, ZawgyiConverter.convert("Settings ဖွင့်၍မရပါ", flag), Toast.LENGTH_SHORT).show();
                    }
                }
                // Returned whether or not any screen opened; the Toast is the only sign of
                // failure.
                return unit;
        }
    }

    /**
     * Stores the caller's kind unchecked. With a MutableState target, only kinds 0-7 avoid the
     * ClassCastException in the default branch.
     */
    public InfoDialogAction(boolean isZaw, MutableState infoDialogData, int kind) {
        this.kind = kind;

        flag = isZaw;
        target = infoDialogData;
    }
}
