// Stand-in: outside code that no registry serves under this name.
package n1

class d0_2

abstract class c_2(val i: ((d0_2) -> Unit)?) {
    abstract fun g(node: d0_2)
}
