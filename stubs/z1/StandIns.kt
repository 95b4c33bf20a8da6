// Stand-in: outside code that no registry serves under this name.
package z1

fun interface i0_2 {
    fun X(value: s2.b_2)
}
