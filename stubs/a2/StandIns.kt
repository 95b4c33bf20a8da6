// Stand-in: outside code that no registry serves under this name.
package a2

class c1_2(val a: v.v0_2, val b: Int)
