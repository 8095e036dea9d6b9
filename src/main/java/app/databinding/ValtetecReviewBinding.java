/*
 * Binds the Valtetec review screen's three texts to three LiveData values of the view model.
 * setViewModel, invalidateAll and each observed LiveData set their own bit in mDirtyFlags.
 * executeBindings takes and clears the bits, then, for each text, re-reads and re-registers only
 * the LiveData whose own bit, or the view-model or invalidate bit, is set, and updates just those
 * TextViews. Changes in a registered LiveData come back through onFieldChange, keyed by the local
 * field index used at registration.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.valtetec.ValteTecViewModel;

public final class ValtetecReviewBinding extends ValteTecReviewBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * 0x1, 0x2 and 0x4 mean the editOne, editTwo and pending-approval LiveData changed, 0x8 a new
     * view model and 0x10 invalidateAll.
     */
    public long mDirtyFlags;

    static {
        // Maps sixteen view ids to slots 4 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_valtetec_review, 4);
        sViewsWithIds.put(R.id.iv_valtetec_card, 5);
        sViewsWithIds.put(R.id.tv_valtetec_edit, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.valtetec_review_recyclerView, 8);
        sViewsWithIds.put(R.id.cl_valtetec_review2, 9);
        sViewsWithIds.put(R.id.iv_valtetec_card2, 10);
        sViewsWithIds.put(R.id.tv_valtetec_edit2, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.valtetec_review_recyclerView2, 13);
        sViewsWithIds.put(R.id.cl_valtetec_limit_review, 14);
        sViewsWithIds.put(R.id.iv_valtetec_card3, 15);
        sViewsWithIds.put(R.id.tv_valtetec_edit3, 16);
        sViewsWithIds.put(R.id.view3, 17);
        sViewsWithIds.put(R.id.valtetec_review_recyclerView3, 18);
        sViewsWithIds.put(R.id.btn_valtetec_confirm, 19);
    }

    public ValtetecReviewBinding(Object object, View view, AppCompatButton btnConfirm, ConstraintLayout layout,
            ConstraintLayout layout2, RecyclerView recyclerView, RecyclerView recyclerView2,
            RecyclerView recyclerView3, TextView textView, TextView textView2, TextView textView3,
            TextView textView4, TextView textView5, TextView textView6) {

        super(object, view, btnConfirm, layout, layout2, recyclerView, recyclerView2, recyclerView3, textView,
                textView2, textView3, textView4, textView5, textView6);
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 10 is the only variable this binding takes; any other id is ignored and returns
        // false.
        if (10 == variableId) {
            setViewModel((qa.ooredoo.omm.ui.valtetec.ValteTecViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ValteTecViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The OR keeps any pending LiveData bits, and 0x8 lies in all three masks, so every
            // text is re-read for the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        androidx.lifecycle.LiveData viewModelEditOneLiveData = null;
        androidx.lifecycle.LiveData viewModelEditTwoLiveData = null;
        androidx.lifecycle.LiveData viewModelPendingApprovalData = null;
        qa.ooredoo.omm.ui.valtetec.ValteTecViewModel viewModel = mViewModel;
        java.lang.String viewModelEditOneLiveDataJavaLangObjectNull = null;
        java.lang.String viewModelEditTwoLiveDataJavaLangObjectNull = null;
        java.lang.String viewModelPendingApprovalJavaLangObjectNull = null;

        // 0x1f is the union of the three masks below, so all reads are skipped when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x8 and 0x1; for example, a dirty value of 0x2 from editTwo fails this
            // test and 0x1c but passes 0x1a, so only tvEditTwo is read and set.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.editOneLiveData
                    viewModelEditOneLiveData = (androidx.lifecycle.LiveData) viewModel.editOneLiveData.getValue();
                }
                // Runs even when the view model is null, so slot 0 is then registered with null
                // and editOne's text is set to null below.
                updateLiveDataRegistration(0, viewModelEditOneLiveData);


                if (viewModelEditOneLiveData != null) {
                    viewModelEditOneLiveDataJavaLangObjectNull = (String) viewModelEditOneLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.editTwoLiveData
                    viewModelEditTwoLiveData = (androidx.lifecycle.LiveData) viewModel.editTwoLiveData.getValue();
                }
                updateLiveDataRegistration(1, viewModelEditTwoLiveData);


                if (viewModelEditTwoLiveData != null) {
                    viewModelEditTwoLiveDataJavaLangObjectNull = (String) viewModelEditTwoLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                // Unlike the two edit values, this LiveData comes from a getter rather than from a
                // field's value.
                if (viewModel != null) {
                    // read viewModel.getPendingApprovalData()
                    viewModelPendingApprovalData = viewModel.getPendingApprovalData();
                }
                updateLiveDataRegistration(2, viewModelPendingApprovalData);


                if (viewModelPendingApprovalData != null) {
                    viewModelPendingApprovalJavaLangObjectNull = (String) viewModelPendingApprovalData.getValue();
                }
            }
        }
        // Each setText uses the same mask as its read, so a text is written only when its value
        // was refreshed above.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvEditOne, viewModelEditOneLiveDataJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.tvPendingApproval, viewModelPendingApprovalJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.tvEditTwo, viewModelEditTwoLiveDataJavaLangObjectNull);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10, which every mask contains, so the next pass re-reads and rewrites all
            // three texts.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Only fieldId 0 marks the editTwo text dirty; other ids return false, so no rebind is
     * requested.
     */
    public boolean onChangeViewModelEditTwoLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public boolean onChangeViewModelEditOneLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // Local field ids match the slots passed to updateLiveDataRegistration: 0 is editOne, 1
        // editTwo and 2 pending approval; any other id returns false.
        switch (localFieldId) {
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeViewModelEditTwoLiveData(fieldId);
            case 0:
                return onChangeViewModelEditOneLiveData(fieldId);
        }
        return false;
    }

}
