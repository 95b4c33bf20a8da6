// Stand-in: outside code that no registry serves under this name.
package mb

class a_2(val e: Set<ya.t0_2>?) {
    companion object {
        // A copy: each set bit of mask keeps the old value of its field; e is bit 16.
        fun a(old: a_2, a: Any?, b: Boolean, e: Set<ya.t0_2>?, f: Any?, mask: Int): a_2 =
            a_2(if (mask and 16 != 0) old.e else e)
    }
}

class e_2
