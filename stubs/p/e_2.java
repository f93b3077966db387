package p;

/**
 * Stand-in for Compose foundation's FocusInteraction.Unfocus (R8 name p.e_2): it ends the
 * interaction a, the focus it carries.
 */
public final class e_2 implements k_2 {
    public final d_2 a;

    public e_2(d_2 focus) {
        this.a = focus;
    }
}
