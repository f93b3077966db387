/*
 * Abstract q_2 subclass used as a one-argument function that returns itself as its reflected form.
 * invoke casts its argument to g0.b_2 and returns, boxed, whether that argument's a_2 reports Ctrl
 * pressed.
 */
package kotlin.jvm.internal;

public abstract class p_2 extends q_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    public p_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final K2.a computeReflected() {
        w_2.a.getClass();
        return this;
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((g0.b_2) obj).a_2.isCtrlPressed());
    }
}
