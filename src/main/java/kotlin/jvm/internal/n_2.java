/*
 * Abstract q_2 subclass for K2.h_2 that returns itself as its reflected form. getDelegate forwards
 * to the reflected object. getGetter_2 forwards the same way, but both it and getGetter then
 * return null. invoke() returns get().
 */
package kotlin.jvm.internal;

public abstract class n_2 extends q_2 implements K2.h_2 {
    public n_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public K2.a computeReflected() {
        w_2.a.getClass();
        return this;
    }

    public Object getDelegate() {
        return ((n_2) ((K2.h_2) getReflected())).getDelegate();
    }

    public K2.f_2 getGetter() {
        getGetter_2();
        return null;
    }

    public K2.g_2 getGetter_2() {
        ((n_2) ((K2.h_2) getReflected())).getGetter_2();
        return null;
    }

    @Override
    public Object invoke() {
        return get();
    }
}
