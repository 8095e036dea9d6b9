package qa.ooredoo.omm.ui.cashout

// Creates a fresh live data instance each time a lazy field is first read.
object LiveDataFactory : () -> androidx.lifecycle.MutableLiveData<Any> {
    /**
     * The element type is Any, so observers must cast what they receive.
     */
    override fun invoke() = androidx.lifecycle.MutableLiveData<Any>()
}
