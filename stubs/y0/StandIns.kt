// Stand-in: outside code that no registry serves under this name.
package y0

fun interface v_2 {
    fun b(value: Int)
}

class s_2(val h: Boolean, val f: Any, val i: Invalidation?) {
    abstract class Invalidation(val b: Any?, val d: Any?, var c: s.c0_2?, val f: Registrar) {
        abstract fun c(value: Any?, id: Any?, scope: Any, states: s.c0_2)
    }

    fun interface Registrar {
        fun i(scope: Any, states: s.c0_2)
    }
}
