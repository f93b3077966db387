/*
 * Builds nine shared ComposableLambda objects, one per label body, by wrapping each body's
 * INSTANCE singleton in a ComposableLambdaImpl with its own integer key and the flag false.
 * Callers read the fields; nothing here draws by itself.
 */
package app.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Nine label wrappers, each built once at class load.
 */
public abstract class MeterLabelComposables {
    /**
     * Backed by PrimaryActionLabelComposable, which draws the filled Close icon in the fixed
     * LIGHT_GRAY colour.
     */
    public static final ComposableLambda closeIcon;
    /**
     * Backed by SecondActionLabelComposable, which draws the filled Edit icon at size 16 in the
     * theme's primary colour.
     */
    public static final ComposableLambda editBaseFareIcon;
    public static final ComposableLambda baseFareCloseIcon;
    /**
     * Backed by OneKmPricingLabelComposable. editPerMinuteRateIcon pairs with
     * OneMinutePricingLabelComposable in the same way, and both read their colour from the theme
     * on each draw.
     */
    public static final ComposableLambda editPerKmRateIcon;
    public static final ComposableLambda perKmRateCloseIcon;
    public static final ComposableLambda editPerMinuteRateIcon;
    public static final ComposableLambda perMinuteRateCloseIcon;
    public static final ComposableLambda confirmDataTitle;
    /**
     * Backed by DeleteLabelComposable, which draws the filled Close icon with the text "Delete" in
     * the theme's danger colour.
     */
    public static final ComposableLambda deleteIcon;

    static {
        // The four close icons all render the same text. Only closeIcon differs, in size 18 and
        // style e.
        PrimaryActionLabelComposable primaryActionLabelComposable = PrimaryActionLabelComposable.INSTANCE;
        closeIcon = new ComposableLambdaImpl(-1765270142, false, primaryActionLabelComposable);
        SecondActionLabelComposable secondActionLabelComposable = SecondActionLabelComposable.INSTANCE;
        editBaseFareIcon = new ComposableLambdaImpl(1735531044, false, secondActionLabelComposable);
        BaseFareCloseIconComposable baseFareCloseIconComposable = BaseFareCloseIconComposable.INSTANCE;
        // BaseFareCloseIconComposable, PerKmRateCloseIconComposable and
        // PerMinuteRateCloseIconComposable supply the three *CloseIcon fields, and each field
        // keeps a distinct key.
        baseFareCloseIcon = new ComposableLambdaImpl(-976807675, false, baseFareCloseIconComposable);
        OneKmPricingLabelComposable oneKmPricingLabelComposable = OneKmPricingLabelComposable.INSTANCE;
        editPerKmRateIcon = new ComposableLambdaImpl(-689624371, false, oneKmPricingLabelComposable);
        PerKmRateCloseIconComposable perKmRateCloseIconComposable = PerKmRateCloseIconComposable.INSTANCE;
        perKmRateCloseIcon = new ComposableLambdaImpl(-201984658, false, perKmRateCloseIconComposable);
        OneMinutePricingLabelComposable oneMinutePricingLabelComposable = OneMinutePricingLabelComposable.INSTANCE;
        editPerMinuteRateIcon = new ComposableLambdaImpl(-1243949194, false, oneMinutePricingLabelComposable);
        PerMinuteRateCloseIconComposable perMinuteRateCloseIconComposable = PerMinuteRateCloseIconComposable.INSTANCE;
        perMinuteRateCloseIcon = new ComposableLambdaImpl(776363469, false, perMinuteRateCloseIconComposable);
        // confirmDataTitle wraps ConfirmDataTitleComposable, which draws through D.Material3Calls.text rather than
        // D.Material3Calls.icon.
        ConfirmDataTitleComposable confirmDataTitleComposable = ConfirmDataTitleComposable.INSTANCE;
        confirmDataTitle = new ComposableLambdaImpl(1860954904, false, confirmDataTitleComposable);
        DeleteLabelComposable deleteLabelComposable = DeleteLabelComposable.INSTANCE;
        deleteIcon = new ComposableLambdaImpl(-1402155732, false, deleteLabelComposable);
    }
}
