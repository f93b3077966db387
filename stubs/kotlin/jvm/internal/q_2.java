package kotlin.jvm.internal;

/**
 * Stand-in for kotlin.jvm.internal.PropertyReference (R8 name kotlin.jvm.internal.q_2): a callable
 * reference to a property, itself a K2.a (KCallable).
 */
public abstract class q_2 extends b_2 implements K2.a {
    public q_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
