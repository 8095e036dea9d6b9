/*
 * Defines a constructor descriptor on top of l0_2, passing all six constructor arguments straight
 * through. Its overrides keep no state of their own: b1_2, c1 and l return the same instance and
 * ignore their arguments, B returns null, h0 discards its input and e reports false. t0 wraps this
 * instance in an ItemClickListener created with 10.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.Rq3gMvslM4
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.uiwer784BI
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.g_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.l0_2
import kotlin.reflect.jvm.internal.impl.descriptors.l_2
import kotlin.reflect.jvm.internal.impl.descriptors.m_2
import kotlin.reflect.jvm.internal.impl.descriptors.mNOdNgdVGK
import kotlin.reflect.jvm.internal.impl.descriptors.n0_2
import kotlin.reflect.jvm.internal.impl.descriptors.q_2
import names.Name
import qa.ooredoo.omm.ui.sendmoneyinternational.ItemClickListener

class CopiedConstructorDescriptor(
    kind: Int,
    name: Name,
    owner: c_2,
    original: m_2?,
    source: n0_2,
    annotations: uiwer784BI
) : l0_2(
    kind,
    name, owner,
    original,
    source,
    annotations
) {

    override fun B(visitor: Rq3gMvslM4<Any?, Any?>?): Any? {
        return null
    }

    override fun b1_2(
        newOwner: c_2,
        modality: q_2,
        visibility: g_2
    ): kotlin.reflect.jvm.internal.impl.descriptors.l0_2 {
        return this
    }

    /**
     * Every argument is ignored, so asking for a copy with another kind, name or owner yields this
     * same descriptor.
     */
    override fun c1(
        kind: Int,
        name: Name,
        newOwner: c_2,
        original: m_2?,
        source: n0_2,
        annotations: uiwer784BI
    ): kotlin.reflect.jvm.internal.impl.descriptors.impl.q_2 {
        return this
    }

    override fun e(): Boolean = false

    override fun h0(overriddenDescriptors: Collection<out mNOdNgdVGK>) {}

    override fun l(
        newOwner: c_2,
        modality: q_2,
        visibility: g_2
    ): mNOdNgdVGK? {
        // The result of b1_2 is dropped; both that call and this method give back the same
        // instance.
        b1_2(newOwner, modality, visibility)
        return this
    }

    override fun t0(): l_2 = ItemClickListener(10, this)
}
