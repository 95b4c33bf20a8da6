// Stand-in: outside code that no registry serves under this name.
package m1

fun interface b_2 {
    fun i(value: j1.d_2)
}
