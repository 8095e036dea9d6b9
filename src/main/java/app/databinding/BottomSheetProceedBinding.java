/*
 * Fills six views of a sheet from a BottomSheetData: setVariable with id 3 stores it, marks bit 1
 * and requests a rebind. executeBindings then copies six strings into those views and sets each
 * view's visibility from whether its string is empty. No observable fields are registered, so only
 * setVariable and invalidateAll lead to a new bind. The flags start at zero and the constructor
 * requests nothing, so nothing is pending until one of those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.ekyc.model.BottomSheetData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;

public final class BottomSheetProceedBinding extends PaymentFormBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // bit 1: view model changed, bit 2: full rebind requested
    public long mDirtyFlags;

    static {
        // Maps the sheet's container id to slot 7 of the view map.
        sViewsWithIds.put(R.id.bottomsheet_proceed, 7);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 on its own is enough, since every write in executeBindings is gated by the
            // combined mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // Always false, as this binding has no observed fields whose change could require a
        // rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Any other variable id returns false and leaves the stored data untouched.
        if (3 == variableId) {
            viewModel = (BottomSheetData) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a setVariable during the bind
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BottomSheetData viewModel = this.viewModel;
        String viewModelBtnLabelDismiss = null;
        String viewModelDesc = null;
        String viewModelBtnLabelDelete = null;
        String viewModelBtnLabelSubmit = null;
        String viewModelDesc4 = null;
        String viewModelNote = null;
        int btnLabelDismissVisibility = 0;
        int descVisibility = 0;
        int btnLabelDeleteVisibility = 0;
        int btnLabelSubmitVisibility = 0;
        int desc4Visibility = 0;
        int noteVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no data, all six strings stay null and none counts as empty, so every view ends
            // up visible with no text.
            if (viewModel != null) {
                viewModelBtnLabelDismiss = viewModel.getBtnLabelDismiss();
                viewModelDesc = viewModel.getDesc();
                viewModelBtnLabelDelete = viewModel.getBtnLabelDelete();
                viewModelBtnLabelSubmit = viewModel.getBtnLabelSubmit();
                viewModelDesc4 = viewModel.getDesc4();
                viewModelNote = viewModel.getNote();
            }

            // Each of the six fields follows the same pattern: an empty check that is false for
            // null, then one of two branch bits recorded in the local flags.
            boolean btnLabelDismissEmpty = false;
            if (viewModelBtnLabelDismiss != null) {
                btnLabelDismissEmpty = viewModelBtnLabelDismiss.equals("");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (btnLabelDismissEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            boolean descEmpty = false;
            if (viewModelDesc != null) {
                descEmpty = viewModelDesc.equals("");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (descEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            boolean btnLabelDeleteEmpty = false;
            if (viewModelBtnLabelDelete != null) {
                btnLabelDeleteEmpty = viewModelBtnLabelDelete.equals("");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (btnLabelDeleteEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            boolean btnLabelSubmitEmpty = false;
            if (viewModelBtnLabelSubmit != null) {
                btnLabelSubmitEmpty = viewModelBtnLabelSubmit.equals("");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (btnLabelSubmitEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            boolean desc4Empty = false;
            if (viewModelDesc4 != null) {
                desc4Empty = viewModelDesc4.equals("");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (desc4Empty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            boolean noteEmpty = false;
            if (viewModelNote != null) {
                noteEmpty = viewModelNote.equals("");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (noteEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            // an empty text hides its view; a missing one leaves it visible
            btnLabelDismissVisibility = btnLabelDismissEmpty ? View.GONE : View.VISIBLE;
            // Example: a description of "" sets descEmpty, so subtitleText below receives "" and
            // View.GONE, while a description of "Pay now" leaves it VISIBLE with that text.
            descVisibility = descEmpty ? View.GONE : View.VISIBLE;
            btnLabelDeleteVisibility = btnLabelDeleteEmpty ? View.GONE : View.VISIBLE;
            desc4Visibility = desc4Empty ? View.GONE : View.VISIBLE;
            noteVisibility = noteEmpty ? View.GONE : View.VISIBLE;
            btnLabelSubmitVisibility = btnLabelSubmitEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Text and visibility are written together for each view on every dirty pass, so a
            // view hidden earlier becomes visible again once its string is non-empty.
            TextViewBindingAdapter.setText(this.btnDelete, viewModelBtnLabelDelete);
            this.btnDelete.setVisibility(btnLabelDeleteVisibility);
            TextViewBindingAdapter.setText(this.btnDismiss, viewModelBtnLabelDismiss);
            this.btnDismiss.setVisibility(btnLabelDismissVisibility);
            TextViewBindingAdapter.setText(this.btnProceed, viewModelBtnLabelSubmit);
            this.btnProceed.setVisibility(btnLabelSubmitVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelDesc);
            this.subtitleText.setVisibility(descVisibility);
            TextViewBindingAdapter.setText(this.noteText, viewModelNote);
            this.noteText.setVisibility(noteVisibility);
            TextViewBindingAdapter.setText(this.viewBalance, viewModelDesc4);
            this.viewBalance.setVisibility(desc4Visibility);
        }
    }

    public BottomSheetProceedBinding(Object bindingComponent, View root, MaterialButton continueButton,
            TextView titleText, MaterialButton secondaryButton, TextView subtitleText, TextView noteText,
            TextView viewBalance) {
        // The views are passed straight to the base class; this constructor clears no tags and
        // does not call invalidateAll.
        super(bindingComponent, root, continueButton, titleText, secondaryButton, subtitleText, noteText,
                viewBalance);
    }
}
