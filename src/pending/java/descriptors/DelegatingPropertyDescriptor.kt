/*
 * Presents a fixed property descriptor through the h0_2 interface by forwarding nearly every call
 * to an i0_2 delegate that is built once in init. The delegate is created with
 * SalaryHistoryLoadHandler.errorClass and a name taken from CursorAdapterBase.ERROR_PROPERTY, then
 * given SalaryHistoryLoadHandler.errorPropertyType through h1. Some getters return the delegate's
 * fields directly, and the others call its methods. O, B and Z do not simply forward, and h0
 * writes into the delegate rather than into this object.
 */
package descriptors

import kotlin.collections.o_2
import kotlin.reflect.jvm.internal.impl.descriptors.Rq3gMvslM4
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.uiwer784BI
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.descriptors.g_2
import kotlin.reflect.jvm.internal.impl.descriptors.h0_2
import kotlin.reflect.jvm.internal.impl.descriptors.h_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.i0_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.j0_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.k0_2
import kotlin.reflect.jvm.internal.impl.descriptors.mNOdNgdVGK
import kotlin.reflect.jvm.internal.impl.descriptors.n0_2
import kotlin.reflect.jvm.internal.impl.descriptors.q_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.MMF8fdCbPy
import kotlin.reflect.jvm.internal.impl.types.b1
import kotlin.reflect.jvm.internal.impl.types.s_2
import names.Name

class DelegatingPropertyDescriptor : h0_2 {
    /**
     * Assigned in init and never replaced; every forwarding call reads it, so all state this
     * descriptor reports lives in the delegate.
     */
    val delegate: i0_2

    override fun h0(overriddenDescriptors: Collection<out mNOdNgdVGK>) {
        // The collection is stored in the delegate's k field rather than kept here, so later
        // delegate calls see it.
        delegate.k = overriddenDescriptors
    }

    override fun GemIasjhf6(substitutor: b1): h0_2 {
        // The substituted result comes from the delegate, so it is not a
        // DelegatingPropertyDescriptor.
        return delegate.GemIasjhf6(substitutor)
    }

    override fun wG04gzp8ev(): k0_2 {
        return delegate.y
    }

    override fun bXGpaiRC3R(): j0_2 {
        return delegate.x
    }

    override fun H(): kotlin.reflect.jvm.internal.impl.descriptors.i0_2? {
        return delegate.v
    }

    override fun i(): Collection<out h0_2> {
        return delegate.i()
    }

    override fun h(): s_2? {
        return delegate.h()
    }

    override fun getType(): s_2 {
        return delegate.type
    }

    override fun O(): Boolean {
        // Answers false without consulting the delegate.
        return false
    }

    override fun z(): Boolean {
        return delegate.z()
    }

    override fun t(): Boolean {
        return delegate.t()
    }

    override fun b(): uiwer784BI {
        return delegate.b()
    }

    override fun u(): kotlin.reflect.jvm.internal.impl.descriptors.i0_2? {
        return delegate.u

    }

    override fun C(): Boolean {
        return delegate.f
    }

    override fun k(): List<*> {
        return delegate.k()
    }

    override fun getName(): Name {
        return delegate.name
    }

    override fun S0w3VlXvgf(): n0_2 {
        return delegate.S0w3VlXvgf()
    }

    override fun g_3(): c_2 {
        return delegate.g_3()
    }

    override fun l(
        newOwner: c_2,
        modality: q_2,
        visibility: g_2
    ): mNOdNgdVGK {
        return delegate.l(newOwner, modality, visibility)
    }

    override fun P(): kotlin.reflect.jvm.internal.impl.descriptors.impl.o_2? {
        return delegate.z
    }

    override fun J(): kotlin.reflect.jvm.internal.impl.descriptors.impl.o_2? {
        return delegate.A
    }

    override fun n(): ArrayList<*> {
        return delegate.n()
    }

    override fun w0(): Boolean {
        return delegate.q
    }

    override fun a0(): Boolean {
        return delegate.p
    }

    override fun U(): Boolean {
        return delegate.n
    }

    override fun C0(): List<s_2> {
        return delegate.C0()
    }

    override fun Q(): List<*> {
        return delegate.Q()
    }

    override fun B(visitor: Rq3gMvslM4<Any?, Any?>?): Any? {
        // Returns null for any visitor, including null, and visits nothing.
        return null
    }

    override fun e0(): Boolean {
        return delegate.s
    }

    override fun v0(): MMF8fdCbPy<*>? {
        return delegate.v0()
    }

    override fun OdyPAizj9U(): q_2 {
        return delegate.OdyPAizj9U()
    }

    override fun Z(visitor: e_2<Any?, Any?>, data: Any?): Any? {
        // Hands the delegate, not this wrapper, to the visitor's J, so the visitor sees the i0_2
        // instance.
        return visitor.J(delegate, data)
    }

    override fun YnVtEBmwdf(): Int {
        return delegate.YnVtEBmwdf()
    }

    override fun CFu9UjXler(): h0_2 {
        return delegate.CFu9UjXler()
    }

    override fun auOUdT6oGS(): g_2 {
        return delegate.auOUdT6oGS()
    }

    /**
     * The delegate must be fully set up here, because every override dereferences it.
     */
    init {
        // The property name is built with Name.fromString from ERROR_PROPERTY.debugMessage(); the
        // remaining arguments are fixed constants.
        delegate = i0_2.b1(
            SalaryHistoryLoadHandler.errorClass,
            q_2.OPEN,
            h_2.S0w3VlXvgf, true,
            Name.fromString(CursorAdapterBase.ERROR_PROPERTY.debugMessage()), 1, n0_2.CFu9UjXler
        )
        // Runs right after creation, passing errorPropertyType, o_2.a twice and two nulls, so
        // setup is complete before any forwarding call.
        delegate.h1(
            SalaryHistoryLoadHandler.errorPropertyType,
            o_2.a,
            null,
            null,
            o_2.a
        )
    }
}
