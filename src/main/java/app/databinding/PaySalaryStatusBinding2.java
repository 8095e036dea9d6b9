/*
 * Binds a pay-salary status screen: a PaySalaryViewModel supplies a LiveData of PaySalaryData, and
 * executeBindings turns that record into visibilities and texts for the status, schedule, paid,
 * registered and non-registered views. Callers set the view model through setViewModel or
 * setVariable, and changes to the observed LiveData arrive through onFieldChange. Each of these
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits
 * under the object lock, recomputes every value when any of the three low bits is set, and writes
 * to the views only in that case. hasPendingBindings reports whether bits are still waiting.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model2.PaySalaryData;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;
import app.util.DateFormatType;

public final class PaySalaryStatusBinding2 extends PaySalaryStatusBinding {

  /**
   * Maps each id-only view of the layout to its slot index in a found-views array, using slots 19
   * through 46.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.group_bg_card, 19);
    sViewsWithIds.put(R.id.iv_status, 20);
    sViewsWithIds.put(R.id.pay_salary_status_divider_one, 21);
    sViewsWithIds.put(R.id.cv_pay_salary_status_info, 22);
    sViewsWithIds.put(R.id.group_fees, 23);
    sViewsWithIds.put(R.id.guideline, 24);
    sViewsWithIds.put(R.id.cv_pay_salary_status_card, 25);
    sViewsWithIds.put(R.id.pay_salary_status_divider_two, 26);
    sViewsWithIds.put(R.id.tv_ooredoo_number_label, 27);
    sViewsWithIds.put(R.id.pay_salary_status_divider_three, 28);
    sViewsWithIds.put(R.id.tv_full_name_label, 29);
    sViewsWithIds.put(R.id.pay_salary_status_divider_four, 30);
    sViewsWithIds.put(R.id.tv_salary_amount_label, 31);
    sViewsWithIds.put(R.id.tv_salary_amount_currency, 32);
    sViewsWithIds.put(R.id.pay_salary_status_divider_ten, 33);
    sViewsWithIds.put(R.id.tv_salary_remarks_label, 34);
    sViewsWithIds.put(R.id.pay_salary_status_divider_five, 35);
    sViewsWithIds.put(R.id.tv_repeat_every_label, 36);
    sViewsWithIds.put(R.id.pay_salary_status_divider_six, 37);
    sViewsWithIds.put(R.id.tv_next_salary_date_label, 38);
    sViewsWithIds.put(R.id.pay_salary_status_divider_seven, 39);
    sViewsWithIds.put(R.id.tv_salary_fees_label, 40);
    sViewsWithIds.put(R.id.tv_salary_fees_currency, 41);
    sViewsWithIds.put(R.id.pay_salary_status_divider_nine, 42);
    sViewsWithIds.put(R.id.pay_salary_status_divider_eight, 43);
    sViewsWithIds.put(R.id.iv_btn_share, 44);
    sViewsWithIds.put(R.id.tv_share_lbl, 45);
    sViewsWithIds.put(R.id.pay_salary_status_divider_eleven, 46);
  }

  /**
   * Starts at 0 and the constructor never sets it, so nothing is pending until invalidateAll(), setViewModel
   * or a LiveData change sets a bit.
   */
  public long mDirtyFlags;

  public PaySalaryStatusBinding2(Object bindingComponent, View root, View nonRegisteredView, Group scheduleGroup,
      Group statusDateGroup, Group paidGroup, Group nextPaymentGroup, Group registeredGroup, ImageView statusIcon,
      TextView transactionTimeText, TextView fullNameText, TextView nextSalaryDateText, TextView ooredooNumberText,
      TextView paySalaryLabelText, TextView statusText, TextView salaryAmountText, TextView salaryFeesText,
      TextView remarksText, TextView statusTitleText, TextView nonRegisteredStatusText, TextView repeatEveryText,
      TextView headerText) {
    super(bindingComponent, root, nonRegisteredView, scheduleGroup, statusDateGroup, paidGroup, nextPaymentGroup,
        registeredGroup, statusIcon, transactionTimeText, fullNameText, nextSalaryDateText, ooredooNumberText,
        paySalaryLabelText, statusText, salaryAmountText, salaryFeesText, remarksText, statusTitleText,
        nonRegisteredStatusText, repeatEveryText, headerText);
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reads the flags under the same lock that the setters and executeBindings use, so it sees a
    // value written under that lock.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 10, the view model, is accepted; any other id returns false and changes
    // nothing.
    if (10 == variableId) {
      setViewModel((PaySalaryViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(PaySalaryViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // Bit 0x2 marks a new view model, so the next bind fetches its LiveData again and
      // re-registers it.
      mDirtyFlags |= 0x2L;
    }
    // Property id 10 is the same id that setVariable accepts.
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs: bit 0x4 alone is enough, because each step of executeBindings
      // tests the three low bits, so the whole layout is recomputed.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    boolean changed = false;
    // Only local field 0, the PaySalaryData LiveData registered with updateLiveDataRegistration(0, ...), is watched; a
    // change to it sets bit 0x1.
    if (localFieldId != 0) {
      return false;
    }
    androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
    // fieldId 0 means the value as a whole changed; any other field id leaves the flags untouched
    // and returns false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void executeBindings() {
    int scheduleVisibility = 0;
    long dirtyFlags;
    // Taking the bits and clearing them in one locked step means a change that arrives during the
    // bind sets fresh bits for another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    PaySalaryViewModel viewModel = this.viewModel;
    // Low bits are 0x1 (LiveData value changed), 0x2 (new view model) and 0x4 (invalidateAll); if
    // none is set, nothing below is computed and no view is written.
    long dirtyBindings = dirtyFlags & 7L;
    int defaultVisibility;
    boolean hasTransactionTime;
    boolean hasMsisdn;
    boolean hasAmount;
    boolean hasFee;
    boolean isPay;
    String remarks;
    int nonRegisteredVisibility;
    String nonRegisteredStatus;
    String countryCodePrefix;
    boolean hasRepeatEvery;
    String amount;
    String nextPaymentDate;
    String fee;
    boolean hasNextPaymentDate;
    String msisdn;
    boolean isAdd;
    String transactionTime;
    String repeatEvery;
    int paidVisibility;
    String paySalaryLabel;
    String fullName;
    int registeredVisibility;
    if (dirtyBindings != 0L) {
      androidx.lifecycle.LiveData paySalaryLiveData;
      if (viewModel != null) {
        paySalaryLiveData = viewModel.getPaySalaryData();
      } else {
        paySalaryLiveData = null;
      }
      // Points local field 0 at the current LiveData so its later changes reach onFieldChange;
      // with no view model the LiveData here is null.
      updateLiveDataRegistration(0, paySalaryLiveData);
      PaySalaryData data;
      if (paySalaryLiveData != null) {
        data = (PaySalaryData) paySalaryLiveData.getValue();
      } else {
        data = null;
      }
      String processType;
      boolean registered;
      String countryCode;
      // With no data every field is null and registered is false, so the non-registered views show
      // and the texts fall back to empty or zero values further down.
      if (data != null) {
        fullName = data.getDwName();
        remarks = data.getRemarks();
        repeatEvery = data.getScheduledate();
        transactionTime = data.getTxnTime();
        processType = data.getProcessType();
        registered = data.isRegisteredDw();
        msisdn = data.getDwMsisdn();
        countryCode = data.getCountryCode();
        nextPaymentDate = data.getNextPaymentDate();
        amount = data.getAmount();
        fee = data.getPayerFee();
      } else {
        registered = false;
        msisdn = null;
        countryCode = null;
        fee = null;
        nextPaymentDate = null;
        amount = null;
        fullName = null;
        remarks = null;
        repeatEvery = null;
        transactionTime = null;
        processType = null;
      }
      if (dirtyBindings != 0L) {
        // Marks the expressions that depend on registered as dirty, with a different group of bits
        // for each branch.
        dirtyFlags |= registered ? 4210688L : 2105344L;
      }
      // The resource format string takes fullName as its only argument to build the non-registered
      // status text.
      String nonRegisteredFormat = nonRegisteredStatusText.getResources()
          .getString(R.string.txt_non_registered_dw_added_status);
      Object[] formatArgs = new Object[1];
      // defaultVisibility is VISIBLE (0); paidVisibility starts as GONE (8) and becomes VISIBLE
      // only for the pay process type below.
      defaultVisibility = 0;
      formatArgs[0] = fullName;
      nonRegisteredStatus = String.format(nonRegisteredFormat, formatArgs);
      hasRepeatEvery = CommonUtils.hasText(repeatEvery);
      hasTransactionTime = CommonUtils.hasText(transactionTime);
      paidVisibility = 8;
      // Example: registered true makes the non-registered views GONE and the registered group
      // VISIBLE; false swaps them.
      nonRegisteredVisibility = registered ? View.GONE : View.VISIBLE;
      registeredVisibility = registered ? View.VISIBLE : View.GONE;
      hasMsisdn = CommonUtils.hasText(msisdn);
      // Appends a space to the country code, so the number text reads as code, space, formatted
      // number; stringPlus joins the string values of both sides.
      countryCodePrefix = Intrinsics.stringPlus(countryCode, " ");
      hasNextPaymentDate = CommonUtils.hasText(nextPaymentDate);
      hasAmount = CommonUtils.hasText(amount);
      hasFee = CommonUtils.hasText(fee);
      // flag the formatted values that have to be computed below
      if ((dirtyFlags & 7L) != 0L) {
        if (hasRepeatEvery) {
          dirtyFlags |= 0x40000L;
        } else {
          dirtyFlags |= 0x20000L;
        }
      }
      if ((dirtyFlags & 7L) != 0L) {
        if (hasTransactionTime) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 8L;
        }
      }
      if ((dirtyFlags & 7L) != 0L) {
        if (hasMsisdn) {
          dirtyFlags |= 0x10000L;
        } else {
          dirtyFlags |= 0x8000L;
        }
      }
      if ((dirtyFlags & 7L) != 0L) {
        if (hasNextPaymentDate) {
          dirtyFlags |= 0x40000000L;
        } else {
          dirtyFlags |= 0x20000000L;
        }
      }
      if ((dirtyFlags & 7L) != 0L) {
        if (hasAmount) {
          dirtyFlags |= 0x1000000L;
        } else {
          dirtyFlags |= 0x800000L;
        }
      }
      if ((dirtyFlags & 7L) != 0L) {
        if (hasFee) {
          dirtyFlags |= 0x4000000L;
        } else {
          dirtyFlags |= 0x2000000L;
        }
      }
      boolean isSchedule;
      if (processType != null) {
        // The comparisons are exact and case-sensitive; any other processType, or null, leaves all
        // three false, which hides the schedule and paid groups and picks the default label.
        isSchedule = processType.equals("schedule");
        isPay = processType.equals("pay");
        isAdd = processType.equals("add");
      } else {
        isSchedule = false;
        isAdd = false;
        isPay = false;
      }
      if ((dirtyFlags & 0x807L) != 0L) {
        dirtyFlags |= isSchedule ? 268435456L : 134217728L;
      }
      if ((dirtyFlags & 7L) != 0L) {
        dirtyFlags |= isPay ? 4296020224L : 2148010112L;
      }
      if ((dirtyFlags & 0x80L) != 0L) {
        dirtyFlags |= isAdd ? 64L : 32L;
      }
      if ((dirtyFlags & 7L) != 0L) {
        dirtyFlags |= isAdd ? 1024L : 512L;
      }
      if ((dirtyFlags & 0x80000L) != 0L) {
        dirtyFlags |= isAdd ? 17179869184L : 8589934592L;
      }
      // Example: processType "schedule" makes the schedule and next-payment groups VISIBLE; "pay"
      // leaves them GONE but makes the paid group VISIBLE.
      scheduleVisibility = isSchedule ? View.VISIBLE : View.GONE;
      if (isPay) {
        paidVisibility = 0;
      }
      Resources resources;
      int labelRes;
      // The "add" process type picks the pay_salary_domestic_worker_label string, and every other
      // type picks pay_salary_label.
      if (isAdd) {
        resources = paySalaryLabelText.getResources();
        labelRes = R.string.pay_salary_domestic_worker_label;
      } else {
        resources = paySalaryLabelText.getResources();
        labelRes = R.string.pay_salary_label;
      }
      paySalaryLabel = resources.getString(labelRes);
    } else {
      // Defaults for the case with no low bit set; views are not written then, so these values are
      // never applied.
      defaultVisibility = 0;
      countryCodePrefix = null;
      msisdn = null;
      fee = null;
      nextPaymentDate = null;
      amount = null;
      fullName = null;
      repeatEvery = null;
      transactionTime = null;
      nonRegisteredStatus = null;
      remarks = null;
      paySalaryLabel = null;
      nonRegisteredVisibility = 0;
      registeredVisibility = 0;
      hasNextPaymentDate = false;
      hasRepeatEvery = false;
      paidVisibility = 0;
      isAdd = false;
      hasTransactionTime = false;
      hasMsisdn = false;
      hasAmount = false;
      hasFee = false;
      isPay = false;
    }
    String statusTitle;
    // The added-or-scheduled title is built only when bit 0x80 is set; for the pay type it is
    // replaced with the paid title further down.
    if ((dirtyFlags & 0x80L) != 0L) {
      if (isAdd) {
        statusTitle = statusTitleText.getResources().getString(R.string.pay_salary_payment_status_title_added);
      } else {
        statusTitle = statusTitleText.getResources().getString(R.string.pay_salary_payment_status_title_scheduled);
      }
    } else {
      statusTitle = null;
    }
    long bindingsToApply = dirtyFlags & 7L;
    // Example: for "pay" the status-date group takes defaultVisibility, VISIBLE; otherwise it
    // follows scheduleVisibility, so it shows for "schedule" and hides for "add".
    int statusDateVisibility = bindingsToApply != 0L && !isPay ? scheduleVisibility : defaultVisibility;
    String formattedFee;
    if ((dirtyFlags & 0x4000000L) != 0L) {
      formattedFee = CommonUtils.formatAmount(fee);
    } else {
      formattedFee = null;
    }
    String formattedRepeatEvery;
    if ((dirtyFlags & 0x40000L) != 0L) {
      // This runs only when hasRepeatEvery set bit 0x40000, so repeatEvery has text here.
      String repeatEveryValue = String.valueOf(repeatEvery);
      formattedRepeatEvery = CommonUtils.formatRepeatText(getRoot().getContext(), repeatEveryValue);
    } else {
      formattedRepeatEvery = null;
    }
    // The transaction time and the next payment date are formatted with different DateFormatType
    // values.
    String formattedTransactionTime = (dirtyFlags & 0x10L) != 0L
        ? CommonUtils.formatDate(transactionTime, DateFormatType.LANG_DATE_MON_12HR_YEAR_TIME) : null;
    String formattedAmount = (dirtyFlags & 0x1000000L) != 0L ? CommonUtils.formatAmount(amount) : null;
    String formattedMsisdn = (dirtyFlags & 0x10000L) != 0L ? CommonUtils.formatPhoneNumber(msisdn) : null;
    String formattedNextPaymentDate = (dirtyFlags & 0x40000000L) != 0L
        ? CommonUtils.formatDate(nextPaymentDate, DateFormatType.DATE_LANG_MON_YEAR) : null;
    String addedOrScheduledStatus = (dirtyFlags & 0x80000L) != 0L
        ? statusText.getResources().getString(isAdd ? R.string.txt_added : R.string.txt_scheduled) : null;
    String statusValue;
    String nextPaymentDateValue;
    String ooredooNumber;
    String feeValue;
    String transactionTimeValue;
    if (bindingsToApply != 0L) {
      // Missing values fall back here: empty strings for the dates, number and repeat text, and
      // "0" for amount and fee, so a record with no amount shows 0 instead of a formatted figure.
      transactionTimeValue = !hasTransactionTime ? "" : formattedTransactionTime;
      if (isPay) {
        statusTitle = statusTitleText.getResources().getString(R.string.pay_salary_payment_status_title_paid);
      }
      if (!hasMsisdn) {
        formattedMsisdn = "";
      }
      if (!hasRepeatEvery) {
        formattedRepeatEvery = "";
      }
      // The paid status text is used for "pay"; otherwise the added-or-scheduled text, which stays
      // null unless bit 0x80000 was set.
      statusValue = isPay ? statusText.getResources().getString(R.string.txt_paid) : addedOrScheduledStatus;
      if (!hasAmount) {
        formattedAmount = "0";
      }
      feeValue = !hasFee ? "0" : formattedFee;
      nextPaymentDateValue = hasNextPaymentDate ? formattedNextPaymentDate : "";
      // Example: country code "+1" with no msisdn gives "+1 ", because the formatted number was
      // reset to an empty string.
      ooredooNumber = Intrinsics.stringPlus(countryCodePrefix, formattedMsisdn);
    } else {
      transactionTimeValue = null;
      ooredooNumber = null;
      nextPaymentDateValue = null;
      feeValue = null;
      statusTitle = null;
      formattedAmount = null;
      statusValue = null;
      formattedRepeatEvery = null;
    }
    // All views are written in one pass only when a low bit was set; the non-registered status
    // text gets both its text and its visibility.
    if (bindingsToApply != 0L) {
      nonRegisteredView.setVisibility(nonRegisteredVisibility);
      this.scheduleGroup.setVisibility(scheduleVisibility);
      this.statusDateGroup.setVisibility(statusDateVisibility);
      paidGroup.setVisibility(paidVisibility);
      this.nextPaymentGroup.setVisibility(scheduleVisibility);
      this.registeredGroup.setVisibility(registeredVisibility);
      TextViewBindingAdapter.setText(transactionTimeText, transactionTimeValue);
      TextViewBindingAdapter.setText(this.fullNameText, fullName);
      TextViewBindingAdapter.setText(this.nextSalaryDateText, nextPaymentDateValue);
      TextViewBindingAdapter.setText(ooredooNumberText, ooredooNumber);
      TextViewBindingAdapter.setText(paySalaryLabelText, paySalaryLabel);
      TextViewBindingAdapter.setText(statusText, statusValue);
      TextViewBindingAdapter.setText(salaryAmountText, formattedAmount);
      TextViewBindingAdapter.setText(salaryFeesText, feeValue);
      TextViewBindingAdapter.setText(remarksText, remarks);
      TextViewBindingAdapter.setText(statusTitleText, statusTitle);
      TextViewBindingAdapter.setText(nonRegisteredStatusText, nonRegisteredStatus);
      nonRegisteredStatusText.setVisibility(nonRegisteredVisibility);
      TextViewBindingAdapter.setText(repeatEveryText, formattedRepeatEvery);
    }
  }
}
