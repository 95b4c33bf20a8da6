// Stand-in: outside code that no registry serves under this name.
package app.dispatch

fun interface f_2 {
    fun a(result: s_2): s_2
}

class s_2(val a: Any?, val b: Any?, val c: Any?, val d: Any?, val e: Any?)
