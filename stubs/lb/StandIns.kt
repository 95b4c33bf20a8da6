// Stand-in: outside code that no registry serves under this name.
package lb

class a_2(val b: (eb.b0_2) -> Any?)

class j_2(val m: Any?, val k_3: Any?, val l: Any?, val t: Any?)

class o_2(val a: Any?, val b: j_2, val c: Any?, val d: Boolean, val e: Any?)
