// Stand-in: outside code that no registry serves under this name.
package q0

fun interface d_2 {
    fun b(value: a1.j_2)
}
