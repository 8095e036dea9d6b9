/*
 * Binds a worker identity form to PaySalaryViewModel, driven by two LiveData values: a selected
 * worker type and a worker record. setViewModel, or a change in either LiveData, sets a dirty bit
 * and requests a rebind. executeBindings then recomputes only the sections whose bits are set,
 * re-registering the current LiveData objects as local fields 0 and 1 so that their changes come
 * back through onFieldChange. The worker type drives the error group, the check icon, the selected
 * label and three texts; the worker record drives the id text, which input is visible, and the
 * title and description.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import app.model2.PaySalaryData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue;
import qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel;
import qa.ooredoo.omm.ui.util.QidEditText;

public final class WorkerIdentityBinding extends PaySalaryQidBinding {

    /**
     * View ids of the layout mapped to their binding indexes.
     */
    public static final SparseIntArray viewIdMap;

    static {
        // Only the error text and the two buttons are found by view id. The other slots up to 14
        // come from binding tags, and index 0 is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_document_id_error, 12);
        viewIdMap.put(R.id.btn_next, 13);
        viewIdMap.put(R.id.btn_progress, 14);
    }

    /**
     * Bit 1: selected worker type, bit 2: worker data, bit 4: view model, bit 8: all.
     */
    public long dirtyFlags;

    public WorkerIdentityBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 15, null, viewIdMap));
    }

    private WorkerIdentityBinding(View root, Object[] bindings) {
        // The order must match the superclass: 13 is the button, 6 and 5 the two id fields, 1 the
        // group, 8 the icon, 4 the input layout, 12 the error text, then text views at 9, 7, 10,
        // 11, 3 and 2. Slot 14 is not passed on.
        super(null, root, (FloatingActionButton) bindings[13], (EditText) bindings[6], (QidEditText) bindings[5],
                (Group) bindings[1], (ImageView) bindings[8], (TextInputLayout) bindings[4], (TextView) bindings[12],
                (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[3], (TextView) bindings[2]);
        // -1 is replaced by 8 in invalidateAll below, so the first pass recomputes both sections.
        this.dirtyFlags = -1L;
        // Each bound view, and the root, has the tag that mapBindings read cleared.
        this.idNumberInput.setTag(null);
        this.qidInput.setTag(null);
        this.idErrorGroup.setTag(null);
        this.checkIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.passportInputLayout.setTag(null);
        this.documentIdError.setTag(null);
        this.keyText.setTag(null);
        this.subtitleText.setTag(null);
        this.selectedLabel.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 lies inside both masks, 13 and 14, so the next pass recomputes every value.
            // Assigning instead of OR-ing drops the other bits, which 8 already covers.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the worker-type LiveData and local field 1 is the worker LiveData,
            // as registered in executeBindings.
            case 0:
                return this.onChangeWorkerType(fieldId);
            case 1:
                // fieldId 0 is the whole-value change a LiveData reports. Any other id returns
                // false and marks nothing dirty.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                } else {
                    return false;
                }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Id 10 is the same id setViewModel passes to notifyPropertyChanged. Any other id returns false.
        if (10 == variableId) {
            this.setViewModel((PaySalaryViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setViewModel(PaySalaryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 lies in both masks, so a new view model recomputes both sections and
            // re-registers both LiveData objects.
            this.dirtyFlags |= 4L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several setters in
        // a row lead to a single pass.
        notifyPropertyChanged(10);
        requestRebind();
    }

    public final boolean onChangeWorkerType(int fieldId) {
        // Called from onFieldChange for local field 0. It sets bit 1 only when fieldId is 0.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, and the rest of the pass works on
        // that snapshot. A bit set while the pass runs survives to the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaySalaryViewModel paySalaryViewModel = this.viewModel;
        String dwValue;
        String idNumber;
        String title;
        String description;
        int idNumberVisibility;
        int errorGroupVisibility;
        String dwKey;
        int selectedVisibility;
        int passportVisibility;
        String dwSpare1;
        int checkVisibility;
        // 15 covers all four bits. When none is set, every value takes the defaults in the else
        // branch and neither write block below runs.
        if ((15L & dirtyFlags) != 0L) {
            // 13 is bits 1, 4 and 8: the worker type changed, the view model changed, or
            // invalidateAll ran. For example, setViewModel alone gives 4, and 4 & 13 = 4, so this
            // section runs.
            long workerTypeDirty = dirtyFlags & 13L;
            if (workerTypeDirty != 0L) {
                LiveData workerTypeLiveData;
                if (paySalaryViewModel != null) {
                    workerTypeLiveData = (LiveData) paySalaryViewModel.selectedWorkerType.getValue();
                } else {
                    workerTypeLiveData = null;
                }
                // Registers this LiveData as local field 0, so its later changes reach
                // onFieldChange and set bit 1. A null view model registers null, and the values
                // below fall back to null and false.
                updateLiveDataRegistration(0, workerTypeLiveData);
                CommonKeyValue selectedWorkerType;
                if (workerTypeLiveData != null) {
                    selectedWorkerType = (CommonKeyValue) workerTypeLiveData.getValue();
                } else {
                    selectedWorkerType = null;
                }
                boolean dwSelected;
                if (selectedWorkerType != null) {
                    dwValue = selectedWorkerType.getValue();
                    dwKey = selectedWorkerType.getKey();
                    dwSelected = selectedWorkerType.isSelected();
                    dwSpare1 = selectedWorkerType.getStrSpare1();
                } else {
                    dwSelected = false;
                    dwSpare1 = null;
                    dwValue = null;
                    dwKey = null;
                }
                if (workerTypeDirty != 0L) {
                    dirtyFlags |= dwSelected ? 163840L : 81920L;
                }
                // The error group is shown only when the type's value is non-empty, as
                // CommonUtils.isNotEmpty judges, and that same value becomes the error text.
                boolean hasValue = CommonUtils.isNotEmpty(dwValue);
                // A selected type shows selectedLabel and hides checkIcon, and an unselected one
                // does the opposite. For example, isSelected() true gives VISIBLE and GONE.
                selectedVisibility = dwSelected ? View.VISIBLE : View.GONE;
                checkVisibility = dwSelected ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 13L) != 0L) {
                    dirtyFlags |= hasValue ? 128L : 64L;
                }
                errorGroupVisibility = hasValue ? View.VISIBLE : View.GONE;
            } else {
                // These zero defaults equal View.VISIBLE, but they are never applied: with bits 1,
                // 4 and 8 clear, the write block guarded by 13 is skipped as well.
                errorGroupVisibility = 0;
                checkVisibility = 0;
                selectedVisibility = 0;
                dwSpare1 = null;
                dwValue = null;
                dwKey = null;
            }

            // 14 is bits 2, 4 and 8: the worker record changed, the view model changed, or
            // invalidateAll ran.
            long workerDirty = dirtyFlags & 14L;
            if (workerDirty != 0L) {
                LiveData workerLiveData;
                if (paySalaryViewModel != null) {
                    workerLiveData = paySalaryViewModel.getLoadingLiveData();
                } else {
                    workerLiveData = null;
                }
                // Registers the LiveData from getLoadingLiveData as local field 1, so its changes
                // set bit 2 through onFieldChange.
                updateLiveDataRegistration(1, workerLiveData);
                PaySalaryData worker;
                if (workerLiveData != null) {
                    worker = (PaySalaryData) workerLiveData.getValue();
                } else {
                    worker = null;
                }
                int idType;
                // A null worker gives idType 0 and a null id number, which leads to the non-2
                // branch below.
                if (worker != null) {
                    idNumber = worker.getDwIdNumber();
                    idType = worker.getDwIdType();
                } else {
                    idType = 0;
                    idNumber = null;
                }

                int txtDocumentType;
                // Only idType 2 selects the first strings and visibilities. For example, idType 2
                // gives the pay_salary_enter_worker_qid title, hides idNumberInput and shows
                // passportInputLayout; idType 0 or 1 gives the passport title, shows idNumberInput
                // and hides passportInputLayout.
                if (idType == 2) {
                    txtDocumentType = 1;
                } else {
                    txtDocumentType = 0;
                }
                if (workerDirty != 0L) {
                    dirtyFlags |= txtDocumentType != 0 ? 10784L : 5392L;
                }

                title = this.titleText.getResources().getString(txtDocumentType != 0 ? R.string.pay_salary_enter_worker_qid : R.string.pay_salary_enter_worker_passport);
                description = this.descriptionText.getResources().getString(txtDocumentType != 0 ? R.string.pay_salary_enter_worker_qid_desc : R.string.pay_salary_enter_worker_passport_desc);
                idNumberVisibility = txtDocumentType != 0 ? View.GONE : View.VISIBLE;
                passportVisibility = txtDocumentType != 0 ? View.VISIBLE : View.GONE;
            } else {
                title = null;
                passportVisibility = 0;
                idNumber = null;
                description = null;
                idNumberVisibility = 0;
            }
        } else {
            title = null;
            dwKey = null;
            passportVisibility = 0;
            errorGroupVisibility = 0;
            idNumber = null;
            description = null;
            idNumberVisibility = 0;
            checkVisibility = 0;
            dwValue = null;
            dwSpare1 = null;
            selectedVisibility = 0;
        }

        // This block runs when bit 2, 4 or 8 was set. For example, if only the worker record
        // changed, dirtyFlags is 2: 2 & 13 is 0, so the worker-type section kept its defaults and
        // only this block writes, leaving the worker-type views untouched.
        if ((14L & dirtyFlags) != 0L) {
            // The same id number goes into both idNumberInput and qidInput; idType decides which
            // of them can be seen.
            TextViewBindingAdapter.setText(this.idNumberInput, idNumber);
            this.idNumberInput.setVisibility(idNumberVisibility);
            TextViewBindingAdapter.setText(this.qidInput, idNumber);
            this.passportInputLayout.setVisibility(passportVisibility);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // This block runs when bit 1, 4 or 8 was set, using the values computed in the worker-type
        // section.
        if ((13L & dirtyFlags) != 0L) {
            this.idErrorGroup.setVisibility(errorGroupVisibility);
            this.checkIcon.setVisibility(checkVisibility);
            TextViewBindingAdapter.setText(this.documentIdError, dwValue);
            TextViewBindingAdapter.setText(this.keyText, dwKey);
            TextViewBindingAdapter.setText(this.subtitleText, dwSpare1);
            this.selectedLabel.setVisibility(selectedVisibility);
        }
    }
}
