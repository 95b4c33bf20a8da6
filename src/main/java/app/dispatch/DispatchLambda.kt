/*
 * Implements one single-argument function whose integer kind picks which of many unrelated
 * behaviours runs against the stored owner. Each call to invoke casts owner and the argument to
 * the types its branch expects, so a kind paired with the wrong owner fails with
 * ClassCastException. Most branches are stateless, but some change the owner between calls: kind
 * 23 carries a fractional remainder in its owner, kind 17 clears a field after using it, and kind
 * 28 creates a state set on its first call. Kind 14 walks a class reflectively and feeds its
 * methods, constructors and fields to visitors before building the result.
 */
package app.dispatch

import a2.c1_2
import android.view.Choreographer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import bb.w0_2
import eb.b0_2
import eb.i0_2
import eb.u_2
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import n1.d0_2
import o0.f0_2
import oc.a1_2
import oc.d1_2
import oc.e0_2
import oc.t0_2
import s.j0_2
import v.v0_2
import w.k1_2
import x.t1_2
import x9.n0_2
import y0.v_2

/**
 * Merged single-argument function; [kind] selects which behaviour runs on [owner].
 */
class DispatchLambda(
    @JvmField val owner: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Keeps only the descriptor as owner and fixes the kind at 4; the context, default type and
     * attributes arguments are dropped, so invoke later sees none of them.
     */
    constructor(descriptor: ya.f_2, context: mb.e_2, defaultType: e0_2, attributes: mb.a_2) : this(descriptor, 4)

    /**
     * Any kind without its own branch falls through to the else branch at the end.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        27 -> {
            val callableDescriptor = arg as ya.d_2
            // Any kind other than DECLARATION yields false without looking at the map.
            if (callableDescriptor.kind == ya.c_2.DECLARATION) {
                val descriptor = callableDescriptor.f_5() as ya.f_2
                xa.d_2.j.containsKey(ac.g_2.g(descriptor))
            } else false
        }
        0 -> {
            val callResult = arg as s_2
            // Copies the argument with its first field replaced by null and fields b to e kept,
            // then returns field b of the owner's result.
            val argument = s_2(null, callResult.b, callResult.c, callResult.d, callResult.e)
            (owner as f_2).a(argument).b
        }
        // Always returns null whatever the argument is; the lookup runs only for a non-null owner
        // and is done for its effect alone.
        4 -> {
            val classDescriptor = owner as ya.f_2?
            if (classDescriptor != null) {
                // the class id is looked up, but no refined descriptor is produced
                ec.f_2.f(classDescriptor)
            }
            null
        }
        // Yields true only when the owner's predicate b accepts the candidate and the candidate is
        // not equals(Object), hashCode() or toString() declared on an interface; for example, an
        // interface equals(String) or hashCode(int) is still kept.
        1 -> {
            val candidate = arg as b0_2
            if ((owner as lb.a_2).b.invoke(candidate) as Boolean) {
                val declaringClass = (candidate.d() as Method).declaringClass
                // Object's equals/hashCode/toString seen through an interface are left out
                val isObjectMethod = if (declaringClass.isInterface) {
                    when (candidate.e().b()) {
                        "equals" -> {
                            // singleOrNull gives null for zero or several parameters, so a
                            // two-parameter equals is not treated as the Object method.
                            val parameter = candidate.h().singleOrNull() as i0_2?
                            val parameterType = parameter?.a as? u_2
                            // A missing parameter or a type that is not u_2 means the method is
                            // kept.
                            if (parameterType == null) {
                                false
                            } else {
                                val classifier = parameterType.b
                                classifier is eb.s_2 && classifier.e()?.b() == "java.lang.Object"
                            }
                        }
                        "hashCode" -> candidate.h().isEmpty()
                        "toString" -> candidate.h().isEmpty()
                        else -> false
                    }
                } else false
                !isObjectMethod
            } else false
        }
        // The argument is ignored; only the owner's frame callback is removed.
        6 -> { f0_2.c.removeFrameCallback(owner as Choreographer.FrameCallback); Unit }
        7 -> { (owner as o0.d0_2).e(arg); Unit }
        3 -> { (owner as m1.b_2).i(arg as j1.d_2); Unit }
        // Passes whether l is set as a Boolean rather than l itself.
        2 -> {
            val identifier = owner as lb.j_2
            lb.o_2(identifier.m, identifier, identifier.k_3, identifier.l != null, identifier.t)
        }
        5 -> {
            val node = arg as d0_2
            val modifier = owner as n1.c_2
            // g runs before the optional callback i, which is skipped when i is null.
            modifier.g(node)
            modifier.i?.invoke(node)
            Unit
        }
        18 -> {
            val constraints = arg as v.p_2
            // Lightness and alpha are clamped to 0..1 and the two colour components to -0.5..0.5
            // before the Oklab colour is converted to the owner's colour space; for example, b =
            // 1.2 and c = -0.7 become 1 and -0.5.
            val lightness = constraints.b.coerceIn(0f, 1f)
            val componentA = constraints.c.coerceIn(-0.5f, 0.5f)
            val componentB = constraints.d.coerceIn(-0.5f, 0.5f)
            val alpha = constraints.a.coerceIn(0f, 1f)
            Color(lightness, componentA, componentB, alpha, ColorSpaces.Oklab).convert(owner as ColorSpace)
        }
        17 -> {
            val holder = owner as t1.w_2
            // The throwable, which may be null, reaches d at most once, because d is cleared right
            // after and later calls then skip it.
            holder.d?.m(arg as Throwable?)
            holder.d = null
            Unit
        }
        // Ignores the argument and returns a new object built from the owner and the constant 4.
        19 -> c1_2(owner as v0_2, 4)
        20 -> { (owner as z1.i0_2).X(arg as s2.b_2); Unit }
        // Returns the counter's value before the increment.
        21 -> ((owner as o7.b_2).c as AtomicInteger).getAndIncrement()
        22 -> {
            val node = owner as w.t_2
            if (node.v) node.w_3.invoke()
            Unit
        }
        // With no c set, the answer is true.
        25 -> ((owner as x0.h_2).c?.d(arg) ?: true)
        23 -> {
            val delta = (arg as Number).toFloat()
            val state = owner as k1_2
            // Adds the carried remainder e to the new delta and clamps the result to 0..d; for
            // example, a = 10, delta = 3.7, e = 0.2 and d = 100 give target 13.9, consumed 3.9, a
            // set to 14 and e set to -0.1, and the call returns 3.7.
            val target = state.a.f() + delta + state.e
            val bounded = target.coerceIn(0.0f, state.d.f().toFloat())
            val isBounded = target != bounded
            val value = state.a
            val consumed = bounded - value.f()
            val rounded = Math.round(consumed)
            value.h(value.f() + rounded)
            state.e = consumed - rounded
            // Returns the consumed amount only when clamping happened; for example, a = 98, delta
            // = 5, e = 0 and d = 100 move a to 100 and return 2.
            if (isBounded) consumed else delta
        }
        24 -> {
            val position = (arg as g1.c_2).a
            val state = owner as t1_2
            val delta = t1_2.a(state, state.h, position, state.g)
            g1.c_2(delta)
        }
        // The owner is recognised by identity, not equals; a null argument prints as "null".
        16 -> { if (arg === (owner as s.t0_2)) "(this)" else arg.toString() }
        15 -> { if (arg === (owner as s.n0_2)) "(this)" else arg.toString() }
        28 -> {
            val observer = owner as y0.s_2
            // While h is set, nothing is recorded.
            if (!observer.h) {
                synchronized(observer.f) {
                    // Both i and its scope must be set, or the !! throws NullPointerException
                    // inside the lock.
                    val invalidation = observer.i!!
                    val scope = invalidation.b!!
                    val id = invalidation.d
                    var stateSet = invalidation.c
                    // On the first call the new set is stored on the invalidation before it is
                    // registered with f, so later calls reuse it instead of registering again.
                    if (stateSet == null) {
                        stateSet = s.c0_2()
                        invalidation.c = stateSet
                        invalidation.f.i(scope, stateSet)
                    }
                    invalidation.c(arg, id, scope, stateSet)
                }
            }
            Unit
        }
        // Arguments of type v_2 get b(4) first; every argument, of that type or not, is then
        // handed to the owner.
        8 -> { if (arg is v_2) arg.b(4); (owner as j0_2).d(arg); Unit }
        26 -> {
            val entry = arg as Map.Entry<*, *>
            val key = entry.key
            val record = entry.value as x1.x0_2
            val state = owner as x1.f0_2
            // An index inside 0 until g returns false and leaves the record untouched; any other
            // index, including a negative one, calls a() on the record and returns true.
            val index = state.o.j(key)
            if (index >= 0 && index < state.g) {
                false
            } else {
                record.a()
                true
            }
        }
        11 -> {
            val callable = arg as ya.d_2
            (callable.E()[(owner as w0_2).h] as w0_2).type
        }
        10 -> {
            val argument = arg as t0_2
            val type = argument.a
            val generator = owner as x4.g_2
            val oldAttributes = argument.b
            val typeParameterFilter = oldAttributes.e
            // When the type is already in the filter, its bounds are not walked again and
            // generator.e gives the result directly.
            if (typeParameterFilter != null && typeParameterFilter.contains(type.a())) {
                generator.e(oldAttributes)
            } else {
                val defaultType = type.j()
                val abstractUpperBounds = LinkedHashSet<ya.t0_2>()
                qb.e_2.r(defaultType, defaultType, abstractUpperBounds, typeParameterFilter)
                val upperBoundsTypes = n0_2.b(x9.u_2.k(abstractUpperBounds, 10))
                    .coerceAtLeast(16)
                val newTypes = LinkedHashMap<Any?, Any?>(upperBoundsTypes)
                for (abstractUpperBound in abstractUpperBounds) {
                    // Bounds already in the filter are projected directly; the others are erased
                    // with the current type added to the filter, so that nested visits reach the
                    // branch at 189.
                    val projection = if (typeParameterFilter != null && typeParameterFilter.contains(abstractUpperBound)) {
                        d1_2.l(abstractUpperBound, oldAttributes)
                    } else {
                        val currentFilter = oldAttributes.e
                        val erasedUpperBound = generator.f(
                            abstractUpperBound,
                            oldAttributes.copy(e = if (currentFilter != null) currentFilter + type else setOf(type))
                        )
                        i6.b_2.k(abstractUpperBound, oldAttributes, generator, erasedUpperBound)
                    }
                    newTypes[abstractUpperBound.r()] = projection
                }
                val typeSubstitutor = a1_2.e(oc.e_2.f(oc.s0_2.b, newTypes))
                val upperBounds = generator.r(typeSubstitutor, type.upperBounds, oldAttributes)
                // A non-empty result must hold exactly one bound or IllegalArgumentException is
                // thrown; an empty one falls back to generator.e.
                if (!upperBounds.b.isEmpty()) {
                    if (upperBounds.b.k != 1) {
                        throw IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds")
                    }
                    upperBounds.first()
                } else {
                    generator.e(oldAttributes)
                }
            }
        }
        // Passes the argument to the owner's h and returns b() of that result.
        9 -> (owner as oc.x_2).h(arg as pc.f_2).b()
        12 -> {
            val cause = arg as Throwable?
            if (cause != null) {
                (owner as q3.i0_2).g.j(null, q3.k(cause))
            }
            val store = owner as q3.i0_2
            synchronized(q3.i0_2.k_3) {
                q3.i0_2.j.remove(store.b().absolutePath)
            }
            Unit
        }
        13 -> {
            val exception = arg as Throwable?
            val worker = owner as q4.m_2
            if (exception == null) {
                // A null exception requires b to be already done, otherwise require throws
                // IllegalArgumentException.
                require(worker.b.isDone)
            } else if (exception is CancellationException) {
                worker.b.cancel(true)
            } else {
                // Passes the underlying cause when there is one, otherwise the exception itself.
                worker.b.k(exception.cause ?: exception)
            }
            Unit
        }
        14 -> {
            val kotlinClass = arg as db.b_2
            val loader = owner as e5.b_2
            val memberAnnotations = HashMap<Any?, Any?>()
            val constants = HashMap<Any?, Any?>()
            val defaultValues = HashMap<Any?, Any?>()
            val visitor = o7.b_2()
            visitor.b = loader
            visitor.c = memberAnnotations
            val klass = kotlinClass.a
            // Each declared method gets one method visitor keyed by its name and a descriptor
            // built from the parameter types in brackets followed by the return type.
            for (method in klass.declaredMethods) {
                val name = xb.f_2.e(method.name)
                val builder = StringBuilder("(")
                for (parameterType in method.parameterTypes) {
                    builder.append(eb.e_2.b(parameterType))
                }
                val desc = builder.append(")").append(eb.e_2.b(method.returnType)).toString()
                val methodVisitor = visitor.G(name, desc)
                for (annotation in method.declaredAnnotations) {
                    val annotationClass = annotation.annotationClass.java
                    val argumentVisitor = methodVisitor.f(eb.e_2.a(annotationClass), db.a_2(annotation))
                    if (argumentVisitor != null) {
                        od.b_2.H(argumentVisitor, annotation, annotationClass)
                    }
                }
                val parameterAnnotations = method.parameterAnnotations
                // Parameter indexes for methods are passed unchanged.
                for (index in 0 until parameterAnnotations.size) {
                    for (annotation in parameterAnnotations[index]) {
                        val annotationClass = annotation.annotationClass.java
                        val classId = eb.e_2.a(annotationClass)
                        val argumentVisitor = methodVisitor.b(index, classId, db.a_2(annotation))
                        if (argumentVisitor != null) {
                            od.b_2.H(argumentVisitor, annotation, annotationClass)
                        }
                    }
                }
                // Called once per method, after all its method and parameter annotations.
                methodVisitor.visitEnd()
            }
            for (constructor in klass.declaredConstructors) {
                val initName = xb.h_2.e
                val builder = StringBuilder("(")
                for (parameterType in constructor.parameterTypes) {
                    builder.append(eb.e_2.b(parameterType))
                }
                // Constructors always use ")V" as the end of the descriptor, in place of a return
                // type.
                val desc = builder.append(")V").toString()
                val methodVisitor = visitor.G(initName, desc)
                for (annotation in constructor.declaredAnnotations) {
                    val annotationClass = annotation.annotationClass.java
                    val argumentVisitor = methodVisitor.f(eb.e_2.a(annotationClass), db.a_2(annotation))
                    if (argumentVisitor != null) {
                        od.b_2.H(argumentVisitor, annotation, annotationClass)
                    }
                }
                val parameterAnnotations = constructor.parameterAnnotations
                if (parameterAnnotations.isNotEmpty()) {
                    // parameter annotations may cover only the trailing parameters
                    val offset = constructor.parameterTypes.size - parameterAnnotations.size
                    for (index in 0 until parameterAnnotations.size) {
                        for (annotation in parameterAnnotations[index]) {
                            val annotationClass = annotation.annotationClass.java
                            val classId = eb.e_2.a(annotationClass)
                            val argumentVisitor = methodVisitor.b(index + offset, classId, db.a_2(annotation))
                            if (argumentVisitor != null) {
                                od.b_2.H(argumentVisitor, annotation, annotationClass)
                            }
                        }
                    }
                }
                methodVisitor.visitEnd()
            }
            for (field in klass.declaredFields) {
                val name = xb.f_2.e(field.name)
                val desc = eb.e_2.b(field.type)
                // Fields are keyed by name, "#" and type descriptor.
                val signature = qb.t_2(name.b() + "#" + desc)
                val annotations = ArrayList<Any?>()
                for (annotation in field.declaredAnnotations) {
                    val annotationClass = annotation.annotationClass.java
                    val classId = eb.e_2.a(annotationClass)
                    val source = db.a_2(annotation)
                    val argumentVisitor = loader.u(classId, source, annotations)
                    if (argumentVisitor != null) {
                        od.b_2.H(argumentVisitor, annotation, annotationClass)
                    }
                }
                // A field is recorded only if loader.u added at least one entry to its list.
                if (!annotations.isEmpty()) {
                    memberAnnotations.put(signature, annotations)
                }
            }
            // The result is built from the three maps once all methods, constructors and fields
            // have been visited.
            qb.a_2(memberAnnotations, constants, defaultValues)
        }
        else -> {
            (owner as q0.d_2).b(arg as a1.j_2)
            true
        }
    }
}
