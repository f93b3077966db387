/*
 * Abstract q_2 subclass for K2.e_2 that returns itself as its reflected form. c() forwards to the
 * reflected object's c(). invoke calls c() on itself cast to l_2, then throws
 * NullPointerException.
 */
package kotlin.jvm.internal;

public abstract class k_2 extends q_2 implements K2.e_2 {
    public k_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final K2.a computeReflected() {
        w_2.a.getClass();
        return this;
    }

    public final void c() {
        ((k_2) (K2.e_2) getReflected()).c();
    }

    @Override
    public final Object invoke(Object obj) {
        ((l_2) this).c();
        throw null;
    }
}
