package kotlin.jvm.internal;

/**
 * Stand-in for kotlin.jvm.internal.Lambda (R8 name kotlin.jvm.internal.j_2), the base of a
 * compiled Kotlin lambda class, built with its arity.
 */
public abstract class j_2 extends Lambda<Object> {
    protected j_2(int arity) {
        super(arity);
    }
}
