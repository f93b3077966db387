// Stand-in for the shape type the app's Java names shape.ShapeBuilder: a compose Shape
// that draws as the shape it is built from (ShapeFactory gives a RoundedCornerShape).
package shape

import androidx.compose.ui.graphics.Shape

class ShapeBuilder(shape: Shape) : Shape by shape
