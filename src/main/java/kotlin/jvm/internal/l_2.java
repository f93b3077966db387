package kotlin.jvm.internal;

public final class l_2 extends k_2 {
    public l_2(String name, String signature) {
        // Always built with no receiver, owner s0.s_2 and flags 1; only the name and signature
        // vary.
        super(b_2.NO_RECEIVER, s0.s_2.class, name, signature, 1);
    }
}
