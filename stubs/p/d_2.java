package p;

/**
 * Stand-in for Compose foundation's FocusInteraction.Focus (R8 name p.d_2): an interaction that
 * starts, and lasts until one that carries it ends it.
 */
public final class d_2 implements k_2 {
}
