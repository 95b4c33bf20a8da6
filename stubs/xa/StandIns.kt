// Stand-in: outside code that no registry serves under this name.
package xa

object d_2 {
    val j = HashMap<String, Any?>()
}
