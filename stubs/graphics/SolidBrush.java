package graphics;

/**
 * Stand-in for compose's SolidColor brush under the name graphics.SolidBrush: it carries the
 * packed colour a hand-drawn icon path is filled with, which vector.ImageVectorBuilder.addPath
 * turns into the SolidColor.
 */
public final class SolidBrush {
    public final long color;

    public SolidBrush(long color) {
        this.color = color;
    }
}
