package kotlin.jvm.internal;

/**
 * Stand-in for kotlin.jvm.internal.CallableReference (R8 name kotlin.jvm.internal.b_2), the base of
 * the app's property-reference copies: it keeps what the reference was made with and
 * computes its reflected form once, on first request.
 */
public abstract class b_2 {
    public static final Object NO_RECEIVER = CallableReference.NO_RECEIVER;

    protected final Object receiver;
    private final Class owner;
    private final String name;
    private final String signature;
    private final int flags;
    private K2.a reflected;

    protected b_2(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    protected abstract K2.a computeReflected();

    public K2.a getReflected() {
        if (reflected == null) {
            reflected = computeReflected();
        }
        return reflected;
    }
}
