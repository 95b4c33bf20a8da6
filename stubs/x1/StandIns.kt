// Stand-in: outside code that no registry serves under this name.
package x1

fun interface x0_2 {
    fun a()
}

class f0_2(val o: Index, val g: Int) {
    // The index of a key, below 0 when it is absent.
    fun interface Index {
        fun j(key: Any?): Int
    }
}
