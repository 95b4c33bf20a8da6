// Stand-in: outside code that no registry serves under this name.
package t1

class w_2(var d: Listener?) {
    fun interface Listener {
        fun m(cause: Throwable?)
    }
}
