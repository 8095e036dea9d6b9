/*
 * Copies each loading value it receives into the activity's isLoading field, which handleBackPress
 * reads.
 */
package qa.ooredoo.omm.ui.internationaltopup.activity

class LoadingStateObserver(private val activity: InternationalTopUpActivity) : Function1<Boolean, Unit > {
    override fun invoke(isLoading: Boolean) {
        activity.isLoading = isLoading
    }
}
