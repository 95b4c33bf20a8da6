/*
 * Tests DispatchLambda, which is built from an owner and an integer kind and then invoked with one
 * argument; each test fixes a kind and checks the result expected of it against small hand-built
 * owners and arguments. run builds a new lambda per call, so any state a test follows lives in the
 * owner, the argument or static fields. xa.d_2.j and q3.i0_2.j are static and never cleared here,
 * so what one test puts in them stays for the rest of the run.
 */
package app.dispatch

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import java.io.File
import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class DispatchLambdaTest {
    private fun run(owner: Any?, kind: Int, arg: Any?) = DispatchLambda(owner, kind).invoke(arg)

    @Test
    fun onlyDeclarationsAreLookedUp() {
        // Kind 27 returns true only for a DECLARATION whose name is a key of this static map: an
        // unknown name, or a FAKE_OVERRIDE of a known one, gives false.
        xa.d_2.j["known"] = 1
        assertEquals(true, run(null, 27, ya.d_2(ya.c_2.DECLARATION, ya.f_2("known"))))
        assertEquals(false, run(null, 27, ya.d_2(ya.c_2.DECLARATION, ya.f_2("other"))))
        assertEquals(false, run(null, 27, ya.d_2(ya.c_2.FAKE_OVERRIDE, ya.f_2("known"))))
    }

    @Test
    fun callResultLosesItsFirstFieldAndKindFourGivesNull() {
        var seen: s_2? = null
        // Kind 0 hands the owner's function an s_2 whose first field is null, so 1, 2, 3, 4, 5
        // arrives as null, 2, 3, 4, 5, and the call yields 2.
        assertEquals(2, run(f_2 { seen = it; it }, 0, s_2(1, 2, 3, 4, 5)))
        assertEquals(listOf(null, 2, 3, 4, 5), seen!!.let { listOf(it.a, it.b, it.c, it.d, it.e) })
        // Kind 4 yields null through both the two-argument and the four-argument constructor.
        assertNull(run(ya.f_2("Sample"), 4, null))
        assertNull(DispatchLambda(ya.f_2("Sample"), mb.e_2(), ya.t0_2(emptyList()), mb.a_2(null)).invoke(null))
    }

    interface Overloads {
        fun equals(other: String): Boolean
        fun toString(radix: Int): String
    }

    /**
     * Wraps a reflected method: d returns it, e its name and h one nested wrapper per parameter
     * carrying the parameter type's name.
     */
    private fun candidate(method: Method) = object : eb.b0_2 {
        override fun d() = method
        override fun e() = xb.f_2(method.name)
        override fun h() = ArrayList(method.parameterTypes.map { eb.i0_2(eb.u_2(eb.s_2 { xb.f_2(it.name) })) })
    }

    @Test
    fun objectMethodsSeenThroughAnInterfaceAreLeftOut() {
        // Kind 1 drops equals(Object), hashCode and toString reached through an interface, here
        // Annotation, keeps overloads and Object's own equals, and otherwise returns the owner's
        // predicate, false in the last case.
        val accept = lb.a_2 { true }
        val annotation = Annotation::class.java
        assertEquals(false, run(accept, 1, candidate(annotation.getMethod("equals", Any::class.java))))
        assertEquals(false, run(accept, 1, candidate(annotation.getMethod("hashCode"))))
        assertEquals(false, run(accept, 1, candidate(annotation.getMethod("toString"))))
        assertEquals(true, run(accept, 1, candidate(Overloads::class.java.getMethod("equals", String::class.java))))
        assertEquals(true, run(accept, 1, candidate(Overloads::class.java.getMethod("toString", Int::class.java))))
        assertEquals(true, run(accept, 1, candidate(Any::class.java.getMethod("equals", Any::class.java))))
        assertEquals(false, run(lb.a_2 { false }, 1, candidate(Overloads::class.java.getMethod("toString", Int::class.java))))
    }

    @Test
    fun oklabComponentsArePinnedBeforeConversion() {
        // The first field comes out as alpha and the other three as L, a and b, each pinned to
        // Oklab's range: 1.2 becomes 1 and -0.7 becomes -0.5, while 0.25 and alpha 1 pass
        // unchanged.
        val color = (run(ColorSpaces.Oklab, 18, v.p_2(1f, 1.2f, -0.7f, 0.25f)) as Color)
        assertEquals(listOf(1f, -0.5f, 0.25f, 1f), listOf(color.red, color.green, color.blue, color.alpha))
    }

    @Test
    fun simpleRules() {
        var calls = 0
        // Kind 17 calls the holder's listener at most once, so two runs leave calls at 1.
        val holder = t1.w_2 { calls++ }
        run(holder, 17, null)
        run(holder, 17, null)
        assertEquals(1, calls)

        // Kind 21 returns the counter in c and then increments it: 5 comes back and 6 remains.
        val visitor = o7.b_2().apply { c = AtomicInteger(5) }
        assertEquals(5, run(visitor, 21, null))
        assertEquals(6, (visitor.c as AtomicInteger).get())

        // Kind 22 runs the action only when the flag is true, so calls rises from 1 to 2, not 3.
        run(w.t_2(true) { calls++ }, 22, null)
        run(w.t_2(false) { calls++ }, 22, null)
        assertEquals(2, calls)

        // Kind 25 accepts any value when the filter is null and otherwise returns the filter's
        // answer.
        assertEquals(true, run(x0.h_2(null), 25, "x"))
        assertEquals(false, run(x0.h_2 { false }, 25, "x"))

        // Kind 16 on a list and kind 15 on a map render the owner itself as (this) and any other
        // value by its string form.
        val list = s.t0_2()
        assertEquals("(this)", run(list, 16, list))
        assertEquals("7", run(list, 16, 7))
        val map = s.n0_2()
        assertEquals("(this)", run(map, 15, map))

        var seen: Any? = null
        // Kind 99 passes the argument to the owner's b and returns true.
        assertEquals(true, run(q0.d_2 { seen = it }, 99, a1.j_2()))
        assertTrue(seen is a1.j_2)
    }

    @Test
    fun wholeUnitsAreAppliedAndTheFractionCarried() {
        // Kind 23 adds the carried fraction to the delta, 2.4 + 0.3 = 2.7, rounds to 3, moves a
        // from 10 to 13, keeps 2.7 - 3 = -0.3 in e and reports all 2.4 as used.
        val state = w.k1_2(w.IntCell(10), w.IntCell(100), 0.3f)
        assertEquals(2.4f, run(state, 23, 2.4f))
        assertEquals(13, state.a.f())
        assertEquals(-0.3f, state.e, 1e-5f)

        // Here d caps a at 11, so only 1 unit moves and 1 is reported as used.
        val clamped = w.k1_2(w.IntCell(10), w.IntCell(11), 0f)
        assertEquals(1f, run(clamped, 23, 2.4f))
        assertEquals(11, clamped.a.f())
    }

    @Test
    fun stateSetIsMadeOnceAndNothingIsRecordedOnceHIsSet() {
        // Kind 28 creates the invalidation's set on first use and registers it once; each run with
        // h false records the value, d, b and that set, and a run with h true records nothing.
        val registered = ArrayList<s.c0_2>()
        val recorded = ArrayList<Any?>()
        val invalidation = object : y0.s_2.Invalidation("scope", 7, null, { _, set -> registered += set }) {
            override fun c(value: Any?, id: Any?, scope: Any, states: s.c0_2) {
                recorded.addAll(listOf(value, id, scope, states))
            }
        }
        run(y0.s_2(false, Any(), invalidation), 28, "a")
        run(y0.s_2(false, Any(), invalidation), 28, "b")
        assertEquals(listOf(invalidation.c), registered)
        assertEquals(listOf("a", 7, "scope", invalidation.c, "b", 7, "scope", invalidation.c), recorded)
        run(y0.s_2(true, Any(), invalidation), 28, "c")
        assertEquals(8, recorded.size)
    }

    @Test
    fun entriesInsideTheRangeAreKept() {
        var released = 0
        // With g = 2, index 1 is kept (false) while index 2 and an absent key, index -1, are
        // dropped (true); each drop calls the record's a, so released ends at 2.
        val state = x1.f0_2({ key -> key as Int }, 2)
        val record = x1.x0_2 { released++ }
        assertEquals(false, run(state, 26, mapOf(1 to record).entries.first()))
        assertEquals(true, run(state, 26, mapOf(2 to record).entries.first()))
        assertEquals(true, run(state, 26, mapOf(-1 to record).entries.first()))
        assertEquals(2, released)
    }

    private object Default : oc.y_2

    /**
     * Its f logs the visited set it is given and its r answers with the bounds passed in.
     */
    private class Generator(val bounds: Set<oc.y_2>) : x4.g_2 {
        val erased = ArrayList<Set<ya.t0_2>?>()
        override fun e(attributes: mb.a_2) = Default
        override fun f(parameter: ya.t0_2, attributes: mb.a_2): oc.y_2 = Default.also { erased += attributes.e }
        override fun r(substitutor: oc.a1_2, upperBounds: List<oc.y_2>, attributes: mb.a_2) = x4.Bounds(x4.BoundSet(bounds))
    }

    @Test
    fun typeParametersAreErased() {
        val bound = object : oc.y_2 {}
        val inner = ya.t0_2(emptyList())
        val outer = ya.t0_2(listOf(inner))
        val generator = Generator(setOf(bound))
        // With nothing visited, f is called once with outer in the visited set, and the single
        // bound from r is the result.
        assertSame(bound, run(generator, 10, oc.t0_2(outer, mb.a_2(null))))
        assertEquals(listOf(setOf(outer)), generator.erased)
        // When outer is already visited, or r gives no bounds, Default comes back; two bounds
        // throw.
        assertSame(Default, run(generator, 10, oc.t0_2(outer, mb.a_2(setOf(outer)))))
        assertSame(Default, run(Generator(emptySet()), 10, oc.t0_2(outer, mb.a_2(null))))
        assertThrows(IllegalArgumentException::class.java) {
            run(Generator(setOf(bound, Default)), 10, oc.t0_2(outer, mb.a_2(null)))
        }
    }

    @Test
    fun pathIsRemovedWithOrWithoutAFailure() {
        val failures = ArrayList<Any?>()
        // Kind 12 removes the path of b from the static set j with or without a failure; only a
        // failure reaches the callback, wrapped in q3.k, so failures holds one entry.
        val store = object : q3.i0_2({ _, failure -> failures += failure }) {
            override fun b() = File("/tmp/lock")
        }
        q3.i0_2.j += "/tmp/lock"
        run(store, 12, null)
        assertFalse("/tmp/lock" in q3.i0_2.j)
        q3.i0_2.j += "/tmp/lock"
        val cause = IllegalStateException()
        run(store, 12, cause)
        assertFalse("/tmp/lock" in q3.i0_2.j)
        assertSame(cause, (failures.single() as q3.k).a)
    }

    @Test
    fun workerCompletion() {
        // A future already completed is left alone, while a null argument on an open future
        // throws.
        val done = q4.m_2(q4.m_2.Future().apply { complete(1) })
        run(done, 13, null)
        assertThrows(IllegalArgumentException::class.java) { run(q4.m_2(q4.m_2.Future()), 13, null) }

        val cancelled = q4.m_2(q4.m_2.Future())
        // A CancellationException cancels the future; any other exception fails it with its cause,
        // or with the exception itself when it has none.
        run(cancelled, 13, CancellationException())
        assertTrue(cancelled.b.isCancelled)

        val cause = IllegalStateException()
        val failed = q4.m_2(q4.m_2.Future())
        run(failed, 13, RuntimeException(cause))
        assertSame(cause, assertThrows(ExecutionException::class.java) { failed.b.get() }.cause)
        val bare = IllegalStateException()
        val failedBare = q4.m_2(q4.m_2.Future())
        run(failedBare, 13, bare)
        assertSame(bare, assertThrows(ExecutionException::class.java) { failedBare.b.get() }.cause)
    }

    annotation class Marker(val v: String)

    /**
     * A JVM enum constructor takes name and ordinal first, so size is parameter 2 of
     * (Ljava/lang/String;II)V.
     */
    enum class Sample(@Marker("p") val size: Int) {
        ONE(1);

        @field:Marker("f") val note = ""

        @Marker("m")
        fun scaled(@Marker("q") scale: Int) = size * scale
    }

    @Test
    fun annotationsAreFiledPerMember() {
        // The loader returns the very map it records, so values put into it afterwards show up in
        // found.
        val loader = e5.b_2 { id, _, list -> HashMap<String, Any?>().also { list += id to it } }
        // Kind 14 files each member's list under method name plus descriptor, with @index for a
        // parameter and # between a field's name and type.
        val found = (run(loader, 14, db.b_2(Sample::class.java)) as qb.a_2).a
        val marker = Marker::class.java.name
        assertEquals(listOf(marker to mapOf("v" to "m")), found[qb.t_2("scaled(I)I")])
        assertEquals(listOf(marker to mapOf("v" to "q")), found[qb.t_2("scaled(I)I@0")])
        assertEquals(listOf(marker to mapOf("v" to "p")), found[qb.t_2("<init>(Ljava/lang/String;II)V@2")])
        assertEquals(listOf(marker to mapOf("v" to "f")), found[qb.t_2("note#Ljava/lang/String;")])
    }
}
