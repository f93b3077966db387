package app.dialog;

/**
 * Nine label wrappers, each built once at class load. Field names are ordinal, so identify each by
 * the instance it wraps.
 */
public abstract class MeterLabelComposables {
    public static final O.d_2 lambdaFirst;
    public static final O.d_2 lambdaSecond;
    public static final O.d_2 lambdaThird;
    public static final O.d_2 lambdaFourth;
    public static final O.d_2 lambdaFifth;
    public static final O.d_2 lambdaSixth;
    public static final O.d_2 lambdaSeventh;
    public static final O.d_2 lambdaEighth;
    public static final O.d_2 lambdaNinth;

    static {
        // First, third, fifth and seventh all render the same text. Only the first differs, in
        // size 18 and style e.
        PrimaryActionLabelComposable primaryActionLabelComposable = PrimaryActionLabelComposable.INSTANCE;
        lambdaFirst = new O.d_2(false, -1765270142, primaryActionLabelComposable);
        SecondActionLabelComposable secondActionLabelComposable = SecondActionLabelComposable.INSTANCE;
        lambdaSecond = new O.d_2(false, 1735531044, secondActionLabelComposable);
        TimeUnitLabelComposable timeUnitLabelComposable = TimeUnitLabelComposable.INSTANCE;
        lambdaThird = new O.d_2(false, -976807675, timeUnitLabelComposable);
        OneKmPricingLabelComposable oneKmPricingLabelComposable = OneKmPricingLabelComposable.INSTANCE;
        lambdaFourth = new O.d_2(false, -689624371, oneKmPricingLabelComposable);
        RestartLabelComposable restartLabelComposable = RestartLabelComposable.INSTANCE;
        lambdaFifth = new O.d_2(false, -201984658, restartLabelComposable);
        OneMinutePricingLabelComposable oneMinutePricingLabelComposable = OneMinutePricingLabelComposable.INSTANCE;
        lambdaSixth = new O.d_2(false, -1243949194, oneMinutePricingLabelComposable);
        ConfirmLabelComposable confirmLabelComposable = ConfirmLabelComposable.INSTANCE;
        lambdaSeventh = new O.d_2(false, 776363469, confirmLabelComposable);
        // lambdaEighth wraps ErrorMessageComposable, which draws through D.b2_2 rather than
        // D.D0_2.
        ErrorMessageComposable errorMessageComposable = ErrorMessageComposable.INSTANCE;
        lambdaEighth = new O.d_2(false, 1860954904, errorMessageComposable);
        DeleteLabelComposable deleteLabelComposable = DeleteLabelComposable.INSTANCE;
        lambdaNinth = new O.d_2(false, -1402155732, deleteLabelComposable);
    }
}
