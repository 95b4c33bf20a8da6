// Stand-in: outside code that no registry serves under this name.
package ec

object f_2 {
    fun f(descriptor: ya.f_2): String = ac.g_2.g(descriptor)
}
