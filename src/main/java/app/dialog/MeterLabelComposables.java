package app.dialog;

/**
 * Nine label wrappers, each built once at class load.
 */
public abstract class MeterLabelComposables {
    public static final O.d_2 closeIcon;
    public static final O.d_2 editBaseFareIcon;
    public static final O.d_2 baseFareCloseIcon;
    public static final O.d_2 editPerKmRateIcon;
    public static final O.d_2 perKmRateCloseIcon;
    public static final O.d_2 editPerMinuteRateIcon;
    public static final O.d_2 perMinuteRateCloseIcon;
    public static final O.d_2 confirmDataTitle;
    public static final O.d_2 deleteIcon;

    static {
        // The four close icons all render the same text. Only closeIcon differs, in size 18 and
        // style e.
        PrimaryActionLabelComposable primaryActionLabelComposable = PrimaryActionLabelComposable.INSTANCE;
        closeIcon = new O.d_2(false, -1765270142, primaryActionLabelComposable);
        SecondActionLabelComposable secondActionLabelComposable = SecondActionLabelComposable.INSTANCE;
        editBaseFareIcon = new O.d_2(false, 1735531044, secondActionLabelComposable);
        BaseFareCloseIconComposable baseFareCloseIconComposable = BaseFareCloseIconComposable.INSTANCE;
        baseFareCloseIcon = new O.d_2(false, -976807675, baseFareCloseIconComposable);
        OneKmPricingLabelComposable oneKmPricingLabelComposable = OneKmPricingLabelComposable.INSTANCE;
        editPerKmRateIcon = new O.d_2(false, -689624371, oneKmPricingLabelComposable);
        PerKmRateCloseIconComposable perKmRateCloseIconComposable = PerKmRateCloseIconComposable.INSTANCE;
        perKmRateCloseIcon = new O.d_2(false, -201984658, perKmRateCloseIconComposable);
        OneMinutePricingLabelComposable oneMinutePricingLabelComposable = OneMinutePricingLabelComposable.INSTANCE;
        editPerMinuteRateIcon = new O.d_2(false, -1243949194, oneMinutePricingLabelComposable);
        PerMinuteRateCloseIconComposable perMinuteRateCloseIconComposable = PerMinuteRateCloseIconComposable.INSTANCE;
        perMinuteRateCloseIcon = new O.d_2(false, 776363469, perMinuteRateCloseIconComposable);
        // confirmDataTitle wraps ConfirmDataTitleComposable, which draws through D.b2_2 rather than
        // D.D0_2.
        ConfirmDataTitleComposable confirmDataTitleComposable = ConfirmDataTitleComposable.INSTANCE;
        confirmDataTitle = new O.d_2(false, 1860954904, confirmDataTitleComposable);
        DeleteLabelComposable deleteLabelComposable = DeleteLabelComposable.INSTANCE;
        deleteIcon = new O.d_2(false, -1402155732, deleteLabelComposable);
    }
}
