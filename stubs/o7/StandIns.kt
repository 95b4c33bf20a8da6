// Stand-in: outside code that no registry serves under this name.
package o7

// Files the annotations of each member that G visits into c, keyed by qb.t_2(name + desc).
class b_2 {
    var b: Any? = null
    var c: Any? = null

    fun G(name: xb.f_2, desc: String) = MethodVisitor(name.b() + desc)

    inner class MethodVisitor(private val signature: String) {
        private val found = LinkedHashMap<qb.t_2, MutableList<Any?>>()

        fun f(classId: String, source: db.a_2) = visit(qb.t_2(signature), classId, source)

        fun b(index: Int, classId: String, source: db.a_2) = visit(qb.t_2("$signature@$index"), classId, source)

        private fun visit(key: qb.t_2, classId: String, source: db.a_2) =
            (b as e5.b_2).u(classId, source, found.getOrPut(key) { ArrayList() })

        @Suppress("UNCHECKED_CAST")
        fun visitEnd() {
            for ((key, annotations) in found) {
                if (annotations.isNotEmpty()) (c as HashMap<Any?, Any?>)[key] = annotations
            }
        }
    }
}
