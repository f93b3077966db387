package p;

/**
 * Stand-in for Compose foundation's HoverInteraction.Enter (R8 name p.h_2): an interaction that
 * starts, and lasts until one that carries it ends it.
 */
public final class h_2 implements k_2 {
}
