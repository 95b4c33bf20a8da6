// Stand-in: outside code that no registry serves under this name.
package ya

enum class c_2 { DECLARATION, FAKE_OVERRIDE, DELEGATION, SYNTHESIZED }

class d_2(val kind: c_2, private val original: Any?, private val parameters: List<*> = emptyList<Any?>()) {
    fun f_5() = original
    fun E() = parameters
}

class f_2(val name: String)

// A type parameter; its default type is the parameter itself.
open class t0_2(val upperBounds: List<oc.y_2>) : oc.e0_2 {
    fun a(): t0_2 = this
    fun j(): oc.e0_2 = this
    fun r(): Any? = this
}
