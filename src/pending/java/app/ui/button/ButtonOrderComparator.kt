package app.ui.button

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.swrve.sdk.p0_2
import kotlin.reflect.jvm.internal.impl.types.s_2

/**
 * Kind 0 orders the buttons of a toggle group by their `o` flag, pressed state and child index.
 * Any other kind compares the string forms that the [holder] function gives for both values.
 */
public class ButtonOrderComparator(val kind: Int, val holder: Any?) : Comparator<Any?> {
    /**
     * Both values must be of the type the kind expects, or the cast throws ClassCastException.
     */
    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            0 -> {
                val ba = a as MaterialButton
                val bb = b as MaterialButton
                var c = ba.o.compareTo(bb.o)
                if (c == 0) {
                    // On equal o values, unpressed buttons come before pressed ones because false
                    // sorts before true.
                    c = ba.isPressed.compareTo(bb.isPressed)
                    if (c == 0) {
                        val group = holder as MaterialButtonToggleGroup
                        // The child index breaks the last tie, so two different children of the
                        // group never compare equal.
                        c = group.indexOfChild(ba).compareTo(group.indexOfChild(bb))
                    }
                }
                c
            }
            else -> {
                val ca = a as s_2
                val key = holder as Function1<s_2, *>
                // The holder function runs for both values on every comparison, and its results
                // are not kept.
                val sa = key.invoke(ca).toString()
                val cb = b as s_2
                p0_2.g(sa, key.invoke(cb).toString())
            }
        }
    }
}
