/*
 * Supplies an empty MutableLiveData on each call, used as the initializer for lazily created
 * LiveData properties. The kind given to the constructor selects a branch, but every branch builds
 * the same thing, so all instances behave alike.
 */
package qa.ooredoo.omm.ui.common

import androidx.lifecycle.MutableLiveData

/** Creates the MutableLiveData instances behind lazily initialized LiveData properties. */
class ViewModelFactory(private val kind: Int) : () -> MutableLiveData<Any?> {
    /**
     * Each call returns a new instance, so a lazy delegate must call it only once per property;
     * kinds 0 to 12 and any other value, such as 13, all give an empty MutableLiveData.
     */
    override fun invoke(): MutableLiveData<Any?> = when (kind) {
        0 -> MutableLiveData()
        1 -> MutableLiveData()
        2 -> MutableLiveData()
        3 -> MutableLiveData()
        4 -> MutableLiveData()
        5 -> MutableLiveData()
        6 -> MutableLiveData()
        7 -> MutableLiveData()
        8 -> MutableLiveData()
        9 -> MutableLiveData()
        10 -> MutableLiveData()
        11 -> MutableLiveData()
        12 -> MutableLiveData()
        else -> MutableLiveData()
    }

    /**
     * Fourteen shared instances, kinds 0 to 13, exposed as static fields to Java callers;
     * FACTORY_13 falls through to the else branch.
     */
    companion object {
        @JvmField
        val FACTORY_0 = ViewModelFactory(0)
        @JvmField
        val FACTORY_1 = ViewModelFactory(1)
        @JvmField
        val FACTORY_2 = ViewModelFactory(2)
        @JvmField
        val FACTORY_3 = ViewModelFactory(3)
        @JvmField
        val FACTORY_4 = ViewModelFactory(4)
        @JvmField
        val FACTORY_5 = ViewModelFactory(5)
        @JvmField
        val FACTORY_6 = ViewModelFactory(6)
        @JvmField
        val FACTORY_7 = ViewModelFactory(7)
        @JvmField
        val FACTORY_8 = ViewModelFactory(8)
        @JvmField
        val FACTORY_9 = ViewModelFactory(9)
        @JvmField
        val FACTORY_10 = ViewModelFactory(10)
        @JvmField
        val FACTORY_11 = ViewModelFactory(11)
        @JvmField
        val FACTORY_12 = ViewModelFactory(12)
        @JvmField
        val FACTORY_13 = ViewModelFactory(13)
    }
}
