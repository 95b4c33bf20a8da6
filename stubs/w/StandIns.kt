// Stand-in: outside code that no registry serves under this name.
package w

class k1_2(val a: IntCell, val d: IntCell, var e: Float)

class IntCell(private var value: Int) {
    fun f() = value

    fun h(newValue: Int) {
        value = newValue
    }
}

class t_2(val v: Boolean, val w_3: () -> Unit)
