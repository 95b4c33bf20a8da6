// Stand-in: outside code that no registry serves under this name.
package eb

import java.lang.invoke.MethodType
import java.lang.reflect.Member

interface b0_2 {
    fun d(): Member
    fun e(): xb.f_2
    fun h(): List<*>
}

object e_2 {
    fun a(type: Class<*>): String = type.name

    // The JVM descriptor of the type, such as I, [J or Ljava/lang/String;.
    fun b(type: Class<*>): String = MethodType.methodType(type).toMethodDescriptorString().substring(2)
}

class i0_2(val a: Any?)

fun interface s_2 {
    fun e(): xb.f_2?
}

class u_2(val b: Any?)
