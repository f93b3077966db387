package app.settings;

import lambdas.ComposeLambda;

/**
 * Shared ComposeLambda wrappers, created once at class load. The bodies they wrap are stateless
 * singletons, so every caller gets the same object. Several bodies draw identically but are
 * separate classes.
 */
public abstract class PrintButtonContent {

    public static final ComposeLambda lambda1 = new ComposeLambda(false, -2006171490, InfoIconContent.INSTANCE);

    public static final ComposeLambda lambda2 = new ComposeLambda(false, 1182892520, MapLaunchedEffect.INSTANCE);

    public static final ComposeLambda lambda3 = new ComposeLambda(false, 105932949, InfoIconContentB.INSTANCE);

    public static final ComposeLambda lambda4 = new ComposeLambda(false, 1248280534, InfoIconContentC.INSTANCE);

    public static final ComposeLambda lambda5 = new ComposeLambda(false, 152705163, InfoIconContentD.INSTANCE);

    public static final ComposeLambda lambda6 = new ComposeLambda(false, 1838488178, InfoIconContentE.INSTANCE);

    public static final ComposeLambda lambda7 = new ComposeLambda(false, -992499671, RefreshIconContent.INSTANCE);

    public static final ComposeLambda lambda8 = new ComposeLambda(false, -761991592, InfoIconContentF.INSTANCE);

    public static final ComposeLambda lambda9 = new ComposeLambda(false, 1522703578, InfoIconContentG.INSTANCE);

    public static final ComposeLambda lambda10 = new ComposeLambda(false, 297134866, NoReceiver.INSTANCE);
}
