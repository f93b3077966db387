package p;

/**
 * Stand-in for Compose foundation's PressInteraction.Press (R8 name p.o_2): an interaction that
 * starts, and lasts until one that carries it ends it.
 */
public final class o_2 implements k_2 {
}
