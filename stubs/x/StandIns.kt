// Stand-in: outside code that no registry serves under this name.
package x

abstract class t1_2(val h: Any?, val g: Any?) {
    abstract fun a(h: Any?, position: Any?, g: Any?): Any?

    companion object {
        fun a(state: t1_2, h: Any?, position: Any?, g: Any?): Any? = state.a(h, position, g)
    }
}
