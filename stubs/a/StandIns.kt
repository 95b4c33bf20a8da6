// Stand-in: outside code that no registry serves under this name.
package a

import kotlin.reflect.KClass

object a_2 {
    fun w(annotation: Annotation): KClass<out Annotation> = annotation.annotationClass
    fun <T : Any> A(kotlinClass: KClass<T>): Class<T> = kotlinClass.java
}
