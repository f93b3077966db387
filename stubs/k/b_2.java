package k;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.List;

/**
 * Stand-in for compose's vector PathBuilder under its R8 name k.b_2, member by member: v moveTo,
 * t lineTo, u lineToRelative, r horizontalLineTo, s horizontalLineToRelative, B verticalLineTo,
 * C verticalLineToRelative, m curveToRelative, g close; b is the live node list. The int R8 gave
 * the constructor names its merged class and means nothing here.
 */
public final class b_2 {
    private final PathBuilder builder = new PathBuilder();
    public final List<PathNode> b = builder.getNodes();

    public b_2(int mergedClassId) {
    }

    public void v(float x, float y) {
        builder.moveTo(x, y);
    }

    public void t(float x, float y) {
        builder.lineTo(x, y);
    }

    public void u(float dx, float dy) {
        builder.lineToRelative(dx, dy);
    }

    public void r(float x) {
        builder.horizontalLineTo(x);
    }

    public void s(float dx) {
        builder.horizontalLineToRelative(dx);
    }

    public void B(float y) {
        builder.verticalLineTo(y);
    }

    public void C(float dy) {
        builder.verticalLineToRelative(dy);
    }

    public void m(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void g() {
        builder.close();
    }
}
