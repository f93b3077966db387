package p;

/**
 * Stand-in for Compose foundation's HoverInteraction.Exit (R8 name p.i_2): it ends the interaction
 * a, the enter it carries.
 */
public final class i_2 implements k_2 {
    public final h_2 a;

    public i_2(h_2 enter) {
        this.a = enter;
    }
}
