// Stand-in: outside code that no registry serves under this name.
package x0

class h_2(val c: Filter?) {
    fun interface Filter {
        fun d(value: Any?): Boolean
    }
}
