// Stand-in: outside code that no registry serves under this name.
package qb

class a_2(val a: HashMap<Any?, Any?>, val b: HashMap<Any?, Any?>, val c: HashMap<Any?, Any?>)

object e_2 {
    // A type parameter's type is the parameter itself: the base adds the parameters among its upper bounds.
    fun r(type: oc.y_2, base: oc.y_2, to: MutableSet<ya.t0_2>, visited: Set<ya.t0_2>?) {
        if (type !is ya.t0_2) return
        if (type !== base) to.add(type) else type.upperBounds.forEach { r(it, base, to, visited) }
    }
}

data class t_2(val a: String)
