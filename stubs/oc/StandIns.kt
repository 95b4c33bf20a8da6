// Stand-in: outside code that no registry serves under this name.
package oc

interface y_2

interface e0_2 : y_2

class t0_2(val a: ya.t0_2, val b: mb.a_2)

class s0_2(val a: Map<*, *>) {
    companion object {
        val b = e_2
    }
}

object e_2 {
    fun f(factory: e_2, map: Map<*, *>): s0_2 = s0_2(map)
}

class a1_2(val a: s0_2) {
    companion object {
        fun e(substitution: s0_2): a1_2 = a1_2(substitution)
    }
}

object d1_2 {
    // A star projection of the parameter.
    fun l(parameter: ya.t0_2, attributes: mb.a_2): Any? = t0_2(parameter, attributes)
}

fun interface x_2 {
    fun h(value: pc.f_2): Result

    fun interface Result {
        fun b(): Any?
    }
}
