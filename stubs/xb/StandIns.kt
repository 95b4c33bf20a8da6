// Stand-in: outside code that no registry serves under this name.
package xb

class f_2(private val name: String) {
    fun b(): String = name

    companion object {
        fun e(name: String) = f_2(name)
    }
}

object h_2 {
    val e = f_2("<init>")
}
