// Stand-in: outside code that no registry serves under this name.
package ac

object g_2 {
    fun g(descriptor: ya.f_2): String = descriptor.name
}
