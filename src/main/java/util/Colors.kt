/*
 * Fixed colours for the page background and a white top bar.
 */
package util

import androidx.compose.ui.graphics.Color

val PageBackground = Color(0xFFF5F5F5)
val TopBarBackground = Color.White
