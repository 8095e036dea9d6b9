package qa.ooredoo.omm.ui.viewprofile

import kotlin.jvm.internal.Lambda

class SpaceRejectingInputListener(private val profileViewModel: ProfileViewModel) :
    Lambda<Unit>(1),
    (String) -> Unit {
    override fun invoke(input: String) {
        // A leading space clears the sponsor address instead of storing the input in
        // addressState.
        if (input.startsWith(" ")) {
            profileViewModel.sponsorAddressLiveData.setValue("")
        } else {
            profileViewModel.addressState.tryEmit(input)
        }
    }
}
