// Stand-in: outside code that no registry serves under this name.
package x9

object n0_2 {
    // The capacity of a hash map that holds this many entries without growing.
    fun b(expectedSize: Int): Int = if (expectedSize < 3) expectedSize + 1 else (expectedSize / 0.75f + 1f).toInt()
}

object u_2 {
    fun <T> k(items: Iterable<T>, default: Int): Int = if (items is Collection<*>) items.size else default
}
