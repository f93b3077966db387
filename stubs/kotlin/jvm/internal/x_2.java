package kotlin.jvm.internal;

/**
 * Stand-in for kotlin.jvm.internal.ReflectionFactory (R8 name kotlin.jvm.internal.x_2): a renders
 * a lambda as Reflection.renderLambdaToString does, by the function interface its class
 * implements, without the kotlin.jvm.functions. prefix.
 */
public final class x_2 {
    private static final String FUNCTIONS = "kotlin.jvm.functions.";

    public static String a(f_2 lambda) {
        String type = lambda.getClass().getGenericInterfaces()[0].toString();
        return type.startsWith(FUNCTIONS) ? type.substring(FUNCTIONS.length()) : type;
    }
}
