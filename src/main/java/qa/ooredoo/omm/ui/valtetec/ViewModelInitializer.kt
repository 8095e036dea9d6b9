/*
 * A no-argument function object whose variant field decides what invoke returns: a new empty
 * MutableLiveData or Unit. The companion object creates one shared instance for each variant from
 * 0 to 29. A new object is built on every invoke, so calling the same instance twice gives two
 * distinct MutableLiveData; a caller that needs one shared holder must keep the first result.
 */
package qa.ooredoo.omm.ui.valtetec

import kotlin.jvm.internal.Lambda

class ViewModelInitializer(arity: Int, @JvmField val variant: Int) : Lambda<Any>(arity), () -> Any {

    // Variants 0 to 21 create a new instance, the rest return Unit.
    override fun invoke(): Any {
        // The result is typed Any, so callers must cast it. Each MutableLiveData is created with
        // no value, so its value reads null until it is set or posted. Negative variants take the
        // else branch.
        return when (variant) {
            0 -> androidx.lifecycle.MutableLiveData<Any?>()
            1 -> androidx.lifecycle.MutableLiveData<Any?>()
            2 -> androidx.lifecycle.MutableLiveData<Any?>()
            3 -> androidx.lifecycle.MutableLiveData<Any?>()
            4 -> androidx.lifecycle.MutableLiveData<Any?>()
            5 -> androidx.lifecycle.MutableLiveData<Any?>()
            6 -> androidx.lifecycle.MutableLiveData<Any?>()
            7 -> androidx.lifecycle.MutableLiveData<Any?>()
            8 -> androidx.lifecycle.MutableLiveData<Any?>()
            9 -> androidx.lifecycle.MutableLiveData<Any?>()
            10 -> androidx.lifecycle.MutableLiveData<Any?>()
            11 -> androidx.lifecycle.MutableLiveData<Any?>()
            12 -> androidx.lifecycle.MutableLiveData<Any?>()
            13 -> androidx.lifecycle.MutableLiveData<Any?>()
            14 -> androidx.lifecycle.MutableLiveData<Any?>()
            15 -> androidx.lifecycle.MutableLiveData<Any?>()
            16 -> androidx.lifecycle.MutableLiveData<Any?>()
            17 -> androidx.lifecycle.MutableLiveData<Any?>()
            18 -> androidx.lifecycle.MutableLiveData<Any?>()
            19 -> androidx.lifecycle.MutableLiveData<Any?>()
            20 -> androidx.lifecycle.MutableLiveData<Any?>()
            21 -> androidx.lifecycle.MutableLiveData<Any?>()
            // Variants 22 to 28 have their own branches but return the same Unit as the else
            // branch, so every variant from 22 upward behaves the same.
            22 -> Unit
            23 -> Unit
            24 -> Unit
            25 -> Unit
            26 -> Unit
            27 -> Unit
            28 -> Unit
            else -> Unit
        }
    }

    /**
     * These instances are created once, when the companion object is initialized, and hold no
     * state except variant, so all callers share one instance per variant. VARIANT_29 has no
     * branch of its own and takes the else branch, returning Unit.
     */
    companion object {
        @JvmField val VARIANT_0 = ViewModelInitializer(0, 0)
        @JvmField val VARIANT_1 = ViewModelInitializer(0, 1)
        @JvmField val VARIANT_2 = ViewModelInitializer(0, 2)
        @JvmField val VARIANT_3 = ViewModelInitializer(0, 3)
        @JvmField val VARIANT_4 = ViewModelInitializer(0, 4)
        @JvmField val VARIANT_5 = ViewModelInitializer(0, 5)
        @JvmField val VARIANT_6 = ViewModelInitializer(0, 6)
        @JvmField val VARIANT_7 = ViewModelInitializer(0, 7)
        @JvmField val VARIANT_8 = ViewModelInitializer(0, 8)
        @JvmField val VARIANT_9 = ViewModelInitializer(0, 9)
        @JvmField val VARIANT_10 = ViewModelInitializer(0, 10)
        @JvmField val VARIANT_11 = ViewModelInitializer(0, 11)
        @JvmField val VARIANT_12 = ViewModelInitializer(0, 12)
        @JvmField val VARIANT_13 = ViewModelInitializer(0, 13)
        @JvmField val VARIANT_14 = ViewModelInitializer(0, 14)
        @JvmField val VARIANT_15 = ViewModelInitializer(0, 15)
        @JvmField val VARIANT_16 = ViewModelInitializer(0, 16)
        @JvmField val VARIANT_17 = ViewModelInitializer(0, 17)
        @JvmField val VARIANT_18 = ViewModelInitializer(0, 18)
        @JvmField val VARIANT_19 = ViewModelInitializer(0, 19)
        @JvmField val VARIANT_20 = ViewModelInitializer(0, 20)
        @JvmField val VARIANT_21 = ViewModelInitializer(0, 21)
        @JvmField val VARIANT_22 = ViewModelInitializer(0, 22)
        @JvmField val VARIANT_23 = ViewModelInitializer(0, 23)
        @JvmField val VARIANT_24 = ViewModelInitializer(0, 24)
        @JvmField val VARIANT_25 = ViewModelInitializer(0, 25)
        @JvmField val VARIANT_26 = ViewModelInitializer(0, 26)
        @JvmField val VARIANT_27 = ViewModelInitializer(0, 27)
        @JvmField val VARIANT_28 = ViewModelInitializer(0, 28)
        @JvmField val VARIANT_29 = ViewModelInitializer(0, 29)
    }
}
