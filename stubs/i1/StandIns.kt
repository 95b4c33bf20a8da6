// Stand-in: outside code that no registry serves under this name.
package i1

import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces

typealias c_2 = ColorSpace

object d_2 {
    val t: ColorSpace = ColorSpaces.Oklab
}
