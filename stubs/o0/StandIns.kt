// Stand-in: outside code that no registry serves under this name.
package o0

import android.view.Choreographer

fun interface d0_2 {
    fun e(value: Any?)
}

object f0_2 {
    val c: Choreographer get() = Choreographer.getInstance()
}
