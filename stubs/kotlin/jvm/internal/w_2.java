package kotlin.jvm.internal;

/**
 * Stand-in for kotlin.jvm.internal.Reflection (R8 name kotlin.jvm.internal.w_2): a is its
 * ReflectionFactory, which callers only check for null before they render a lambda through x_2.
 */
public final class w_2 {
    public static final x_2 a = new x_2();
}
