// Stand-in: outside code that no registry serves under this name.
package x4

interface g_2 {
    fun e(attributes: mb.a_2): oc.y_2
    fun f(parameter: ya.t0_2, attributes: mb.a_2): oc.y_2
    fun r(substitutor: oc.a1_2, upperBounds: List<oc.y_2>, attributes: mb.a_2): Bounds
}

class Bounds(val b: BoundSet) : Iterable<oc.y_2> by b

class BoundSet(types: Set<oc.y_2>) : Set<oc.y_2> by types {
    val k: Int get() = size
}
