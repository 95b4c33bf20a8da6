// Stand-in: outside code that no registry serves under this name.
package mb

data class a_2(val e: Set<ya.t0_2>?)

class e_2
