// Stand-in: outside code that no registry serves under this name.
package s

class c0_2

fun interface j0_2 {
    fun d(value: Any?)
}

class n0_2

class t0_2
