// Stand-in: outside code that no registry serves under this name.
package v

class p_2(val a: Float, val b: Float, val c: Float, val d: Float)

class v0_2
