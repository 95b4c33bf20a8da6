// Stand-in: outside code that no registry serves under this name.
package e5

// Receives one annotation of a member and returns the map for its arguments, or null to skip them.
fun interface b_2 {
    fun u(classId: String, source: db.a_2, result: MutableList<Any?>): MutableMap<String, Any?>?
}
