// Stand-in: outside code that no registry serves under this name.
package i6

object b_2 {
    // The projection of an erased upper bound is the erased type itself.
    fun k(parameter: ya.t0_2, attributes: mb.a_2, generator: x4.g_2, erased: oc.y_2): Any? = erased
}
