package Y;

/** Stand-in for compose's SolidColor brush under its R8 name Y.O_2: the packed colour it fills with. */
public final class O_2 {
    public final long color;

    public O_2(long color) {
        this.color = color;
    }
}
