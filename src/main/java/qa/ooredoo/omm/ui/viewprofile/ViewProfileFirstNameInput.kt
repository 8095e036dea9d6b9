package qa.ooredoo.omm.ui.viewprofile

class ViewProfileFirstNameInput(private val viewModel: ProfileViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        // Input starting with a space is replaced by an empty value and is not forwarded to the flow.
        if (it.startsWith(" ")) viewModel.firstNameInput().setValue("")
        else viewModel.postalCodeState.tryEmit(it)
    }
}
