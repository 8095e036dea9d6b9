/*
 * Implements a set of callback interfaces in one holder class keyed by an integer kind, plus a
 * static helper that picks a type projection and a method that syncs card padding.
 * computeErasedProjection branches on an attribute's ordinal and on a bound's parameters to pair a
 * type with a fixed variance. updateCardPadding first copies the card's elevation and padding
 * flags onto its background drawable, redrawing only on change, and then derives integer padding
 * values from that drawable for holder.k. Most interface overrides return fixed values or do
 * nothing.
 */
package app.cardview

import android.os.Bundle
import android.view.View

import androidx.cardview.widget.CardView
import androidx.fragment.app.w0_2

import app.drawable.CardBackgroundDrawable
import app.drawable.PaddingCalculator
import app.reflect.DescriptorTypes
import app.result.Event

import com.google.android.gms.common.api.a_2
import com.google.android.gms.internal.measurement.w2_2
import com.swrve.sdk.z0_2

import java.io.Serializable
import java.security.MessageDigest

import kotlin.NoWhenBranchMatchedException
import kotlin.reflect.jvm.internal.impl.descriptors.r0_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.Rq3gMvslM4
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.qCtGUHGl4r
import kotlin.reflect.jvm.internal.impl.types.e1_2
import kotlin.reflect.jvm.internal.impl.types.h1_2
import kotlin.reflect.jvm.internal.impl.types.s0_2
import kotlin.reflect.jvm.internal.impl.types.s_2
import kotlin.reflect.jvm.internal.impl.types.u0_2
import kotlin.reflect.jvm.internal.impl.types.v0_2

import qa.ooredoo.omm.ui.dashboard.adapters.OnViewChangedListener

class DialogHolder(kind: Int) : ExchangeHouseConstants, app.callback.Callback,
    app.state.StateCallback, app.errors.ErrorCallback, app.result.ResultMapper, app.factory.ObjectFactory,
    app.digest.DigestUpdater, OnViewChangedListener {

    /**
     * Set by the primary constructor. The secondary constructor always passes 1, which matches
     * none of the branches in onViewChanged.
     */
    val kind: Int = kind

    companion object {

        /**
         * One shared nullable slot across every DialogHolder, starting null.
         */
        var instance: DialogHolder? = null

        /*
         * Projection that stands in for a type parameter once it is erased.
         * */
        @JvmStatic
        fun computeErasedProjection(
            dashboardKeys: r0_2,
            typeAttr: Rq3gMvslM4,
            typeParameterUpperBoundEraser: s0_2,
            erasedUpperBound: s_2
        ): u0_2 {
            // Uses typeAttr as is when its auOUdT6oGS flag is set. Otherwise it derives one
            // through Rq3gMvslM4.CFu9UjXler with qCtGUHGl4r.INFLEXIBLE, so j is the attribute that
            // every branch below reads.
            val j = if (typeAttr.auOUdT6oGS) {
                typeAttr
            } else {
                Rq3gMvslM4.CFu9UjXler(
                    typeAttr,
                    qCtGUHGl4r.INFLEXIBLE, false, null, null, 61
                )
            }
            // Ordinals 0 and 1 share one path and 2 has its own; any other ordinal, for example 3,
            // throws NoWhenBranchMatchedException.
            when (j.bXGpaiRC3R.ordinal) {
                1, 0 -> {
                    // When dashboardKeys.c0().CFu9UjXler() is true, the result depends on the
                    // parameters of erasedUpperBound.T(): none gives e1_2.c(dashboardKeys, j), and
                    // any gives erasedUpperBound with OUT_VARIANCE. When it is false, the type
                    // comes from DescriptorTypes.typesOf(dashboardKeys).e() with INVARIANT, and
                    // erasedUpperBound is not used.
                    return if (dashboardKeys.c0().CFu9UjXler()) {
                        val parameters = erasedUpperBound.T().getParameters()
                        if (parameters.isEmpty()) {
                            e1_2.c(dashboardKeys, j)
                        } else {
                            val projectionType = h1_2.OUT_VARIANCE
                            v0_2(erasedUpperBound, projectionType)
                        }
                    } else {
                        val projectionType = h1_2.INVARIANT
                        val type = DescriptorTypes.typesOf(dashboardKeys).e()
                        v0_2(type, projectionType)
                    }
                }
                // Ordinal 2 skips the dashboardKeys check and pairs erasedUpperBound with
                // INVARIANT.
                2 -> {
                    val projectionType = h1_2.INVARIANT
                    return v0_2(erasedUpperBound, projectionType)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

    }

    /**
     * Ignores both holder and state and fixes kind at 1.
     */
    constructor(holder: w2_2, state: w0_2) : this(1)


    override fun onViewChanged(view: View, position: Int) {
        when (kind) {
            22 -> {

            }
            23 -> {

            }
            24 -> {

            }
            25 -> {

            }
            26 -> {

            }
        }
    }

    /**
     * Throws ClassCastException if holder.b is not a CardBackgroundDrawable or holder.c is not a
     * CardView, before any state is changed.
     */
    fun updateCardPadding(holder: w2_2, elevation: Float) {
        val dashboardKeys = holder.b as CardBackgroundDrawable
        val cardView = holder.c as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        // Writes and redraws only when the elevation or either flag differs from what the drawable
        // holds, so a call with unchanged values does no redraw.
        if (elevation != dashboardKeys.padding || dashboardKeys.compatPadding != useCompatPadding || dashboardKeys.preventCornerOverlap != preventCornerOverlap) {
            dashboardKeys.padding = elevation
            dashboardKeys.compatPadding = useCompatPadding
            dashboardKeys.preventCornerOverlap = preventCornerOverlap
            dashboardKeys.updateBounds(null)
            dashboardKeys.invalidateSelf()
        }
        // Without compat padding the holder gets four zeros, and the drawable values below are
        // never read.
        if (!cardView.useCompatPadding) {
            holder.k(0, 0, 0, 0)
            return
        }
        // Re-reads the same drawable, whose padding now equals elevation after the block above;
        // maxElevation here holds the drawable's radius, not an elevation.
        val isDigestEmpty1 = holder.b as CardBackgroundDrawable
        val padding = isDigestEmpty1.padding
        val maxElevation: Float = isDigestEmpty1.radius
        val preventCornerOverlap1 = cardView.preventCornerOverlap
        // Both paddings are rounded up to whole numbers, so 4.2 becomes 5 and 4.0 stays 4, and a
        // fractional value is never cut down.
        val ceil = Math.ceil(PaddingCalculator.horizontalPadding(padding, maxElevation, preventCornerOverlap1).toDouble())
            .toInt()
        val ceil2 = Math.ceil(
            PaddingCalculator.verticalPadding(
                padding,
                maxElevation,
                preventCornerOverlap1
            ).toDouble()
        ).toInt()
        // The horizontal value goes in the first and third arguments, and the vertical value in
        // the second and fourth.
        holder.k(ceil, ceil2, ceil, ceil2)
    }

    override fun restoreState(map: Bundle?) {

    }

    /**
     * Only codes 6, 7 and 8 cast args; a non-null args that is not a Throwable makes that cast
     * throw ClassCastException, while other codes ignore args.
     */
    override fun handleError(acct: Int, args: Serializable?) {
        when (acct) {
            6, 7, 8 -> {
                val throwable = args as Throwable?
            }
        }
    }

    override fun onReset() {

    }

    /**
     * Only a null obj survives the cast to Void?, since Void has no ordinary instances; the
     * returned event is z0_2.d(true) whatever obj was.
     */
    override fun toSuccessResult(obj: Any?): Event {
        val r = obj as Void?
        return z0_2.d(true)
    }

    /**
     * Each call returns a new ArrayList, so callers never share one list.
     */
    override fun createEmptyList(): Any {
        return arrayListOf<Any>()
    }

    /**
     * Always returns null, whatever apiResult holds.
     */
    fun onResult(apiResult: a_2?): Any? {
        return null
    }

    override fun updateDigest(obj: ByteArray?, other: Any?, digest: MessageDigest?) {

    }

    override fun recordValue(str: String?, k_type: Long) {

    }

    override fun getLabel(): String? {
        return null
    }

}
