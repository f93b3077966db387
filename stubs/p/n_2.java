package p;

/**
 * Stand-in for Compose foundation's PressInteraction.Cancel (R8 name p.n_2): it ends the
 * interaction a, the press it carries.
 */
public final class n_2 implements k_2 {
    public final o_2 a;

    public n_2(o_2 press) {
        this.a = press;
    }
}
