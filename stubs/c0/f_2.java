package c0;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

import graphics.SolidBrush;

import java.util.List;

import vector.ImageVectorBuilder;

/**
 * Stand-in for compose's ImageVector.Builder under its R8 name c0.f_2: the constructor takes R8's
 * defaults mask last, a adds one path filled with a solid colour, b builds. It hands on to
 * vector.ImageVectorBuilder, the same builder under the name other hand-drawn icons use.
 */
public final class f_2 {
    private final ImageVectorBuilder builder;

    public f_2(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor,
            int tintBlendMode, boolean autoMirror, int defaults) {
        builder = new ImageVectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode,
                autoMirror, defaults);
    }

    public static void a(f_2 builder, List<PathNode> nodes, graphics.SolidBrush fill) {
        ImageVectorBuilder.addPath(builder.builder, nodes, new SolidBrush(fill.color));
    }

    public ImageVector b() {
        return builder.build();
    }
}
