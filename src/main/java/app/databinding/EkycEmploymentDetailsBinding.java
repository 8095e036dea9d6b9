/*
 * Binds the employment-details and security-question form views to an EkycFormViewModel and keeps
 * them in step with it. Each observed value sits in a numbered registration slot. When a value
 * changes, onFieldChange passes its slot number to an onChange method. That method sets bit (1 <<
 * slot) in mDirtyFlags under the instance lock. executeBindings later takes and clears those bits,
 * re-registers each affected slot against the current view model, reads the values and writes only
 * the views whose mask matched. Four free-text inputs get text watchers built from the
 * *TextAttrChanged fields, and taps on five picker inputs go through click callbacks to
 * onItemClick, which asks the view model to open the matching selection list.
 */
package app.databinding;

import androidx.databinding.ViewDataBindingKtx;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.contract.ItemClickCallback;
import com.bumptech.glide.UiBindingHelper;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue;
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel;
import qa.ooredoo.omm.ui.more.savedpaymentdetails.PaymentActionHandler;
import qa.ooredoo.omm.ui.sendmoneyinternational.ItemClickListener;

/**
 * Holds the dirty flags, text-watcher objects and click callbacks for one inflated layout; the
 * view fields and the viewModel field it reads come from EkycFormBinding. It is also the
 * ItemClickCallback handed to its own five picker callbacks, so one onItemClick method dispatches
 * every picker tap.
 */
public final class EkycEmploymentDetailsBinding extends EkycFormBinding implements ItemClickCallback {
    /**
     * Maps layout ids to indices 20 through 39 of the array that mapBindings fills; indices 0 to
     * 19 are not listed here. From this range, the constructor uses only 35, 38 and 39, casting
     * them to the terms text, the accept button and the skip text.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Passed to setTextWatcher for jobTitleInput during a full rebind. It is built from the same
     * class as sponsorNameTextAttrChanged; the 0 here and the 1 there are what set the two apart.
     */
    public final FlowEmitter jobTitleTextAttrChanged = new FlowEmitter(this, 0);
    /**
     * Passed to setTextWatcher for securityAnswerInput; it is attached only when the full-rebind
     * bit 0x200000 is set.
     */
    public final ItemClickListener securityAnswerTextAttrChanged = new ItemClickListener(15,
            this);
    /**
     * Passed to setTextWatcher for sponsorAddressInput; like the other watchers, it is attached
     * only during a full rebind.
     */
    public final PaymentActionHandler sponsorAddressTextAttrChanged = new PaymentActionHandler(14,
            this);
    /**
     * Passed to setTextWatcher for sponsorNameInput, and built with 1 where the job-title watcher
     * uses 0.
     */
    public final FlowEmitter sponsorNameTextAttrChanged = new FlowEmitter(this, 1);
    // One bit per observed field; 0x100000 marks the view model, 0x200000 a full rebind
    public long mDirtyFlags = -1L;
    /**
     * Each of the five picker callbacks below is built with this binding and a number. That number
     * is the sourceId whose branch in onItemClick opens the list for the same field: 5 security
     * question, 1 occupation, 3 salary range, 4 employer category, 2 source of income.
     */
    public final com.google.android.material.datepicker.ClickCallback securityQuestionClickCallback;
    public final com.google.android.material.datepicker.ClickCallback occupationClickCallback;
    public final com.google.android.material.datepicker.ClickCallback salaryRangeClickCallback;
    public final com.google.android.material.datepicker.ClickCallback employerCategoryClickCallback;
    public final com.google.android.material.datepicker.ClickCallback sourceOfIncomeClickCallback;

    static {
        // The highest index used, 39, has to fit the array size of 40 that the public constructor
        // passes to mapBindings. Adding a view past 39 means growing that size as well.
        sViewsWithIds.put(R.id.divider_title, 20);
        sViewsWithIds.put(R.id.tv_header_emp_details, 21);
        sViewsWithIds.put(R.id.divider_header, 22);
        sViewsWithIds.put(R.id.divider_occupation, 23);
        sViewsWithIds.put(R.id.divider_source_of_income, 24);
        sViewsWithIds.put(R.id.divider_salary_range, 25);
        sViewsWithIds.put(R.id.divider_employer_category, 26);
        sViewsWithIds.put(R.id.divider_job_title, 27);
        sViewsWithIds.put(R.id.divider_sponsor_name, 28);
        sViewsWithIds.put(R.id.divider_sponsor_address, 29);
        sViewsWithIds.put(R.id.divider_emp_details_end, 30);
        sViewsWithIds.put(R.id.tv_header_security_questions, 31);
        sViewsWithIds.put(R.id.divider_header_security_questions, 32);
        sViewsWithIds.put(R.id.divider_security_question, 33);
        sViewsWithIds.put(R.id.divider_security_answer, 34);
        sViewsWithIds.put(R.id.tv_terms_and_conditions, 35);
        sViewsWithIds.put(R.id.divider_checkbox, 36);
        sViewsWithIds.put(R.id.divider_bottom, 37);
        sViewsWithIds.put(R.id.btn_accept, 38);
        sViewsWithIds.put(R.id.tv_skip, 39);
    }

    /**
     * Walks the inflated tree once with mapBindings and gets back a 40-element array holding the
     * views at the indices used below. It then hands the root and the array to the private
     * constructor.
     */
    public EkycEmploymentDetailsBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 40, null, sViewsWithIds));
    }

    /**
     * Casts each array index to its view type in the order the EkycFormBinding constructor
     * expects. If a layout index changes, this cast list must change with it, or the wrong view
     * gets bound or the cast fails at runtime.
     */
    private EkycEmploymentDetailsBinding(View root, Object[] views) {
        super(null, root, (MaterialButton) views[38], (CheckBox) views[19],
                (TextInputEditText) views[8], (TextInputEditText) views[10], (TextInputEditText) views[2],
                (TextInputEditText) views[6], (TextInputEditText) views[18], (TextInputEditText) views[16],
                (TextInputEditText) views[4], (TextInputEditText) views[14], (TextInputEditText) views[12],
                (TextInputLayout) views[7], (TextInputLayout) views[9], (TextInputLayout) views[1],
                (TextInputLayout) views[5], (TextInputLayout) views[17], (TextInputLayout) views[15],
                (TextInputLayout) views[3], (TextInputLayout) views[13], (TextInputLayout) views[11],
                (TextView) views[39], (TextView) views[35]);
        // Resets the tag on each bound input, layout and the root scroll view before setRootTag
        // stores this binding on the root.
        consentCheckBox.setTag(null);
        employerCategoryInput.setTag(null);
        jobTitleInput.setTag(null);
        occupationInput.setTag(null);
        salaryRangeInput.setTag(null);
        securityAnswerInput.setTag(null);
        securityQuestionInput.setTag(null);
        sourceOfIncomeInput.setTag(null);
        sponsorAddressInput.setTag(null);
        sponsorNameInput.setTag(null);
        ((NestedScrollView) views[0]).setTag(null);
        employerCategoryLayout.setTag(null);
        jobTitleLayout.setTag(null);
        occupationLayout.setTag(null);
        salaryRangeLayout.setTag(null);
        securityAnswerLayout.setTag(null);
        securityQuestionLayout.setTag(null);
        sourceOfIncomeLayout.setTag(null);
        sponsorAddressLayout.setTag(null);
        sponsorNameLayout.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // The callbacks are final fields, so they must be assigned here before the constructor
        // ends. They are only attached to the inputs by the full-rebind pass that invalidateAll
        // below schedules.
        securityQuestionClickCallback = new com.google.android.material.datepicker.ClickCallback(this, 5, 1);
        occupationClickCallback = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
        salaryRangeClickCallback = new com.google.android.material.datepicker.ClickCallback(this, 3, 1);
        employerCategoryClickCallback = new com.google.android.material.datepicker.ClickCallback(this, 4, 1);
        sourceOfIncomeClickCallback = new com.google.android.material.datepicker.ClickCallback(this, 2, 1);
        // Ends construction with every field due for binding. invalidateAll() replaces the initial -1 with
        // just the full-rebind bit, which every mask includes.
        invalidateAll();
    }

    /**
     * Handles slot 15 from onFieldChange. Only fieldId 0 sets bit 0x8000 and returns true; any
     * other id leaves the flags alone and returns false. The OR runs under the instance lock, so a
     * concurrent executeBindings cannot drop the bit between its read and its reset.
     */
    public final boolean onChangeSecurityQuestionError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5: sets 0x20. In executeBindings, the 0x300020 mask turns this into a fresh error
     * message on sourceOfIncomeLayout.
     */
    public final boolean onChangeSourceOfIncomeError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 14: sets 0x4000, so the 0x304000 block re-reads the selected source-of-income pair and
     * writes its value text.
     */
    public final boolean onChangeSourceOfIncome(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the selection list named by the callback's sourceId: 1 occupationList, 2
     * sourceOfIncome, 3 salaryRange, 4 employerCategory, 5 securityQuestions. Any other id does
     * nothing, and so does every id while viewModel is null. The view model is read when the tap
     * happens, so a later setViewModel needs no new callbacks. Example: a tap routed through
     * salaryRangeClickCallback arrives with 3 and calls openSelection("salaryRange").
     */
    @Override
    public final void onItemClick(View view, int sourceId) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        if (sourceId == 5) {
                            EkycFormViewModel viewModel = this.viewModel;
                            if (viewModel != null) {
                                viewModel.openSelection("securityQuestions");
                            }
                        }
                    } else {
                        EkycFormViewModel viewModel = this.viewModel;
                        if (viewModel != null) {
                            viewModel.openSelection("employerCategory");
                        }
                    }
                } else {
                    EkycFormViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.openSelection("salaryRange");
                    }
                }
            } else {
                EkycFormViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openSelection("sourceOfIncome");
                }
            }
        } else {
            EkycFormViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.openSelection("occupationList");
            }
        }
    }

    /**
     * Slot 17: sets 0x20000, which the 0x320000 mask applies as the error message on
     * sponsorAddressLayout.
     */
    public final boolean onChangeSponsorAddressError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7: sets 0x80, so the next pass re-reads sponsorAddress and writes it into
     * sponsorAddressInput.
     */
    public final boolean onChangeSponsorAddress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 16: sets 0x10000, which drives the error message on sponsorNameLayout through mask
     * 0x310000.
     */
    public final boolean onChangeSponsorNameError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11: sets 0x800, so the next pass writes the current sponsorName text into
     * sponsorNameInput.
     */
    public final boolean onChangeSponsorName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true while any bit is set. That includes the time just after construction, because
     * invalidateAll leaves the full-rebind bit set. Only executeBindings resets the flags to 0.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all flags with just the full-rebind bit instead of OR-ing it in. Every mask in
     * executeBindings contains 0x200000, so that one bit is enough to re-read every slot and
     * re-attach the listeners and fixed hints. requestRebind is called after the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the registration slot used in executeBindings, and each case ends up setting
     * bit (1 << slot). For example, slot 9 goes to onChangeHasSponsor and bit 0x200. Slot 19 is
     * handled inline with bit 0x80000, and ids outside 0–19 return false. The next free slot, 20,
     * would map to 0x100000, which is already the view-model bit. A new observed value therefore
     * needs its own bit, its own case and a matching pair of masks in executeBindings.
     */
    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                return onChangeSecurityAnswer(fieldId);
            case 1:
                return onChangeOccupation(fieldId);
            case 2:
                return onChangeSecurityAnswerError(fieldId);
            case 3:
                return onChangeJobTitleError(fieldId);
            case 4:
                return onChangeOccupationError(fieldId);
            case 5:
                return onChangeSourceOfIncomeError(fieldId);
            case 6:
                return onChangeEmployerCategory(fieldId);
            case 7:
                return onChangeSponsorAddress(fieldId);
            case 8:
                return onChangeTermsAccepted(fieldId);
            case 9:
                return onChangeHasSponsor(fieldId);
            case 10:
                return onChangeSalaryRange(fieldId);
            case 11:
                return onChangeSponsorName(fieldId);
            case 12:
                return onChangeSalaryRangeError(fieldId);
            case 13:
                return onChangeJobTitle(fieldId);
            case 14:
                return onChangeSourceOfIncome(fieldId);
            case 15:
                return onChangeSecurityQuestionError(fieldId);
            case 16:
                return onChangeSponsorNameError(fieldId);
            case 17:
                return onChangeSponsorAddressError(fieldId);
            case 18:
                return onChangeEmployerCategoryError(fieldId);
            case 19:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80000L;
                        changed = true;
                    }
                }
                return changed;
            default:
                return false;
        }
    }

    /**
     * Accepts only variable id 10, the same id setViewModel passes to notifyPropertyChanged. It
     * returns false for any other id so the caller knows the variable was not taken. An object of
     * the wrong type makes the cast throw.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (10 == variableId) {
            setViewModel((EkycFormViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the new view model and sets bit 0x100000, which every per-value mask includes, so the
     * next pass re-registers all 20 slots against the new model's sources. With null, that pass
     * registers null for every slot and writes null text and errors, an unchecked box and the
     * employer hints.
     */
    @Override
    public final void setViewModel(EkycFormViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    /**
     * Slot 8: sets 0x100, which makes the next pass re-read termsAccepted and update
     * consentCheckBox.
     */
    public final boolean onChangeTermsAccepted(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 18: sets 0x40000 for the employer-category error message on employerCategoryLayout.
     */
    public final boolean onChangeEmployerCategoryError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6: sets 0x40 so the next pass shows the newly selected employer-category pair in
     * employerCategoryInput.
     */
    public final boolean onChangeEmployerCategory(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9: sets 0x200, the only LiveData slot. Its single bit drives both sponsor hints, since
     * both are chosen from hasSponsor.
     */
    public final boolean onChangeHasSponsor(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3: sets bit 8, applied as the error message on jobTitleLayout under mask 0x300008.
     */
    public final boolean onChangeJobTitleError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two phases. First it computes every value whose mask matches the flags it took,
     * then it writes the views under the same masks. A value whose mask did not match keeps its
     * default of null or false and is never written, because its write checks the same mask.
     * Changing only one of the two masks would push that default onto the view. Example: if only
     * securityAnswer changed (flags 0x1), the 0x300001 block reads the flow and setText runs on
     * securityAnswerInput, while every other block and write is skipped.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step. A change that arrives during this pass
        // sets a new bit and is applied by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copied to a local so that every block in this pass works against the same view model.
        EkycFormViewModel viewModel = this.viewModel;
        String occupationValue;
        String securityQuestionValue;
        String sourceOfIncomeErrorValue;
        boolean termsAccepted;
        String salaryRangeValue;
        String sponsorNameHint;
        String sponsorNameErrorValue;
        String securityAnswerValue;
        String sponsorNameValue;
        String sponsorAddressHint;
        String sourceOfIncomeValue;
        String securityAnswerErrorValue;
        String employerCategoryErrorValue;
        String jobTitleValue;
        String securityQuestionErrorValue;
        String salaryRangeErrorValue;
        String sponsorAddressErrorValue;
        String employerCategoryValue;
        String sponsorAddressValue;
        String occupationErrorValue;
        String jobTitleErrorValue;
        // 0x3fffff covers the 20 slot bits plus the view-model and full-rebind bits. When none of
        // them is set, the else branch at the end gives every value its default.
        if ((0x3fffffL & dirtyFlags) != 0L) {
            // Each block follows the same pattern. It picks the source from the view model, or
            // null without one, and re-registers slot N with it, which moves observation over when
            // the model changed. Then it reads the current value. Slot 0 here pairs with bit 1 and
            // onChangeSecurityAnswer.
            if ((dirtyFlags & 0x300001L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow securityAnswerFlow;
                if (viewModel != null) {
                    securityAnswerFlow = viewModel.securityAnswer;
                } else {
                    securityAnswerFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, securityAnswerFlow);
                if (securityAnswerFlow != null) {
                    securityAnswerValue = (String) securityAnswerFlow.getValue();
                } else {
                    securityAnswerValue = null;
                }
            } else {
                securityAnswerValue = null;
            }
            if ((dirtyFlags & 0x300002L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow occupationFlow;
                if (viewModel != null) {
                    occupationFlow = viewModel.occupation;
                } else {
                    occupationFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, occupationFlow);
                // Picker fields hold a CommonKeyValue, and the input shows its getValue(). A null
                // flow or a null pair both give null text.
                CommonKeyValue keyValue;
                if (occupationFlow != null) {
                    keyValue = (CommonKeyValue) occupationFlow.getValue();
                } else {
                    keyValue = null;
                }
                if (keyValue != null) {
                    occupationValue = keyValue.getValue();
                } else {
                    occupationValue = null;
                }
            } else {
                occupationValue = null;
            }
            if ((dirtyFlags & 0x300004L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow securityAnswerErrorFlow;
                if (viewModel != null) {
                    securityAnswerErrorFlow = viewModel.securityAnswerError;
                } else {
                    securityAnswerErrorFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, securityAnswerErrorFlow);
                if (securityAnswerErrorFlow != null) {
                    securityAnswerErrorValue = (String) securityAnswerErrorFlow.getValue();
                } else {
                    securityAnswerErrorValue = null;
                }
            } else {
                securityAnswerErrorValue = null;
            }
            if ((dirtyFlags & 0x300008L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow jobTitleErrorFlow;
                if (viewModel != null) {
                    jobTitleErrorFlow = viewModel.jobTitleError;
                } else {
                    jobTitleErrorFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, jobTitleErrorFlow);
                if (jobTitleErrorFlow != null) {
                    jobTitleErrorValue = (String) jobTitleErrorFlow.getValue();
                } else {
                    jobTitleErrorValue = null;
                }
            } else {
                jobTitleErrorValue = null;
            }
            if ((dirtyFlags & 0x300010L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow occupationErrorFlow;
                if (viewModel != null) {
                    occupationErrorFlow = viewModel.occupationError;
                } else {
                    occupationErrorFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, occupationErrorFlow);
                if (occupationErrorFlow != null) {
                    occupationErrorValue = (String) occupationErrorFlow.getValue();
                } else {
                    occupationErrorValue = null;
                }
            } else {
                occupationErrorValue = null;
            }
            if ((dirtyFlags & 0x300020L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow sourceOfIncomeErrorFlow;
                if (viewModel != null) {
                    sourceOfIncomeErrorFlow = viewModel.sourceOfIncomeError;
                } else {
                    sourceOfIncomeErrorFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, sourceOfIncomeErrorFlow);
                if (sourceOfIncomeErrorFlow != null) {
                    sourceOfIncomeErrorValue = (String) sourceOfIncomeErrorFlow.getValue();
                } else {
                    sourceOfIncomeErrorValue = null;
                }
            } else {
                sourceOfIncomeErrorValue = null;
            }
            if ((dirtyFlags & 0x300040L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow employerCategoryFlow;
                if (viewModel != null) {
                    employerCategoryFlow = viewModel.employerCategory;
                } else {
                    employerCategoryFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, employerCategoryFlow);
                CommonKeyValue keyValue;
                if (employerCategoryFlow != null) {
                    keyValue = (CommonKeyValue) employerCategoryFlow.getValue();
                } else {
                    keyValue = null;
                }
                if (keyValue != null) {
                    employerCategoryValue = keyValue.getValue();
                } else {
                    employerCategoryValue = null;
                }
            } else {
                employerCategoryValue = null;
            }
            if ((dirtyFlags & 0x300080L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow sponsorAddressFlow;
                if (viewModel != null) {
                    sponsorAddressFlow = viewModel.sponsorAddress;
                } else {
                    sponsorAddressFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, sponsorAddressFlow);
                if (sponsorAddressFlow != null) {
                    sponsorAddressValue = (String) sponsorAddressFlow.getValue();
                } else {
                    sponsorAddressValue = null;
                }
            } else {
                sponsorAddressValue = null;
            }
            if ((dirtyFlags & 0x300100L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow termsAcceptedFlow;
                if (viewModel != null) {
                    termsAcceptedFlow = viewModel.termsAccepted;
                } else {
                    termsAcceptedFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, termsAcceptedFlow);
                // safeUnbox turns a null flow or a null value into false, so the box is unchecked
                // when nothing is known.
                termsAccepted = androidx.databinding.ViewDataBinding.safeUnbox(termsAcceptedFlow != null ? (Boolean) termsAcceptedFlow.getValue() : null);
            } else {
                termsAccepted = false;
            }
            // Both sponsor hints depend only on slot 9, so they are computed together under one
            // mask.
            long sponsorFlags = dirtyFlags & 0x300200L;
            if (sponsorFlags != 0L) {
                // hasSponsor is not a flow like the other slots. It is passed to updateLiveDataRegistration() with slot 9
                // and read through sqZsKVyrBb().
                androidx.lifecycle.LiveData hasSponsorData;
                if (viewModel != null) {
                    hasSponsorData = viewModel.hasSponsor;
                } else {
                    hasSponsorData = null;
                }
                // LiveData is registered through updateLiveDataRegistration rather than the
                // StateFlow helper, but it keeps the same slot numbering, so its changes arrive as
                // slot 9 and bit 0x200.
                updateLiveDataRegistration(9, hasSponsorData);
                // A null LiveData or a null value counts as false, which selects the employer
                // strings.
                boolean hasSponsor = androidx.databinding.ViewDataBinding.safeUnbox(hasSponsorData != null ? (Boolean) hasSponsorData.getValue() : null);
                if (sponsorFlags != 0L) {
                    dirtyFlags |= hasSponsor ? 41943040L : 20971520L;
                }
                // Example: with hasSponsor true, the hints are txt_address_of_sponsor and
                // txt_name_of_sponsor; with false, they are txt_address_of_employer and
                // txt_name_of_employer. Each string is looked up through the Resources of the
                // layout it will be set on.
                sponsorAddressHint = sponsorAddressLayout.getResources()
                        .getString(hasSponsor ? R.string.txt_address_of_sponsor
                        : R.string.txt_address_of_employer);
                Resources resources;
                int stringRes;
                if (hasSponsor) {
                    resources = sponsorNameLayout.getResources();
                    stringRes = R.string.txt_name_of_sponsor;
                } else {
                    resources = sponsorNameLayout.getResources();
                    stringRes = R.string.txt_name_of_employer;
                }
                sponsorNameHint = resources.getString(stringRes);
            } else {
                sponsorNameHint = null;
                sponsorAddressHint = null;
            }
            if ((dirtyFlags & 0x300400L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow salaryRangeFlow;
                if (viewModel != null) {
                    salaryRangeFlow = viewModel.salaryRange;
                } else {
                    salaryRangeFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, salaryRangeFlow);
                CommonKeyValue keyValue;
                if (salaryRangeFlow != null) {
                    keyValue = (CommonKeyValue) salaryRangeFlow.getValue();
                } else {
                    keyValue = null;
                }
                if (keyValue != null) {
                    salaryRangeValue = keyValue.getValue();
                } else {
                    salaryRangeValue = null;
                }
            } else {
                salaryRangeValue = null;
            }
            if ((dirtyFlags & 0x300800L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow sponsorNameFlow;
                if (viewModel != null) {
                    sponsorNameFlow = viewModel.sponsorName;
                } else {
                    sponsorNameFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, sponsorNameFlow);
                if (sponsorNameFlow != null) {
                    sponsorNameValue = (String) sponsorNameFlow.getValue();
                } else {
                    sponsorNameValue = null;
                }
            } else {
                sponsorNameValue = null;
            }
            if ((dirtyFlags & 0x301000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow salaryRangeErrorFlow;
                if (viewModel != null) {
                    salaryRangeErrorFlow = viewModel.salaryRangeError;
                } else {
                    salaryRangeErrorFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, salaryRangeErrorFlow);
                if (salaryRangeErrorFlow != null) {
                    salaryRangeErrorValue = (String) salaryRangeErrorFlow.getValue();
                } else {
                    salaryRangeErrorValue = null;
                }
            } else {
                salaryRangeErrorValue = null;
            }
            if ((dirtyFlags & 0x302000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow jobTitleFlow;
                if (viewModel != null) {
                    jobTitleFlow = viewModel.jobTitle;
                } else {
                    jobTitleFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 13, jobTitleFlow);
                if (jobTitleFlow != null) {
                    jobTitleValue = (String) jobTitleFlow.getValue();
                } else {
                    jobTitleValue = null;
                }
            } else {
                jobTitleValue = null;
            }
            if ((dirtyFlags & 0x304000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow sourceOfIncomeFlow;
                if (viewModel != null) {
                    sourceOfIncomeFlow = viewModel.sourceOfIncome;
                } else {
                    sourceOfIncomeFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 14, sourceOfIncomeFlow);
                CommonKeyValue keyValue;
                if (sourceOfIncomeFlow != null) {
                    keyValue = (CommonKeyValue) sourceOfIncomeFlow.getValue();
                } else {
                    keyValue = null;
                }
                if (keyValue != null) {
                    sourceOfIncomeValue = keyValue.getValue();
                } else {
                    sourceOfIncomeValue = null;
                }
            } else {
                sourceOfIncomeValue = null;
            }
            if ((dirtyFlags & 0x308000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow securityQuestionErrorFlow;
                if (viewModel != null) {
                    securityQuestionErrorFlow = viewModel.securityQuestionError;
                } else {
                    securityQuestionErrorFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 15, securityQuestionErrorFlow);
                if (securityQuestionErrorFlow != null) {
                    securityQuestionErrorValue = (String) securityQuestionErrorFlow.getValue();
                } else {
                    securityQuestionErrorValue = null;
                }
            } else {
                securityQuestionErrorValue = null;
            }
            if ((dirtyFlags & 0x310000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow sponsorNameErrorFlow;
                if (viewModel != null) {
                    sponsorNameErrorFlow = viewModel.sponsorNameError;
                } else {
                    sponsorNameErrorFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 16, sponsorNameErrorFlow);
                if (sponsorNameErrorFlow != null) {
                    sponsorNameErrorValue = (String) sponsorNameErrorFlow.getValue();
                } else {
                    sponsorNameErrorValue = null;
                }
            } else {
                sponsorNameErrorValue = null;
            }
            if ((dirtyFlags & 0x320000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow sponsorAddressErrorFlow;
                if (viewModel != null) {
                    sponsorAddressErrorFlow = viewModel.sponsorAddressError;
                } else {
                    sponsorAddressErrorFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 17, sponsorAddressErrorFlow);
                if (sponsorAddressErrorFlow != null) {
                    sponsorAddressErrorValue = (String) sponsorAddressErrorFlow.getValue();
                } else {
                    sponsorAddressErrorValue = null;
                }
            } else {
                sponsorAddressErrorValue = null;
            }
            if ((dirtyFlags & 0x340000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow employerCategoryErrorFlow;
                if (viewModel != null) {
                    employerCategoryErrorFlow = viewModel.employerCategoryError;
                } else {
                    employerCategoryErrorFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 18, employerCategoryErrorFlow);
                if (employerCategoryErrorFlow != null) {
                    employerCategoryErrorValue = (String) employerCategoryErrorFlow.getValue();
                } else {
                    employerCategoryErrorValue = null;
                }
            } else {
                employerCategoryErrorValue = null;
            }
            if ((dirtyFlags & 0x380000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow securityQuestionFlow;
                if (viewModel != null) {
                    securityQuestionFlow = viewModel.securityQuestion;
                } else {
                    securityQuestionFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 19, securityQuestionFlow);
                CommonKeyValue keyValue;
                if (securityQuestionFlow != null) {
                    keyValue = (CommonKeyValue) securityQuestionFlow.getValue();
                } else {
                    keyValue = null;
                }
                if (keyValue != null) {
                    securityQuestionValue = keyValue.getValue();
                } else {
                    securityQuestionValue = null;
                }
            } else {
                securityQuestionValue = null;
            }
        } else {
            // Nothing is pending, so every value keeps its default. Since every write below also
            // needs a bit, none of them runs.
            securityQuestionValue = null;
            jobTitleValue = null;
            sourceOfIncomeValue = null;
            sponsorNameValue = null;
            employerCategoryErrorValue = null;
            salaryRangeValue = null;
            employerCategoryValue = null;
            occupationValue = null;
            jobTitleErrorValue = null;
            sponsorAddressValue = null;
            occupationErrorValue = null;
            securityAnswerValue = null;
            termsAccepted = false;
            sponsorNameErrorValue = null;
            sponsorNameHint = null;
            sponsorAddressHint = null;
            sponsorAddressErrorValue = null;
            securityQuestionErrorValue = null;
            securityAnswerErrorValue = null;
            salaryRangeErrorValue = null;
            sourceOfIncomeErrorValue = null;
        }
        // Calls setChecked only when the box's state differs from termsAccepted, so an unchanged
        // value causes no call.
        if ((dirtyFlags & 0x300100L) != 0L) {
            CompoundButton checkBox = this.consentCheckBox;
            if (checkBox.isChecked() != termsAccepted) {
                checkBox.setChecked(termsAccepted);
            }
        }
        // Runs only after invalidateAll, never for a view-model swap. The listeners and the seven
        // fixed hints do not depend on the view model, and the click callbacks read this.viewModel
        // only when tapped.
        if ((dirtyFlags & 0x200000L) != 0L) {
            // The five picker inputs get debounced click listeners and the four free-text inputs
            // get text watchers. The watchers are registered with null as their second argument.
            UiBindingHelper.setDebouncedClickListener(employerCategoryInput, employerCategoryClickCallback);
            TextViewBindingAdapter.setTextWatcher(jobTitleInput, null, jobTitleTextAttrChanged);
            UiBindingHelper.setDebouncedClickListener(occupationInput, occupationClickCallback);
            UiBindingHelper.setDebouncedClickListener(salaryRangeInput, salaryRangeClickCallback);
            TextViewBindingAdapter.setTextWatcher(securityAnswerInput, null, securityAnswerTextAttrChanged);
            UiBindingHelper.setDebouncedClickListener(securityQuestionInput, securityQuestionClickCallback);
            UiBindingHelper.setDebouncedClickListener(sourceOfIncomeInput, sourceOfIncomeClickCallback);
            TextViewBindingAdapter.setTextWatcher(sponsorAddressInput, null, sponsorAddressTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(sponsorNameInput, null, sponsorNameTextAttrChanged);
            // The sponsor name and address layouts are left out here because their hints follow
            // hasSponsor and are set in the 0x300200 block below.
            TextInputLayout employerCategoryLayout = this.employerCategoryLayout;
            UiBindingHelper.setHintWithRequired(employerCategoryLayout, R.string.txt_employee_category, employerCategoryLayout, true);
            TextInputLayout jobTitleLayout = this.jobTitleLayout;
            UiBindingHelper.setHintWithRequired(jobTitleLayout, R.string.txt_job_title, jobTitleLayout, true);
            TextInputLayout occupationLayout = this.occupationLayout;
            UiBindingHelper.setHintWithRequired(occupationLayout, R.string.occupation, occupationLayout, true);
            TextInputLayout salaryRangeLayout = this.salaryRangeLayout;
            UiBindingHelper.setHintWithRequired(salaryRangeLayout, R.string.txt_salary_range, salaryRangeLayout, true);
            TextInputLayout securityAnswerLayout = this.securityAnswerLayout;
            UiBindingHelper.setHintWithRequired(securityAnswerLayout, R.string.txt_security_answer, securityAnswerLayout, true);
            TextInputLayout securityQuestionLayout = this.securityQuestionLayout;
            UiBindingHelper.setHintWithRequired(securityQuestionLayout, R.string.txt_security_question, securityQuestionLayout, true);
            TextInputLayout sourceOfIncomeLayout = this.sourceOfIncomeLayout;
            UiBindingHelper.setHintWithRequired(sourceOfIncomeLayout, R.string.txt_source_of_income, sourceOfIncomeLayout, true);
        }
        // Text writes: each one uses the same mask as the block that computed its value, so a
        // skipped block never clears its input.
        if ((dirtyFlags & 0x300040L) != 0L) {
            TextViewBindingAdapter.setText(employerCategoryInput, employerCategoryValue);
        }
        if ((dirtyFlags & 0x302000L) != 0L) {
            TextViewBindingAdapter.setText(jobTitleInput, jobTitleValue);
        }
        if ((dirtyFlags & 0x300002L) != 0L) {
            TextViewBindingAdapter.setText(occupationInput, occupationValue);
        }
        if ((dirtyFlags & 0x300400L) != 0L) {
            TextViewBindingAdapter.setText(salaryRangeInput, salaryRangeValue);
        }
        if ((dirtyFlags & 0x300001L) != 0L) {
            TextViewBindingAdapter.setText(securityAnswerInput, securityAnswerValue);
        }
        if ((0x380000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(securityQuestionInput, securityQuestionValue);
        }
        if ((dirtyFlags & 0x304000L) != 0L) {
            TextViewBindingAdapter.setText(sourceOfIncomeInput, sourceOfIncomeValue);
        }
        if ((dirtyFlags & 0x300080L) != 0L) {
            TextViewBindingAdapter.setText(sponsorAddressInput, sponsorAddressValue);
        }
        if ((dirtyFlags & 0x300800L) != 0L) {
            TextViewBindingAdapter.setText(sponsorNameInput, sponsorNameValue);
        }
        // Error writes: a null message comes from a null flow or a null value and is passed to
        // setErrorMessage unchanged.
        if ((0x340000L & dirtyFlags) != 0L) {
            UiBindingHelper.setErrorMessage(this.employerCategoryLayout, employerCategoryErrorValue);
        }
        if ((dirtyFlags & 0x300008L) != 0L) {
            UiBindingHelper.setErrorMessage(this.jobTitleLayout, jobTitleErrorValue);
        }
        if ((dirtyFlags & 0x300010L) != 0L) {
            UiBindingHelper.setErrorMessage(occupationLayout, occupationErrorValue);
        }
        if ((dirtyFlags & 0x301000L) != 0L) {
            UiBindingHelper.setErrorMessage(this.salaryRangeLayout, salaryRangeErrorValue);
        }
        if ((dirtyFlags & 0x300004L) != 0L) {
            UiBindingHelper.setErrorMessage(this.securityAnswerLayout, securityAnswerErrorValue);
        }
        if ((0x308000L & dirtyFlags) != 0L) {
            UiBindingHelper.setErrorMessage(securityQuestionLayout, securityQuestionErrorValue);
        }
        if ((dirtyFlags & 0x300020L) != 0L) {
            UiBindingHelper.setErrorMessage(sourceOfIncomeLayout, sourceOfIncomeErrorValue);
        }
        if ((0x320000L & dirtyFlags) != 0L) {
            UiBindingHelper.setErrorMessage(sponsorAddressLayout, sponsorAddressErrorValue);
        }
        // Sets both sponsor hints from the strings chosen earlier; this write and its compute
        // block share the mask 0x300200.
        if ((dirtyFlags & 0x300200L) != 0L) {
            UiBindingHelper.setHintWithRequired(sponsorAddressLayout, sponsorAddressHint, true);
            UiBindingHelper.setHintWithRequired(sponsorNameLayout, sponsorNameHint, true);
        }
        if ((dirtyFlags & 0x310000L) != 0L) {
            UiBindingHelper.setErrorMessage(sponsorNameLayout, sponsorNameErrorValue);
        }
    }

    /**
     * Slot 13: sets 0x2000, so the next pass writes the current jobTitle text into jobTitleInput.
     */
    public final boolean onChangeJobTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4: sets 0x10, applied as the occupation error message under mask 0x300010.
     */
    public final boolean onChangeOccupationError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1: sets bit 2 so the next pass shows the newly selected occupation pair's value.
     */
    public final boolean onChangeOccupation(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12: sets 0x1000 for the salary-range error message under mask 0x301000.
     */
    public final boolean onChangeSalaryRangeError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10: sets 0x400, which re-reads the selected salary-range pair and writes its value into
     * salaryRangeInput.
     */
    public final boolean onChangeSalaryRange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2: sets bit 4, applied as the error message on securityAnswerLayout.
     */
    public final boolean onChangeSecurityAnswerError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0: sets bit 1, the lowest slot bit, so the next pass re-reads securityAnswer and writes
     * it into securityAnswerInput.
     */
    public final boolean onChangeSecurityAnswer(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
}
