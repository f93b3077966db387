package p;

/**
 * Stand-in for Compose foundation's PressInteraction.Release (R8 name p.p_2): it ends the
 * interaction a, the press it carries.
 */
public final class p_2 implements k_2 {
    public final o_2 a;

    public p_2(o_2 press) {
        this.a = press;
    }
}
