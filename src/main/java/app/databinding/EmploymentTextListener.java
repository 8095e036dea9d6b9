/*
 * Writes text the user typed back into a ProfileViewModel. Each instance is tied to one binding
 * and one fieldId. onChange reads that field's current text and stores it in the matching
 * MutableLiveData.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.ui.viewprofile.ProfileViewModel;

public final class EmploymentTextListener implements InverseBindingListener {
    /**
     * Chosen at construction and never changed, so one instance always serves the same input.
     */
    public final int fieldId;
    public final ViewProfileBinding fields;
    public EmploymentTextListener(ViewProfileBinding fields,int fieldId){
        this.fieldId=fieldId; this.fields=fields;
    }

    @Override
    public void onChange() {
        // fieldId 0 copies inputEmail into the expiry LiveData. Any other id copies inputReferee
        // into the sponsor name LiveData. A null view model or LiveData drops the edit.
        switch (this.fieldId){
            case 0:
                ProfileEditBinding binding = this.fields;
                String text = TextViewBindingAdapter.getTextString(binding.inputEmail);
                // The view model is read anew on each change, so an edit made before one is set is
                // dropped rather than queued.
                ProfileViewModel viewModel = binding.mViewModel;
                if(viewModel != null) {
                    MutableLiveData<String> email = viewModel.getExpiryLiveData();
                    if (email!=null){
                        email.setValue(text);
                    }
                }
                break;
            default:
                ProfileEditBinding binding1 = this.fields;
                String text1 = TextViewBindingAdapter.getTextString(binding1.inputReferee);
                ProfileViewModel viewModel1 = binding1.mViewModel;
                if(viewModel1 != null) {
                    MutableLiveData<String> email = viewModel1.getSponsorName();
                    if (email!=null){
                        email.setValue(text1);
                    }
                }
                break;
        }

    }
}
