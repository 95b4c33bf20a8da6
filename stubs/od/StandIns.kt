// Stand-in: outside code that no registry serves under this name.
package od

object b_2 {
    // Files the value of each member of the annotation under its name.
    fun H(arguments: MutableMap<String, Any?>, annotation: Annotation, annotationClass: Class<*>) {
        for (member in annotationClass.declaredMethods) arguments[member.name] = member.invoke(annotation)
    }
}
