/*
 * Each instance returns a new MutableLiveData chosen by its index, and the companion holds one
 * named instance for each index from 0 to 5. Indexes 1 and 2 start with an empty string; the
 * others start with no value.
 */
package qa.ooredoo.omm.ui.more.helpandsupport

import androidx.lifecycle.MutableLiveData

// Creates the live data holders of the help and support view model on first use
class ViewModelInitializer(private val index: Int) : () -> MutableLiveData<*> {

    override fun invoke(): MutableLiveData<*> {
        // Example: EMPTY_TITLE has index 1 and yields MutableLiveData(""). Index 5 and any other
        // number fall to the else branch.
        return when (index) {
            0 -> MutableLiveData<Any>()
            1 -> MutableLiveData("")
            2 -> MutableLiveData("")
            3 -> MutableLiveData<Any>()
            4 -> MutableLiveData<Any>()
            else -> MutableLiveData<Any>()
        }
    }

    companion object {
        @JvmField
        val EMPTY_DATA = ViewModelInitializer(0)

        @JvmField
        val EMPTY_TITLE = ViewModelInitializer(1)

        @JvmField
        val EMPTY_CONTACT_US = ViewModelInitializer(2)

        @JvmField
        val EMPTY_TOPICS = ViewModelInitializer(3)

        @JvmField
        val EMPTY_CATEGORIES = ViewModelInitializer(4)

        @JvmField
        val EMPTY_CATEGORY_DETAILS = ViewModelInitializer(5)
    }
}
