// Stand-in: outside code that no registry serves under this name.
package bb

class w0_2(val h: Int, val type: oc.y_2)
