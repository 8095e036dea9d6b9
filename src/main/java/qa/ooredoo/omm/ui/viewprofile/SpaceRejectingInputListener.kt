package qa.ooredoo.omm.ui.viewprofile

import kotlin.jvm.internal.Lambda

class SpaceRejectingInputListener(private val profileViewModel: ProfileViewModel) :
    Lambda<Unit>(1),
    (String) -> Unit {
    override fun invoke(input: String) {
        // Any space, even a single one, clears cityLiveData instead of storing the input in
        // addressState.
        if (input.contains(" ")) {
            profileViewModel.sponsorAddressLiveData.setValue("")
        } else {
            profileViewModel.addressState.tryEmit(input)
        }
    }
}
