// Stand-in: outside code that no registry serves under this name.
package q3

import java.io.File

class k(val a: Throwable)

abstract class i0_2(val g: Callback) {
    abstract fun b(): File

    fun interface Callback {
        fun j(value: Any?, failure: Any?)
    }

    companion object {
        val j: MutableSet<String> = HashSet()
        val k_3 = Any()
    }
}
