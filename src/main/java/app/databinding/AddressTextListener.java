/*
 * Carries edited text from one of two input views of a profile binding back into its view model;
 * data binding calls onChange() when that view's text changes. The mode fixed at construction
 * picks the pair: mode 0 copies the phone input, and any other value copies the birth-place input.
 * A null view model or a null live data makes the change a no-op.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.ui.viewprofile.ProfileViewModel;

public final class AddressTextListener implements androidx.databinding.InverseBindingListener {
    public final int mode;
    public final ViewProfileBinding owner;

    public AddressTextListener(ViewProfileBinding viewProfileBinding, int mode) {
        this.mode = mode;
        this.owner = viewProfileBinding;
    }

    // Pushes the edited text back into the view model.
    @Override
    public final void onChange() {

        // Mode 0 reads inputPhone. Every other mode falls to the default branch, not only mode 1.
        switch (mode) {
            case 0: {
                String phone = TextViewBindingAdapter.getTextString(owner.inputPhone);
                ProfileViewModel profileViewModel = owner.mViewModel;
                if (profileViewModel != null) {
                    androidx.lifecycle.MutableLiveData spaceErrorLiveData = profileViewModel.getSpaceErrorLiveData();
                    if (spaceErrorLiveData != null) {
                        spaceErrorLiveData.setValue(phone);
                    }
                }
                break;
            }
            default: {
                String birthPlace = TextViewBindingAdapter.getTextString(owner.inputBirthPlace);
                ProfileViewModel profileViewModel = owner.mViewModel;
                if (profileViewModel != null) {
                    androidx.lifecycle.MutableLiveData occupation = profileViewModel.getSponsorAddress();
                    if (occupation != null) {
                        occupation.setValue(birthPlace);
                    }
                }
                break;
            }
        }

    }
}
