package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.MutableLiveData

/**
 * Creates a new MutableLiveData; one shared instance per factory type.
 */
class ViewModelFactory(
    val factoryType: Int,
) : Function0<MutableLiveData<Any>> {
    override fun invoke(): MutableLiveData<Any> {
        // Every type returns a new, empty MutableLiveData on each call. The type only tells the
        // instances apart.
        return when (factoryType) {
            0 -> MutableLiveData<Any>()
            1 -> MutableLiveData<Any>()
            2 -> MutableLiveData<Any>()
            3 -> MutableLiveData<Any>()
            4 -> MutableLiveData<Any>()
            else -> MutableLiveData<Any>()
        }
    }

    /**
     * Six shared instances cover types 0 to 5. Type 5 falls through to the else branch.
     */
    companion object {
        val fooInstance: ViewModelFactory = ViewModelFactory(0)
        val barInstance: ViewModelFactory = ViewModelFactory(1)
        val bazInstance: ViewModelFactory = ViewModelFactory(2)
        val quxInstance: ViewModelFactory = ViewModelFactory(3)
        val quuxInstance: ViewModelFactory = ViewModelFactory(4)
        val corgeInstance: ViewModelFactory = ViewModelFactory(5)

        // The instances under the names of the LiveData the agent-location view model makes with
        // them.
        val errorMessageFactory: ViewModelFactory = fooInstance
        val isLoadingFactory: ViewModelFactory = barInstance
        val sendResultFactory: ViewModelFactory = bazInstance
    }
}
