/*
 * Collects independent static helpers on an abstract base that implements c1_2 with two empty
 * overrides and leaves six abstract hooks for subclasses. The helpers cover rectangle geometry for
 * directional focus search, ASCII-only string case changes, cursor column lookup, integer
 * binomials and a combination count built on them, reflective construction, resolution of a Kotlin
 * class source, and a dependency-graph check that rejects duplicate providers and cycles. Only a
 * few helpers call each other: isBetterBeamCandidate relies on isInBeam and majorAxisGap,
 * countValidCombinations relies on binomial, and refreshShimmerBackground delegates to
 * updateShimmerOffset. The only mutable shared state is sharedHolder, which starts as null.
 */
package com.bumptech.glide

import app.skeleton.SkeletonLayoutRunnable
import android.app.Activity
import android.app.Application
import android.content.Context
import android.database.Cursor
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.c1_2
import androidx.core.view.f0_2
import androidx.fragment.app.c0_2
import androidx.lifecycle.u0_2
import app.watchers.j2_2
import com.google.android.gms.internal.measurement.x2_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.components.DependencyCycleException
import com.haipq.android.flagkit.FlagImageView
import com.swrve.sdk.z0_2
import ui.sendmoney.list.ClickForwarder
import kotlin.reflect.jvm.internal.a3_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.j_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.w_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.x_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.y_2
import kotlinx.coroutines.o_2
import oa.SelectionItemListener
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.BillPaySchedules
import qa.ooredoo.omm.data.model.responsemodel.PromoDOType
import qa.ooredoo.omm.ui.common.ClickListenerLambda
import qa.ooredoo.omm.ui.common.SkeletonImageLoadListener
import qa.ooredoo.omm.ui.util.skeletonview.SkeletonConstraintLayout
import rg.WalletProviders
import v5.NavigationHelper
import app.util.CommonUtils
import app.util.s_2
import java.io.Closeable
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method

abstract class mNOdNgdVGK : c1_2 {
    companion object {
        @JvmField
        var sharedHolder: h3.MMF8fdCbPy? = null

        @JvmStatic
        fun setBackgroundRadius(
            view: View,
            radiusValue: Float
        ) {
            // Any other background type makes this a silent no-op, so views without a
            // y7.qERq6520b3 background are left untouched.
            val drawable = view.background
            if (drawable is y7.qERq6520b3) {
                drawable.d(radiusValue)
            }
        }

        @JvmStatic
        fun refreshShimmerBackground(view: View) {
            val drawable = view.background
            if (drawable is y7.qERq6520b3) {
                updateShimmerOffset(view, drawable)
            }
        }

        @JvmStatic
        fun updateShimmerOffset(view: View, drawable: y7.qERq6520b3) {
            // Returns early when drawable.a.bXGpaiRC3R is absent or its CFu9UjXler flag is false,
            // so no ancestor walk happens in that case.
            val shimmerConstants = drawable.a.bXGpaiRC3R
            if (shimmerConstants == null || !shimmerConstants.CFu9UjXler) return

            // Sums the elevation of every ancestor view
            var offset = 0f
            var parent = view.parent
            // The walk stops at the first parent that is not a View, so the root's non-View parent
            // contributes nothing to the sum.
            while (parent is View) {
                offset += f0_2.YnVtEBmwdf(parent)
                parent = parent.parent
            }

            // Writing d and calling l() only when the sum changed avoids repeating l() on every
            // refresh with the same value.
            if (drawable.a.d != offset) {
                drawable.a.d = offset
                drawable.l()
            }
        }

        @JvmStatic
        fun isInBeam(direction: Int, initialRect: Rect, candidateRect: Rect): Boolean {
            return when (direction) {
                // Edges are compared inclusively, so a candidate that only touches the source at
                // one edge still counts as overlapping; up and down test horizontal overlap, left
                // and right test vertical overlap.
                View.FOCUS_UP -> candidateRect.right >= initialRect.left && candidateRect.left <= initialRect.right
                View.FOCUS_DOWN -> candidateRect.right >= initialRect.left && candidateRect.left <= initialRect.right
                View.FOCUS_LEFT -> candidateRect.bottom >= initialRect.top && candidateRect.top <= initialRect.bottom
                View.FOCUS_RIGHT -> candidateRect.bottom >= initialRect.top && candidateRect.top <= initialRect.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        @JvmStatic
        fun isCandidateInDirection(direction: Int, sourceRect: Rect, candidateRect: Rect): Boolean {
            return when (direction) {
                // For LEFT the candidate must start strictly left of the source's left edge and
                // must not reach past its right edge; e.g. source left=100 right=200 and candidate
                // left=50 right=150 passes, while candidate left=100 fails.
                View.FOCUS_LEFT -> (sourceRect.right > candidateRect.right || sourceRect.left >= candidateRect.right) &&
                        sourceRect.left > candidateRect.left
                View.FOCUS_UP -> (sourceRect.bottom > candidateRect.bottom || sourceRect.top >= candidateRect.bottom) &&
                        sourceRect.top > candidateRect.top
                View.FOCUS_RIGHT -> (sourceRect.left < candidateRect.left || sourceRect.right <= candidateRect.left) &&
                        sourceRect.right < candidateRect.right
                View.FOCUS_DOWN -> (sourceRect.top < candidateRect.top || sourceRect.bottom <= candidateRect.top) &&
                        sourceRect.bottom < candidateRect.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        // True when the first rect lies in the beam and the second one does not, and the first is closer
        @JvmStatic
        fun isBetterBeamCandidate(direction: Int, sourceRect: Rect, firstRect: Rect, secondRect: Rect): Boolean {
            val firstInBeam = isInBeam(direction, sourceRect, firstRect)
            val secondInBeam = isInBeam(direction, sourceRect, secondRect)
            // Only a first rect inside the beam against a second rect outside it can win; every
            // other pairing is false.
            if (secondInBeam || !firstInBeam) {
                return false
            }
            when (direction) {
                // When the second rect is not wholly beyond the source's leading edge in the
                // search direction, the in-beam first rect wins at once.
                View.FOCUS_LEFT -> if (sourceRect.left < secondRect.right) return true
                View.FOCUS_UP -> if (sourceRect.top < secondRect.bottom) return true
                View.FOCUS_RIGHT -> if (sourceRect.right > secondRect.left) return true
                View.FOCUS_DOWN -> if (sourceRect.bottom > secondRect.top) return true
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            // For up and down the first rect wins only if its gap is smaller than the distance to
            // the second rect's far edge, floored at 1; e.g. UP with source top=100, first
            // bottom=80 (gap 20) and second top=50 (distance 50) gives 20 < 50, so true.
            if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
                val firstGap = majorAxisGap(direction, sourceRect, firstRect)
                val secondEdgeGap = when (direction) {
                    View.FOCUS_LEFT -> sourceRect.left - secondRect.left
                    View.FOCUS_UP -> sourceRect.top - secondRect.top
                    View.FOCUS_RIGHT -> secondRect.right - sourceRect.right
                    View.FOCUS_DOWN -> secondRect.bottom - sourceRect.bottom
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
                return firstGap < Math.max(1, secondEdgeGap)
            }
            return true
        }

        @JvmStatic
        fun majorAxisGap(direction: Int, sourceRect: Rect, candidateRect: Rect): Int {
            val gap = when (direction) {
                View.FOCUS_LEFT -> sourceRect.left - candidateRect.right
                View.FOCUS_UP -> sourceRect.top - candidateRect.bottom
                View.FOCUS_RIGHT -> candidateRect.left - sourceRect.right
                View.FOCUS_DOWN -> candidateRect.top - sourceRect.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            // Overlapping or reversed rects give a negative gap, which is clamped to 0 so callers
            // never see negative distances.
            return Math.max(0, gap)
        }

        @JvmStatic
        fun minorAxisCenterDistance(direction: Int, sourceRect: Rect, candidateRect: Rect): Int {
            return when (direction) {
                // Compares the centers on the axis across the direction of travel, using integer
                // halves; e.g. LEFT with source top=0 height=10 (center 5) and candidate top=20
                // height=4 (center 22) gives 17.
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> Math.abs(
                    (sourceRect.height() / 2 + sourceRect.top) - (candidateRect.height() / 2 + candidateRect.top)
                )
                View.FOCUS_UP, View.FOCUS_DOWN -> Math.abs(
                    (sourceRect.width() / 2 + sourceRect.left) - (candidateRect.width() / 2 + candidateRect.left)
                )
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        @JvmStatic
        fun String.capitalizeFirst(): String {
            if (isEmpty()) return this
            val firstChar = this[0]
            // Only an ASCII 'a'..'z' first character is changed; accented or non-Latin first
            // letters and already-capitalized strings return unchanged.
            if (firstChar !in 'a'..'z') return this
            return firstChar.uppercaseChar() + substring(1)
        }

        @JvmStatic
        fun String.toLowerCaseAscii(): String {
            val result = StringBuilder(length)
            for (index in indices) {
                val char = this[index]
                // Shifting by 32 maps 'A'..'Z' to 'a'..'z'; every character outside that range,
                // including non-ASCII letters, is copied as is.
                result.append(if (char in 'A'..'Z') char + 32 else char)
            }
            return result.toString()
        }

        @JvmStatic
        fun isUpperCaseAt(index: Int, value: String): Boolean {
            // The index must lie inside value, or the string access throws; only ASCII 'A'..'Z'
            // counts as uppercase.
            return value[index] in 'A'..'Z'
        }

        @JvmStatic
        fun getColumnIndexCompat(cursor: Cursor, columnName: String): Int {
            val directIndex = cursor.getColumnIndex(columnName)
            if (directIndex >= 0) {
                return directIndex
            }

            // When the plain name is not found, the name wrapped in backticks is tried; if that
            // also fails, getColumnIndexOrThrow throws IllegalArgumentException instead of
            // returning -1.
            val escapedName = "`$columnName`"
            return cursor.getColumnIndexOrThrow(escapedName)
        }

        @JvmStatic
        fun binomial(n: Int, k: Int): Int {
            var remaining = n
            var smallerFactor = n - k
            var largerFactor = k
            // Multiplies from n down past the larger of k and n-k and divides by 1..smaller, so
            // the loop runs over the shorter side.
            if (smallerFactor > largerFactor) {
                val swap = smallerFactor
                smallerFactor = largerFactor
                largerFactor = swap
            }
            var numerator = 1
            var denominator = 1
            while (remaining > largerFactor) {
                numerator *= remaining
                // Dividing as it goes keeps the running value an exact integer C(n, i) after each
                // step; e.g. binomial(5, 2): 5/1=5, then 20/2=10, and the loop stops at
                // remaining=3, returning 10.
                if (denominator <= smallerFactor) numerator /= denominator++
                remaining--
            }
            // Finishes any divisors not consumed during the multiplying loop.
            while (denominator <= smallerFactor) numerator /= denominator++
            return numerator
        }

        @JvmStatic
        fun createInstanceForType(type: Int): x5.asnej5TfiP {
            // Type 1 selects PZj0cndW7H; 0 and every other value fall back to b_2(0).
            return when (type) {
                0 -> y7.b_2(0)
                1 -> y7.PZj0cndW7H()
                else -> y7.b_2(0)
            }
        }

        @JvmStatic
        fun createViewModel(modelClass: Class<*>): u0_2 {
            return try {
                // Needs a no-argument constructor and a class assignable to u0_2; a failing cast
                // or an exception thrown inside the constructor is not caught here.
                modelClass.getDeclaredConstructor().newInstance() as u0_2
            } catch (e: NoSuchMethodException) {
                // The three reflective failures are wrapped in the same RuntimeException carrying
                // the class name and the original cause.
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        // Last value reachable from start by whole steps without passing end
        @JvmStatic
        fun alignToStep(start: Int, end: Int, step: Int): Int {
            if (step > 0) {
                if (start < end) {
                    // Works on residues made non-negative; e.g. start=0, end=10, step=3 gives
                    // residues 1 and 0, delta 1, and returns 9.
                    val endMod = end % step
                    val positiveEndMod = if (endMod >= 0) endMod else endMod + step
                    val startMod = start % step
                    val positiveStartMod = if (startMod >= 0) startMod else startMod + step
                    val delta = (positiveEndMod - positiveStartMod) % step
                    return end - if (delta >= 0) delta else delta + step
                }
            } else if (step < 0) {
                if (start > end) {
                    // Mirrors the positive case for a negative step; e.g. start=10, end=0, step=-3
                    // gives start residue 1, end residue 0, delta 1, and returns 1.
                    val absoluteStep = -step
                    val startMod = start % absoluteStep
                    val positiveStartMod = if (startMod >= 0) startMod else startMod + absoluteStep
                    val endMod = end % absoluteStep
                    val positiveEndMod = if (endMod >= 0) endMod else endMod + absoluteStep
                    val delta = (positiveStartMod - positiveEndMod) % absoluteStep
                    return end + if (delta >= 0) delta else delta + absoluteStep
                }
            } else {
                throw IllegalArgumentException("Step is zero.")
            }
            // A positive step with start >= end, or a negative step with start <= end, returns end
            // unchanged.
            return end
        }

        @JvmStatic
        fun countValidCombinations(counts: IntArray, offset: Int, prune: Boolean): Int {
            var result = 0
            // total holds the sum still unassigned; each outer pass removes the current element's
            // share once its inner loop finishes.
            var total = counts.sum()
            var bitMask = 0
            // The last element is skipped because its value is fixed by what remains of total.
            for (index in 0 until counts.size - 1) {
                // The bit for this index is set before its first value and cleared after each
                // inner pass, so bitMask becomes 0 only from value 2 on and only when every
                // earlier element also ran its inner loop.
                bitMask = bitMask or (1 shl index)
                var value = 1
                while (value < counts[index]) {
                    // Counts the ways the remaining elements could share what is left after giving
                    // value to this element.
                    var combos = binomial(total - value - 1, counts.size - index - 2)
                    // With prune set, subtracts the arrangements that the second binomial counts,
                    // under the bitMask condition above and only when that binomial's first
                    // argument stays at least its second.
                    if (prune && bitMask == 0 &&
                        total - value - (counts.size - index) + 1 >= counts.size - index - 1
                    ) {
                        combos -= binomial(total - value - (counts.size - index), counts.size - index - 2)
                    }
                    // With more than one element left, removes arrangements whose leftover amount
                    // exceeds offset, weighting the partial sum by the number of remaining
                    // elements.
                    if (counts.size - index - 1 > 1) {
                        var partial = 0
                        var threshold = total - value - (counts.size - index) + 2
                        while (threshold > offset) {
                            partial += binomial(total - value - threshold - 1, counts.size - index - 2 - 1)
                            threshold--
                        }
                        combos -= (counts.size - index - 1) * partial
                    } else if (total - value > offset) {
                        combos--
                    }
                    result += combos
                    value++
                    bitMask = bitMask and (1 shl index).inv()
                }
                // After the inner loop value equals counts[index] when that count is at least 1,
                // otherwise it is 1, and that amount leaves total.
                total -= value
            }
            return result
        }

        @JvmStatic
        fun resolveKotlinClassSource(
            container: y_2,
            isCallable: Boolean,
            getterCall: Boolean,
            isConst: Boolean?,
            property: Boolean,
            kotlinClassFinder: s_2,
            jvmMetadataVersion: if_.xI3UZZdRh5
        ): xe.qCtGUHGl4r? {
            // classKind is fixed to INTERFACE and is used both for the DefaultImpls lookup and for
            // the property case of the companion-object path.
            val classKind = ef.uiwer784BI.INTERFACE
            val source = container.auOUdT6oGS

            if (isCallable) {
                // A callable request must say whether it is const; a null isConst is rejected
                // before any lookup.
                if (isConst == null) {
                    throw IllegalStateException("isConst should not be null for property (container=$container)")
                }
                // An interface container resolves to its nested DefaultImpls class through the
                // finder.
                if (container is w_2 && container.GemIasjhf6 === classKind) {
                    return x2_2.o(
                        kotlinClassFinder,
                        container.wG04gzp8ev.sqZsKVyrBb(jf.xI3UZZdRh5.S0w3VlXvgf("DefaultImpls")),
                        jvmMetadataVersion
                    )
                }
                // Const members in an x_2 container use the facade name from an a_2 source, with
                // '/' replaced by '.'; if that name is missing, control falls through to the later
                // checks.
                if (isConst && container is x_2) {
                    val facadeClassName =
                        (source as? kotlin.reflect.jvm.internal.impl.load.kotlin.a_2)?.auOUdT6oGS
                    if (facadeClassName != null) {
                        return x2_2.o(
                            kotlinClassFinder,
                            jf.qCtGUHGl4r.a(
                                jf.mNOdNgdVGK(
                                    facadeClassName.S0w3VlXvgf().replace('/', '.')
                                )
                            ),
                            jvmMetadataVersion
                        )
                    }
                }
            }
            // Getter calls on a companion object resolve to the outer class's source when the
            // outer class is a class or enum class, or, with property set, an interface or
            // annotation class.
            if (getterCall && container is w_2 && container.GemIasjhf6 === ef.uiwer784BI.COMPANION_OBJECT) {
                val outerClass = container.S0w3VlXvgf
                if (outerClass != null && (outerClass.GemIasjhf6 === ef.uiwer784BI.CLASS || outerClass.GemIasjhf6 === ef.uiwer784BI.ENUM_CLASS || (property && (outerClass.GemIasjhf6 === classKind || outerClass.GemIasjhf6 === ef.uiwer784BI.ANNOTATION_CLASS)))) {
                    // A source that is not j_2 yields null here rather than trying the later
                    // checks.
                    return (outerClass.auOUdT6oGS as? j_2)?.bXGpaiRC3R
                }
            }
            // An x_2 container with an a_2 source prefers that source's sqZsKVyrBb and only asks
            // the finder when it is null.
            if (container is x_2 && source is kotlin.reflect.jvm.internal.impl.load.kotlin.a_2) {
                return source.sqZsKVyrBb
                    ?: x2_2.o(
                        kotlinClassFinder,
                        source.bXGpaiRC3R(),
                        jvmMetadataVersion
                    )
            }
            // Every other combination of container and flags yields no class source.
            return null
        }

        // Bit 0 of mask selects the default kind filter
        @JvmStatic
        fun getAllDescriptors(
            scope: kotlin.reflect.jvm.internal.impl.resolve.scopes.i_2,
            kindFilter: kotlin.reflect.jvm.internal.impl.resolve.scopes.xI3UZZdRh5?,
            mask: Int
        ): Collection<*> {
            val filter = if ((mask and 1) != 0) {
                kotlin.reflect.jvm.internal.impl.resolve.scopes.xI3UZZdRh5.d
            } else {
                // With bit 0 clear, kindFilter is required; a null value throws here.
                kindFilter!!
            }
            // The second argument is always d_2.d; callers cannot change it.
            return scope.wG04gzp8ev(filter, kotlin.reflect.jvm.internal.impl.resolve.scopes.d_2.d)
        }

        @JvmStatic
        fun checkDependencyCycles(
            dependencies: ArrayList<j9.qCtGUHGl4r>
        ) {
            // Maps each (key, flag) location to every provider registered there; each component
            // gets one provider object shared by all its keys.
            val dependencyMap = HashMap<j9.uiwer784BI, MutableSet<j9.qERq6520b3>>(dependencies.size)

            dependencies.forEach { dependency ->
                val provider = j9.qERq6520b3(dependency)

                dependency.bXGpaiRC3R.forEach { dependencyKey ->
                    val isProvided = dependency.S0w3VlXvgf != 0
                    val location = j9.uiwer784BI(dependencyKey, isProvided)
                    val providers = dependencyMap.getOrPut(location) { HashSet() }
                    // A location may collect several providers only when each registering
                    // component has a non-zero S0w3VlXvgf; any other second registration throws.
                    if (providers.isNotEmpty() && !isProvided) {
                        throw IllegalArgumentException("Multiple components provide $dependencyKey.")
                    }
                    providers.add(provider)
                }
            }

            dependencyMap.values.forEach { providers ->
                providers.forEach { provider ->
                    provider.CFu9UjXler.auOUdT6oGS.forEach { dependency ->
                        if (dependency.auOUdT6oGS == 0) {
                            val location = j9.uiwer784BI(
                                dependency.CFu9UjXler,
                                dependency.bXGpaiRC3R == 2
                            )
                            // A dependency with no registered provider adds no edge and is not
                            // reported as an error here.
                            val foundProviders = dependencyMap[location] ?: emptySet<j9.qERq6520b3>()
                            foundProviders.forEach { foundProvider ->
                                provider.bXGpaiRC3R.add(foundProvider)
                                // Edges are stored in both directions: bXGpaiRC3R holds what a
                                // provider needs, auOUdT6oGS holds who needs it.
                                foundProvider.auOUdT6oGS.add(provider)
                            }
                        }
                    }
                }
            }

            val allProviders = dependencyMap.values.flatten<j9.qERq6520b3>().toHashSet()
            var visited = 0
            val queue = HashSet<j9.qERq6520b3>()
            // The queue starts with providers that no other provider needs, and each removal frees
            // the providers they need.
            allProviders.forEach { if (it.auOUdT6oGS.isEmpty()) queue.add(it) }

            while (queue.isNotEmpty()) {
                // The queue is a HashSet, so the order of removal is unspecified; only the final
                // count matters.
                val head = queue.iterator().next()
                queue.remove(head)
                visited++
                head.bXGpaiRC3R.forEach { dependent ->
                    dependent.auOUdT6oGS.remove(head)
                    if (dependent.auOUdT6oGS.isEmpty()) queue.add(dependent)
                }
            }

            // Any provider left unvisited still has edges on both sides, and those remaining
            // providers' components form the reported cycle; an empty list passes with zero
            // visited.
            if (visited != dependencies.size) {
                val cycle = allProviders
                    .filter { it.auOUdT6oGS.isNotEmpty() && it.bXGpaiRC3R.isNotEmpty() }
                    .map { it.CFu9UjXler }
                throw DependencyCycleException(cycle)
            }
        }

        @JvmStatic
        fun escapeByteString(byteString: com.google.crypto.tink.shaded.protobuf.qERq6520b3): String {
            // The builder starts sized to the byte count, though escapes can make the output
            // longer.
            val builder = StringBuilder(byteString.size())
            for (i in 0 until byteString.size()) {
                val b = byteString.wG04gzp8ev(i)
                when (b.toInt()) {
                    7 -> builder.append("\\a") // Bell
                    8 -> builder.append("\\b") // Backspace
                    9 -> builder.append("\\t") // Horizontal tab
                    10 -> builder.append("\\n") // Newline
                    11 -> builder.append("\\v") // Vertical tab
                    12 -> builder.append("\\f") // Formfeed
                    13 -> builder.append("\\r") // Carriage return
                    34 -> builder.append("\\\"") // Double quote
                    39 -> builder.append("\\\'") // Single quote
                    92 -> builder.append("\\\\") // Backslash
                    else -> {
                        // Bytes read as signed, so values 0x80 and above are negative, fail this
                        // range test and go to the octal branch.
                        if (b.toInt() >= 0x20 && b.toInt() <= 0x7E) {
                            // Printable ASCII
                            builder.append(b.toInt().toChar())
                        } else {
                            // Non-printable byte, encode as \ooo (octal)
                            builder.append('\\')
                            // Masking after the shift takes the bits of the low byte even for
                            // negative values; e.g. 0xFF (-1) gives digits 3, 7, 7, written as
                            // \377, and 0x00 gives \000.
                            builder.append((((b.toInt() ushr 6) and 3) + '0'.code).toChar())
                            builder.append((((b.toInt() ushr 3) and 7) + '0'.code).toChar())
                            builder.append(((b.toInt() and 7) + '0'.code).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun Closeable?.useWithSuppressed(primaryThrowable: Throwable?) {
            when {
                // A null receiver is accepted, so callers need no null check before closing.
                this == null -> { /* nothing to close */
                }
                primaryThrowable == null -> {
                    // Without a primary throwable, any failure from close() propagates to the
                    // caller.
                    close()
                }
                else -> {
                    try {
                        close()
                    } catch (closeError: Throwable) {
                        // With a primary throwable, a close() failure is passed to z0_2.bXGpaiRC3R
                        // together with it and is not rethrown from here.
                        z0_2.bXGpaiRC3R(primaryThrowable, closeError)
                    }
                }
            }
        }

        @JvmStatic
        fun createSoftLazy(initialValue: Any?, initializer: ke.Rq3gMvslM4?): a3_2 {
            // Only the initializer is checked; initialValue may be null.
            if (initializer == null) {
                throw IllegalArgumentException("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties.lazySoft must not be null")
            }
            return a3_2(initialValue, initializer)
        }
    }

    /**
     * Both c1_2 callbacks are deliberately empty here, so subclasses override them only when they
     * need behaviour.
     */
    override fun auOUdT6oGS() {}

    override fun bXGpaiRC3R() {}

    /**
     * The abstract members carry no behaviour at this level; each concrete subclass must supply
     * all six.
     */
    abstract fun findConstructor(cls: Class<*>): Constructor<*>

    abstract fun findMethodForField(cls: Class<*>, field: Field): Method

    abstract fun listFieldNames(cls: Class<*>): Array<String>

    abstract fun isSupportedClass(cls: Class<*>?): Boolean

    abstract fun reportError(e: Throwable)

    abstract fun dispatchEvent(event: SelectionItemListener)

}
