// Stand-in: outside code that no registry serves under this name.
package bb

interface x0_2 {
    val type: oc.y_2
}

class w0_2(val h: Int, override val type: oc.y_2) : x0_2
