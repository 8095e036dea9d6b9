package qa.ooredoo.omm.ui.viewprofile

/**
 * The input must be non-null. A value starting with a space clears the sponsor name.
 */
internal class BlankCheckHandler(private val viewModel: ProfileViewModel) : (String?) -> Unit {
    override fun invoke(data: String?) {
        if (data!!.startsWith(" ")) {
            viewModel.sponsorNameLiveData.setValue("")
        } else {
            viewModel.mobileState.tryEmit(data)
        }
    }
}
