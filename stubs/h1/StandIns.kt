// Stand-in: outside code that no registry serves under this name.
package h1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

object o_2 {
    fun a(x: Float, y: Float, z: Float, alpha: Float, space: ColorSpace): Color = Color(x, y, z, alpha, space)
}

class t_2(val a: Color) {
    companion object {
        fun a(color: Color, space: ColorSpace): Color = color.convert(space)
    }
}
