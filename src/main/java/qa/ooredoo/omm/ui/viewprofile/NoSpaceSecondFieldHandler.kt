package qa.ooredoo.omm.ui.viewprofile

class NoSpaceSecondFieldHandler(private val viewModel: ProfileViewModel) :
    (String) -> Unit {

    /**
     * Input starting with a space is not stored. Every set notifies observers, even with an equal
     * value, so each rejected input reaches them.
     */
    override fun invoke(value: String) {
        if (value.startsWith(" ")) viewModel.secondSpaceErrorMessage.value = ""
        else viewModel.middleNameState.value = value
    }

}
