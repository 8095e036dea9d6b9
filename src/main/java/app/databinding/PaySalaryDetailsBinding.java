/*
 * Binds a pay-salary screen's buttons, groups and text views to the PaySalaryData held in LiveData
 * from a PaySalaryViewModel. Construction maps the inflated hierarchy into 47 slots, casts them
 * into the superclass's view fields, clears the inflation tags and schedules a first bind.
 * setViewModel, invalidateAll and LiveData changes reported through onFieldChange each set a low
 * bit in dirtyFlags and request a rebind. executeBindings then reads the current data, derives
 * visibilities and texts, and writes them to the views. dirtyFlags is shared across these calls
 * and is read and written only while synchronized on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model2.PaySalaryData;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel;
import static app.dispatch.CameraFragmentUtilsKt.concatStrings;
import app.util.CommonUtils;
import app.util.DateFormatType;

/**
 * The view model is kept in the inherited field selectedCurrencyCode, and the views come from the
 * superclass's fields filled by the constructor.
 */
public final class PaySalaryDetailsBinding extends PaySalaryReviewBinding {

    /**
     * Gives the views that have ids but no binding tag the slot indices 24 to 46 that mapBindings
     * fills; slots 0 to 23 hold the bound views the constructor casts.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    static {
        VIEW_INDEX_MAP.put(R.id.iv_dw_profile_image, 24);
        VIEW_INDEX_MAP.put(R.id.iv_dw_profile_dot, 25);
        VIEW_INDEX_MAP.put(R.id.divider_pay_salary_one, 26);
        VIEW_INDEX_MAP.put(R.id.iv_domestic_worker_details, 27);
        VIEW_INDEX_MAP.put(R.id.tv_domestic_worker_details, 28);
        VIEW_INDEX_MAP.put(R.id.divider_pay_salary_two, 29);
        VIEW_INDEX_MAP.put(R.id.tv_mobile_number_lbl, 30);
        VIEW_INDEX_MAP.put(R.id.iv_dw_profile_dot_two, 31);
        VIEW_INDEX_MAP.put(R.id.tv_dw_non_registered, 32);
        VIEW_INDEX_MAP.put(R.id.divider_pay_salary_three, 33);
        VIEW_INDEX_MAP.put(R.id.divider_pay_salary_four, 34);
        VIEW_INDEX_MAP.put(R.id.tv_fullname_lbl, 35);
        VIEW_INDEX_MAP.put(R.id.divider_pay_salary_five, 36);
        VIEW_INDEX_MAP.put(R.id.iv_salary_details, 37);
        VIEW_INDEX_MAP.put(R.id.tv_salary_details, 38);
        VIEW_INDEX_MAP.put(R.id.divider_pay_salary_six, 39);
        VIEW_INDEX_MAP.put(R.id.tv_salary_amount_lbl, 40);
        VIEW_INDEX_MAP.put(R.id.divider_pay_salary_seven, 41);
        VIEW_INDEX_MAP.put(R.id.tv_repeat_every_lbl, 42);
        VIEW_INDEX_MAP.put(R.id.divider_pay_salary_eight, 43);
        VIEW_INDEX_MAP.put(R.id.tv_next_salary_date_lbl, 44);
        VIEW_INDEX_MAP.put(R.id.divider_pay_salary_nine, 45);
        VIEW_INDEX_MAP.put(R.id.divider_pay_salary_ten, 46);
    }

    /**
     * Starts with every bit set so hasPendingBindings is true until invalidateAll narrows it. Bit
     * 0x1 marks a LiveData change, 0x2 a new view model and 0x4 a full invalidate; executeBindings
     * sets higher bits only on its local copy.
     */
    public long dirtyFlags = -1L;

    /** The root view (binding slot 0), whose context the repeat and next-date texts are made in. */
    private final NestedScrollView rootView;

    public PaySalaryDetailsBinding(View view) {
        // 47 must cover every slot index used here, the highest being 46 in VIEW_INDEX_MAP.
        this(view, ViewDataBinding.mapBindings(view, 47, null, VIEW_INDEX_MAP));
    }

    private PaySalaryDetailsBinding(View view, Object[] bindings) {
        // The superclass takes its views in its own argument order, not slot order, so renumbering
        // slots in the layout means changing these casts to match.
        super(null, view, (MaterialButton) bindings[22], (MaterialButton) bindings[23],
                (Group) bindings[8], (Group) bindings[7], (Group) bindings[1], (Group) bindings[2],
                (Group) bindings[4], (Group) bindings[6], (Group) bindings[5], (Group) bindings[3],
                (TextView) bindings[12], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[10],
                (TextView) bindings[16], (TextView) bindings[13], (TextView) bindings[20], (TextView) bindings[21],
                (TextView) bindings[15], (TextView) bindings[14], (TextView) bindings[18], (TextView) bindings[17],
                (TextView) bindings[19]);
        rootView = (NestedScrollView) bindings[0];
        // The tags were only needed to locate views during mapBindings and are cleared so they
        // don't stay on the views.
        btnAddWorker.setTag(null);
        btnPaySalary.setTag(null);
        groupUnregistered.setTag(null);
        groupUnregisteredInfo.setTag(null);
        groupAdded.setTag(null);
        groupSchedule.setTag(null);
        groupWorkerDetails.setTag(null);
        groupDetailsAction.setTag(null);
        groupWorkerInfo.setTag(null);
        groupRegistered.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        tvAddWorkerHint.setTag(null);
        tvWorkerName.setTag(null);
        tvSalaryAmount.setTag(null);
        tvRepeatEvery.setTag(null);
        tvFullName.setTag(null);
        tvMobileNumber.setTag(null);
        tvSalaryDate.setTag(null);
        tvNonRegisteredDesc.setTag(null);
        tvIdNumber.setTag(null);
        tvIdLabel.setTag(null);
        tvTotalAmount.setTag(null);
        tvEditAction.setTag(null);
        tvNextSalaryDate.setTag(null);
        // setRootTag attaches this binding to the root view, and invalidateAll then requests the
        // first executeBindings.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops the initial -1 to just the full-invalidate bit;
            // that bit alone makes executeBindings recompute everything because it tests the mask
            // 7L.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
        Object liveData,
        int fieldId,
        int observedFieldId) {
        // Slot 0 is the only observed field: the LiveData registered by
        // updateLiveDataRegistration(0, ...) in executeBindings. Any other slot is ignored and
        // returns false, so no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        final LiveData loadingState =
            (LiveData) liveData;
        // An observedFieldId of 0 marks the whole value as changed; returning true lets the
        // framework schedule a rebind.
        if (observedFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean result;
        // Only variable id 10 is accepted, the same id setViewModel announces through
        // notifyPropertyChanged; any other id returns false.
        if (10 == variableId) {
            setViewModel((PaySalaryViewModel) variable);
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void setViewModel(PaySalaryViewModel ViewModel) {
        // Stored in the inherited field that executeBindings later reads as the view model.
        selectedCurrencyCode = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so a change that arrives while binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaySalaryViewModel viewModel = this.selectedCurrencyCode;
        // Nonzero when any of the three low bits is set: data changed, new view model or full
        // invalidate.
        long dataDirty = dirtyFlags & 7L;
        int scheduleGroupVisibility = View.GONE;
        String mobileNumber;
        String scheduleDate;
        LiveData paySalaryLiveData;
        boolean workerAdded;
        boolean hasNextSalaryDate;
        boolean hasMobileNumber;
        boolean registered;
        String countryCodePrefix;
        boolean hasScheduleDate;
        boolean hasSalaryAmount;
        boolean qatariId;
        String salaryAmount;
        String idLabel;
        int addedVisibility;
        boolean hasWorkerDetails;
        boolean hasSalaryDetails;
        String nextSalaryDate;
        String workerName;
        int notAddedVisibility;
        int registeredVisibility;
        PaySalaryData paySalaryData;
        int unregisteredVisibility;
        if (dataDirty != 0L) {
            if (viewModel != null) {
                paySalaryLiveData = viewModel.getLoadingLiveData();
            } else {
                paySalaryLiveData = null;
            }
            // Re-registering slot 0 on every pass moves the observer to the current LiveData so
            // its later changes reach onFieldChange; passing null stops observing.
            updateLiveDataRegistration(0, paySalaryLiveData);
            if (paySalaryLiveData != null) {
                paySalaryData = (PaySalaryData) paySalaryLiveData.getValue();
            } else {
                paySalaryData = null;
            }
            String countryCode;
            int idType;
            // Without data every flag stays false, texts are null and idType is 0, so the layout
            // shows the not-added, unregistered state with a passport label.
            if (paySalaryData != null) {
                workerAdded = paySalaryData.isWorkerAdded();
                workerName = paySalaryData.getDwName();
                nextSalaryDate = paySalaryData.getNextPaymentDate();
                hasSalaryDetails = paySalaryData.hasSalaryDetails();
                idType = paySalaryData.getDwIdType();
                registered = paySalaryData.isRegisteredDw();
                mobileNumber = paySalaryData.getDwMsisdn();
                countryCode = paySalaryData.getCountryCode();
                scheduleDate = paySalaryData.getScheduledate();
                hasWorkerDetails = paySalaryData.hasWorkerDetails();
                salaryAmount = paySalaryData.getAmount();
            } else {
                salaryAmount = null;
                countryCode = null;
                scheduleDate = null;
                mobileNumber = null;
                workerName = null;
                nextSalaryDate = null;
                idType = 0;
                registered = false;
                workerAdded = false;
                hasSalaryDetails = false;
                hasWorkerDetails = false;
            }

            // Each bit of dirtyFlags marks a derived value that has to be recomputed below.
            if (dataDirty != 0L) {
                dirtyFlags |= workerAdded ? 18270388224L : 9135194112L;
            }
            if ((dirtyFlags & 0x200000L) != 0L) {
                dirtyFlags |= workerAdded ? 1099511627776L : 549755813888L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= hasSalaryDetails ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x20000000000L) != 0L) {
                dirtyFlags |= hasSalaryDetails ? 1125899906842624L : 562949953421312L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= registered ? 256L : 128L;
            }
            if ((dirtyFlags & 0x200L) != 0L) {
                dirtyFlags |= registered ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x40000007L) != 0L) {
                dirtyFlags |= registered ? 70368744177664L : 35184372088832L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= workerAdded ? 1310720L : 655360L;
            }
            if ((dirtyFlags & 0x20000000L) != 0L) {
                dirtyFlags |= hasWorkerDetails ? 16L : 8L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                if (hasWorkerDetails) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }

            // For example, workerAdded true shows btnPaySalary and the added group and hides
            // btnAddWorker and tvAddWorkerHint; false does the reverse.
            notAddedVisibility = workerAdded ? View.GONE : View.VISIBLE;
            addedVisibility = workerAdded ? View.VISIBLE : View.GONE;
            hasNextSalaryDate = CommonUtils.isValidString(nextSalaryDate);
            // An idType of 2 is treated as a Qatari ID; any other value, 0 included, selects the
            // passport wording.
            qatariId = idType == 2;
            unregisteredVisibility = registered ? View.GONE : View.VISIBLE;
            registeredVisibility = registered ? View.VISIBLE : View.GONE;
            hasMobileNumber = CommonUtils.isValidString(mobileNumber);
            // Country code followed by a space, later joined with the formatted mobile number.
            countryCodePrefix = concatStrings(countryCode, " ");
            hasScheduleDate = CommonUtils.isValidString(scheduleDate);
            hasSalaryAmount = CommonUtils.isValidString(salaryAmount);

            if ((dirtyFlags & 7L) != 0L) {
                if (hasNextSalaryDate) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= qatariId ? 268500992L : 134250496L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                if (hasMobileNumber) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x100000L) != 0L) {
                dirtyFlags |= hasScheduleDate ? 64L : 32L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= hasScheduleDate ? 17592186045440L : 8796093022720L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                if (hasSalaryAmount) {
                    dirtyFlags |= 0x1100000000L;
                } else {
                    dirtyFlags |= 0x880000000L;
                }
            }
            // Example: idType 2 gives the txt_qatari_id string, idType 1 gives passport_number.
            idLabel = tvIdLabel.getResources()
                    .getString(qatariId ? R.string.txt_qatari_id : R.string.passport_number);
        } else {
            countryCodePrefix = null;
            scheduleDate = null;
            mobileNumber = null;
            workerName = null;
            nextSalaryDate = null;
            paySalaryLiveData = null;
            paySalaryData = null;
            idLabel = null;
            salaryAmount = null;
            addedVisibility = 0;
            registeredVisibility = 0;
            hasScheduleDate = false;
            unregisteredVisibility = 0;
            notAddedVisibility = 0;
            workerAdded = false;
            hasSalaryDetails = false;
            hasWorkerDetails = false;
            hasNextSalaryDate = false;
            hasMobileNumber = false;
            registered = false;
            hasSalaryAmount = false;
            qatariId = false;
        }

        // Visible unless its flag is set and there are no worker details; when the worker is
        // added, registeredVisibility replaces this value in the selection block.
        int workerDetailsVisibility =
                (dirtyFlags & 0x20000000L) != 0L && !hasWorkerDetails ? View.GONE : View.VISIBLE;
        // Only applied to groupSchedule when the worker is added; otherwise that group stays GONE.
        int scheduleVisibility = (dirtyFlags & 0x100000L) != 0L && !hasScheduleDate ? View.GONE : View.VISIBLE;
        long detailsDirty = dirtyFlags & 7L;
        String editActionLabel;
        // The edit label is used when either salary or worker details exist, e.g. salary details
        // present and worker details absent still give R.string.edit; with neither,
        // R.string.txt_add.
        if (detailsDirty != 0L) {
            boolean hasDetails;
            if (hasSalaryDetails) {
                hasDetails = true;
            } else {
                hasDetails = hasWorkerDetails;
            }
            if (detailsDirty != 0L) {
                dirtyFlags |= hasDetails ? 67108864L : 33554432L;
            }
            editActionLabel = tvEditAction.getResources().getString(hasDetails ? R.string.edit : R.string.txt_add);
        } else {
            editActionLabel = null;
        }
        String scheduleMissingText;
        // Fallback for the repeat text when there is no valid schedule date: registered workers
        // get the not-scheduled description, unregistered ones the not-registered-yet text.
        if ((dirtyFlags & 0x200L) != 0L) {
            scheduleMissingText = tvRepeatEvery.getResources().getString(
                    registered ? R.string.pay_salary_not_scheduled_desc : R.string.txt_not_registered_yet);
        } else {
            scheduleMissingText = null;
        }
        String repeatText;
        if ((dirtyFlags & 0x400L) != 0L) {
            // Replaced by scheduleMissingText in the selection block whenever scheduleDate fails
            // isValidString.
            repeatText = CommonUtils.formatRepeatText(rootView.getContext(), scheduleDate);
        } else {
            repeatText = null;
        }
        String nextSalaryDateText;
        if ((dirtyFlags & 0x400000L) != 0L) {
            // The formatted date is only kept in the selection block when nextSalaryDate passed
            // isValidString.
            nextSalaryDateText = CommonUtils.formatNextSalaryDate(rootView.getContext(),
                    String.valueOf(nextSalaryDate));
        } else {
            nextSalaryDateText = null;
        }
        String addedDescription;
        if ((dirtyFlags & 0x40000L) != 0L) {
            // Substitutes the worker name into the added-worker description; this variant replaces
            // the non-registered one when workerAdded is true.
            addedDescription = String.format(
                    tvNonRegisteredDesc.getResources().getString(R.string.txt_non_registered_dw_added_desc),
                    workerName);
        } else {
            addedDescription = null;
        }
        String nextDateText;
        if ((dirtyFlags & 0x200000L) != 0L) {
            // Fallback when there is no valid next salary date: added workers see the
            // no-date-selected text, others the not-scheduled message.
            nextDateText = tvNextSalaryDate.getResources().getString(
                    workerAdded ? R.string.txt_no_date_selected : R.string.pay_salary_not_scheduled_msg);
        } else {
            nextDateText = null;
        }
        String formattedAmount;
        String totalAmount;
        if ((dirtyFlags & 0x1100000000L) != 0L) {
            formattedAmount = CommonUtils.formatAmount(salaryAmount);
            if ((dirtyFlags & 0x1000000000L) != 0L) {
                // Total shown as the formatted amount, a space and the QAR string when the amount
                // is valid.
                totalAmount = new StringBuilder(concatStrings(formattedAmount, " "))
                        .append(tvTotalAmount.getResources().getString(R.string.qar)).toString();
            } else {
                totalAmount = null;
            }
        } else {
            totalAmount = null;
            formattedAmount = null;
        }
        String formattedMobileNumber;
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            formattedMobileNumber = CommonUtils.formatNumber(mobileNumber);
        } else {
            formattedMobileNumber = null;
        }
        // GONE only when its flag is set and there are no salary details; existing worker details
        // force it back to VISIBLE in the selection block.
        int detailsActionVisibility =
                (dirtyFlags & 0x20000000000L) != 0L && !hasSalaryDetails ? View.GONE : View.VISIBLE;
        String nonRegisteredDescription;
        if ((dirtyFlags & 0x20000L) != 0L) {
            // Worker name substituted into the non-registered description format.
            nonRegisteredDescription = String.format(
                    tvNonRegisteredDesc.getResources().getString(R.string.txt_non_registered_dw_desc), workerName);
        } else {
            nonRegisteredDescription = null;
        }
        String formattedScheduleDate = (dirtyFlags & 0x100000000000L) != 0L
                ? CommonUtils.formatDate(scheduleDate, DateFormatType.DATE_LANG_MON_YEAR)
                : null;
        String idNumber;
        boolean hasIdNumber;
        if ((dirtyFlags & 0x18000000L) != 0L) {
            // Reads the same LiveData again for the ID number and keeps slot 0 registered to it;
            // with no view model it falls back to the LiveData read earlier.
            LiveData idLiveData = viewModel != null ? viewModel.getLoadingLiveData() : paySalaryLiveData;
            updateLiveDataRegistration(0, idLiveData);
            if (idLiveData != null) {
                paySalaryData = (PaySalaryData) idLiveData.getValue();
            }
            if (paySalaryData != null) {
                idNumber = paySalaryData.getDwIdNumber();
            } else {
                idNumber = null;
            }
            long qatariIdDirty = dirtyFlags & 0x10000000L;
            // hasIdNumber is only derived under the Qatari-ID flag; otherwise it stays false and
            // the raw idNumber is used.
            if (qatariIdDirty != 0L) {
                hasIdNumber = CommonUtils.isValidString(idNumber);
                if (qatariIdDirty != 0L) {
                    if (hasIdNumber) {
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
            } else {
                hasIdNumber = false;
            }
        } else {
            hasIdNumber = false;
            idNumber = null;
        }
        long bindDirty = dirtyFlags & 7L;
        String scheduleDateText;
        String salaryAmountText;
        String mobileNumberText;
        // Chooses between each computed value and its fallback using the flags derived from the
        // data; nothing here runs unless one of the three low bits was set.
        if (bindDirty != 0L) {
            if (!hasScheduleDate) {
                repeatText = scheduleMissingText;
            }
            if (workerAdded) {
                nonRegisteredDescription = addedDescription;
            }
            if (workerAdded) {
                scheduleGroupVisibility = scheduleVisibility;
            }
            if (hasNextSalaryDate) {
                nextDateText = nextSalaryDateText;
            }
            if (workerAdded) {
                workerDetailsVisibility = registeredVisibility;
            }
            // Example: an invalid amount leaves an empty formatted amount, so the salary text is
            // the result of concatStrings("", " ") followed by the QAR string, and the total
            // becomes "0 " plus the QAR string.
            if (!hasSalaryAmount) {
                formattedAmount = "";
            }
            if (!hasSalaryAmount) {
                totalAmount = "0 " + tvTotalAmount.getResources().getString(R.string.qar);
            }
            // An invalid mobile number leaves only the country-code prefix in mobileNumberText.
            String mobileSuffix = hasMobileNumber ? formattedMobileNumber : "";
            if (hasWorkerDetails) {
                detailsActionVisibility = View.VISIBLE;
            }
            // An invalid schedule date shows an empty salary date instead of a formatted one.
            scheduleDateText = !hasScheduleDate ? "" : formattedScheduleDate;
            String amountPrefix = concatStrings(formattedAmount, " ");
            mobileNumberText = concatStrings(countryCodePrefix, mobileSuffix);
            salaryAmountText = new StringBuilder(amountPrefix)
                    .append(tvSalaryAmount.getResources().getString(R.string.qar)).toString();
        } else {
            nonRegisteredDescription = null;
            mobileNumberText = null;
            scheduleDateText = null;
            salaryAmountText = null;
            repeatText = null;
            totalAmount = null;
            nextDateText = null;
            scheduleGroupVisibility = 0;
            workerDetailsVisibility = 0;
            detailsActionVisibility = 0;
        }
        String formattedIdNumber = (dirtyFlags & 0x1000000000000L) != 0L ? CommonUtils.formatNumber(idNumber) : null;
        // A Qatari ID that fails isValidString is shown as an empty string rather than a formatted
        // value.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            if (!hasIdNumber) {
                formattedIdNumber = "";
            }
        } else {
            formattedIdNumber = null;
        }
        // A Qatari ID is shown formatted, any other document number as it is.
        String idNumberText = bindDirty != 0L ? (qatariId ? formattedIdNumber : idNumber) : null;

        // Every view write is gated on the low bits, so a pass where none of them were set changes
        // no view.
        if (bindDirty != 0L) {
            btnAddWorker.setVisibility(notAddedVisibility);
            btnPaySalary.setVisibility(addedVisibility);
            groupUnregistered.setVisibility(unregisteredVisibility);
            groupUnregisteredInfo.setVisibility(unregisteredVisibility);
            groupAdded.setVisibility(addedVisibility);
            groupSchedule.setVisibility(scheduleGroupVisibility);
            groupWorkerDetails.setVisibility(workerDetailsVisibility);
            groupDetailsAction.setVisibility(detailsActionVisibility);
            groupWorkerInfo.setVisibility(workerDetailsVisibility);
            groupRegistered.setVisibility(registeredVisibility);
            tvAddWorkerHint.setVisibility(notAddedVisibility);
            // The worker name is written unchanged to both tvWorkerName and tvFullName.
            TextViewBindingAdapter.setText(tvWorkerName, workerName);
            TextViewBindingAdapter.setText(tvSalaryAmount, salaryAmountText);
            TextViewBindingAdapter.setText(tvRepeatEvery, repeatText);
            TextViewBindingAdapter.setText(tvFullName, workerName);
            TextViewBindingAdapter.setText(tvMobileNumber, mobileNumberText);
            TextViewBindingAdapter.setText(tvSalaryDate, scheduleDateText);
            TextViewBindingAdapter.setText(tvNonRegisteredDesc, nonRegisteredDescription);
            TextViewBindingAdapter.setText(tvIdNumber, idNumberText);
            TextViewBindingAdapter.setText(tvIdLabel, idLabel);
            TextViewBindingAdapter.setText(tvTotalAmount, totalAmount);
            TextViewBindingAdapter.setText(tvEditAction, editActionLabel);
            TextViewBindingAdapter.setText(tvNextSalaryDate, nextDateText);
        }
    }
}
