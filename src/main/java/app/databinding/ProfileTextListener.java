/*
 * Inverse-binding listener that pushes text typed into a ProfileEditBinding input back into the
 * matching LiveData of its ProfileViewModel. One class serves three fields. Each time onChange
 * fires, the type given at construction picks which input is read and which LiveData receives the
 * text.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import qa.ooredoo.omm.ui.viewprofile.ProfileViewModel;

/**
 * Listener that copies one edited profile field back into the view model. type 0 selects the email,
 * 1 the place of birth, and any other value the street.
 */
public final class ProfileTextListener implements androidx.databinding.InverseBindingListener {
    public final ProfileEditBinding owner;
    public final int type;

    public ProfileTextListener(ProfileEditBinding profileEditBinding, int i2) {
        this.type = i2;
        this.owner = profileEditBinding;
    }

    @Override
    public final void onChange() {
        // Case 0 reads inputLastName into getEmail, and case 1 reads inputCountry into
        // getPlaceOfBirth. Every other type reads inputSpouseName into getStreetNum, so type 2 and
        // type -1 both take the default branch.
        switch (this.type) {
            case 0:
                ProfileEditBinding profileEditBinding = this.owner;
                String h2 = TextViewBindingAdapter.getTextString(profileEditBinding.inputLastName);
                ProfileViewModel profileViewModel = profileEditBinding.mViewModel;
                // If no view model is bound yet, or its LiveData is null, the typed text is
                // dropped and nothing is written back.
                if (profileViewModel != null) {
                    MutableLiveData nVar = profileViewModel.getEmail();
                    if (nVar != null) {
                        // setValue is LiveData's main-thread setter, so onChange must be called on
                        // the UI thread.
                        nVar.setValue(h2);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ProfileEditBinding profileEditBinding2 = this.owner;
                String h3 = TextViewBindingAdapter.getTextString(profileEditBinding2.inputCountry);
                ProfileViewModel profileViewModel2 = profileEditBinding2.mViewModel;
                if (profileViewModel2 != null) {
                    MutableLiveData nVar2 = profileViewModel2.getPlaceOfBirth();
                    if (nVar2 != null) {
                        nVar2.setValue(h3);
                        return;
                    }
                    return;
                }
                return;
            default:
                ProfileEditBinding profileEditBinding3 = this.owner;
                String h4 = TextViewBindingAdapter.getTextString(profileEditBinding3.inputSpouseName);
                ProfileViewModel profileViewModel3 = profileEditBinding3.mViewModel;
                if (profileViewModel3 != null) {
                    MutableLiveData nVar3 = profileViewModel3.getStreetNum();
                    if (nVar3 != null) {
                        nVar3.setValue(h4);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
