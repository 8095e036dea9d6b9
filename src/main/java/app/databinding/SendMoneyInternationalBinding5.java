/*
 * Binds a form for sending money abroad to a view model. Each LiveData the view model exposes is
 * observed under a local field id from 0 to 13, and a change to one sets the matching bit in
 * mDirtyFlags and asks for a rebind. executeBindings then snapshots and clears those bits,
 * re-reads only the LiveData whose bit is set (or every one when the view-model or full-rebind bit
 * is set), and pushes text, text colors, focusability, drawables and clickability onto the
 * inherited views. Taps on the seven ClickCallback objects come back through onItemClick, which
 * forwards each to a view-model action. Until setViewModel supplies a model, every section
 * resolves to null, false or 0.
 */
package app.databinding;


import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.UiBindingHelper;
import com.google.android.material.datepicker.ClickCallback;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.contract.ItemClickCallback;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.BeneficiaryAdditionalInfo;
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue;
import qa.ooredoo.omm.data.model.responsemodel.GetMGAdditionalInfoResponse;
import qa.ooredoo.omm.ui.internationalpayments.fragment.DispatchingListener;
import qa.ooredoo.omm.ui.more.savedpaymentdetails.PaymentActionHandler;
import qa.ooredoo.omm.ui.sendmoneyinternational.ItemClickListener;
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3;

/**
 * Extends the form base that declares the view fields and the viewModel field, and serves as the
 * click sink for its own ClickCallback objects through ItemClickCallback.
 */
public final class SendMoneyInternationalBinding5 extends SendMoneyFormBinding3 implements ItemClickCallback {

    /**
     * Maps ids of views that take no bound data but must still be found to slots 16 to 28 of the
     * array mapBindings fills. The constructor casts those same slots, so an id and its slot must
     * change together.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // listeners
    public final DispatchingListener mobileNumberTextListener = new DispatchingListener(17, this);
    public final ItemClickListener placeOfBirthTextListener = new ItemClickListener(13, this);
    public final PaymentActionHandler receiverNameTextListener = new PaymentActionHandler(12, this);
    // Bits 0-13: observed fields, bit 14: view model, bit 15: full rebind
    public long mDirtyFlags = -1L;
    // callbacks
    public final ClickCallback occupationClickCallback;
    /**
     * The callbacks are final and created once in the constructor; executeBindings attaches them
     * with setDebouncedClickListener or with setOnClick plus a clickable flag.
     */
    public final ClickCallback relationshipClickCallback;
    public final ClickCallback dateOfBirthClickCallback;
    public final ClickCallback placeOfBirthClickCallback;
    public final ClickCallback selfCheckboxClickCallback;
    public final ClickCallback nationalityClickCallback;
    /**
     * Attached to the next button with clickability tied to the next-enabled mediator value, so
     * the button ignores taps while that value is false or unset.
     */
    public final ClickCallback nextClickCallback;

    static {
        // Slots 0 to 15 are left to the views the constructor casts and clears tags on, so these
        // extra ids start at 16.
        sViewsWithIds.put(R.id.tv_option_send_money_self, 16);
        sViewsWithIds.put(R.id.divider_checkbox, 17);
        sViewsWithIds.put(R.id.divider_header, 18);
        sViewsWithIds.put(R.id.til_receiver_name, 19);
        sViewsWithIds.put(R.id.divider_one, 20);
        sViewsWithIds.put(R.id.divider_two, 21);
        sViewsWithIds.put(R.id.divider_three, 22);
        sViewsWithIds.put(R.id.til_place_of_birth, 23);
        sViewsWithIds.put(R.id.divider_four, 24);
        sViewsWithIds.put(R.id.divider_five, 25);
        sViewsWithIds.put(R.id.divider_six, 26);
        sViewsWithIds.put(R.id.divider_seven, 27);
        sViewsWithIds.put(R.id.btn_progress, 28);
    }

    public SendMoneyInternationalBinding5(View root) {
        // mapBindings walks the view tree into a 29-slot array (indices 0 to 28); the count must
        // stay one past the highest index used here or in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(root, 29, null, sViewsWithIds));
    }
    private SendMoneyInternationalBinding5(View root, Object[] bindings) {
        // The slot indices follow the layout's tag numbering, not the order of the parameters. A
        // wrong index casts the wrong view and fails with ClassCastException when the types
        // differ.
        super(null, root, (ImageButton) bindings[15], (TextInputEditText) bindings[10], (TextInputEditText) bindings[7], (TextInputEditText) bindings[12], (TextInputEditText) bindings[5], (TextInputEditText) bindings[8], (TextInputEditText) bindings[3], (TextInputEditText) bindings[14], (ImageView) bindings[1], (TextInputLayout) bindings[9], (TextInputLayout) bindings[6], (TextInputLayout) bindings[11], (TextInputLayout) bindings[4], (TextInputLayout) bindings[23], (TextInputLayout) bindings[13], (TextView) bindings[2]);
        ProgressBar progressBar = (ProgressBar) bindings[28];
        View divider = (View) bindings[17];
        View divider1 = (View) bindings[25];
        View divider2 = (View) bindings[24];
        View divider3 = (View) bindings[18];
        View divider4 = (View) bindings[20];
        View divider5 = (View) bindings[27];
        View divider6 = (View) bindings[26];
        View divider7 = (View) bindings[22];
        View divider8 = (View) bindings[21];
        TextInputLayout receiverNameLayout = (TextInputLayout) bindings[19];
        TextView textView = (TextView) bindings[16];
        // Clearing the tags removes the binding markers mapBindings read from these views, leaving
        // their tags free once binding is set up.
        nextButton.setTag(null);
        occupationInput.setTag(null);
        dateOfBirthInput.setTag(null);
        mobileNumberInput.setTag(null);
        nationalityInput.setTag(null);
        placeOfBirthInput.setTag(null);
        receiverNameInput.setTag(null);
        relationshipInput.setTag(null);
        selfCheckbox.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        occupationLayout.setTag(null);
        dateOfBirthLayout.setTag(null);
        mobileNumberLayout.setTag(null);
        nationalityLayout.setTag(null);
        relationshipLayout.setTag(null);
        titleText.setTag(null);
        // setRootTag ties this binding to the root view, so DataBindingUtil can find this instance
        // from the root.
        setRootTag(root);
        // Each callback gets this binding and a distinct number from 1 to 7, the same range
        // onItemClick switches on. Keep the two in step when adding or renumbering a clickable
        // view.
        occupationClickCallback = new ClickCallback(this, 5, 1);
        relationshipClickCallback = new ClickCallback(this, 6, 1);
        dateOfBirthClickCallback = new ClickCallback(this, 3, 1);
        placeOfBirthClickCallback = new ClickCallback(this, 4, 1);
        selfCheckboxClickCallback = new ClickCallback(this, 1, 1);
        nationalityClickCallback = new ClickCallback(this, 2, 1);
        nextClickCallback = new ClickCallback(this, 7, 1);
        // Runs last, after every field is assigned. It sets the full-rebind bit so the first
        // executeBindings attaches listeners and recomputes every section.
        invalidateAll();
    }

    /**
     * fieldId 0 means the observed LiveData's whole value changed. Only then is bit 0 set and true
     * returned, which makes the caller request a rebind. Any other fieldId is ignored and returns
     * false.
     */
    public final boolean onChangeLabelLive(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The same rule applies to local field 1, the selected nationality: it sets bit 1 (value 2).
     */
    public final boolean onChangeSelectedNationality(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * This handler uses bit 10 (1024) because it serves local field 10, not because of where it
     * sits in the class. Every handler sets 1 shifted left by its local field id, and the masks in
     * executeBindings depend on that pairing.
     */
    public final boolean onChangePlaceOfBirth(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 11 (2048) feeds the 0xc800 and 0xc880 masks, so a self-flag change recolors occupation,
     * nationality, mobile number and relationship and swaps the checkbox drawable.
     */
    public final boolean onChangeSelfFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 12 (4096) feeds 0xd000 and 0xd008, so editability changes both place-of-birth
     * focusability and its text color.
     */
    public final boolean onChangePlaceOfBirthEditable(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMobileNumber(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 3 (8) feeds 0xd008 for the text color and 0xc008 for clickability of the place-of-birth
     * input.
     */
    public final boolean onChangePlaceOfBirthSelectable(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeReceiverName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSelectedRelationship(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDateOfBirth(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 7 (128) feeds 0xc880 and 0xc080, which recompute the prefilled beneficiary values and
     * mobile number focusability.
     */
    public final boolean onChangeAdditionalInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 (256) feeds 0xc100, which sets receiver name focusability and text color.
     */
    public final boolean onChangeReceiverNameEditable(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSelectedOccupation(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each case reads viewModel fresh and drops the tap when it is null, so taps before
     * setViewModel do nothing. Numbers outside 1 to 7 reach default and are ignored.
     */
    @Override
    public final void onItemClick(View view, int sourceId) {
        switch (sourceId) {
            case 1: {
                SendMoneyInternationalViewModel3 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleSelfFlag();
                }
                break;
            }
            case 2: {
                SendMoneyInternationalViewModel3 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.loadNationalityOptions();
                }
                break;
            }
            case 3: {
                SendMoneyInternationalViewModel3 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showDatePickerForDob(getRoot().getContext());
                }
                break;
            }
            case 4: {
                SendMoneyInternationalViewModel3 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showPlaceOfBirthOptions();
                }
                break;
            }
            case 5: {
                SendMoneyInternationalViewModel3 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.loadBeneficiaryOccupation();
                }
                break;
            }
            case 6: {
                SendMoneyInternationalViewModel3 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.loadRelationshipOrOccupation();
                }
                break;
            }
            case 7: {
                SendMoneyInternationalViewModel3 viewModel = this.viewModel;
                if (viewModel != null) {
                    // Sets TRUE with setValue, which LiveData allows only on the main thread; view
                    // click callbacks run there.
                    viewModel.getAdditionalContinueClick().setValue(Boolean.TRUE);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                LiveData liveData = (LiveData) object;
                return onChangeLabelLive(fieldId);
            }
            case 1: {
                LiveData liveData = (LiveData) object;
                return onChangeSelectedNationality(fieldId);
            }
            case 2: {
                LiveData liveData = (LiveData) object;
                return onChangeMobileNumber(fieldId);
            }
            case 3: {
                LiveData liveData = (LiveData) object;
                return onChangePlaceOfBirthSelectable(fieldId);
            }
            case 4: {
                LiveData liveData = (LiveData) object;
                return onChangeReceiverName(fieldId);
            }
            case 5: {
                LiveData liveData = (LiveData) object;
                return onChangeSelectedRelationship(fieldId);
            }
            case 6: {
                LiveData liveData = (LiveData) object;
                return onChangeDateOfBirth(fieldId);
            }
            case 7: {
                LiveData liveData = (LiveData) object;
                return onChangeAdditionalInfo(fieldId);
            }
            case 8: {
                LiveData liveData = (LiveData) object;
                return onChangeReceiverNameEditable(fieldId);
            }
            case 9: {
                LiveData liveData = (LiveData) object;
                return onChangeSelectedOccupation(fieldId);
            }
            case 10: {
                LiveData liveData = (LiveData) object;
                return onChangePlaceOfBirth(fieldId);
            }
            case 11: {
                LiveData liveData = (LiveData) object;
                return onChangeSelfFlag(fieldId);
            }
            case 12: {
                LiveData liveData = (LiveData) object;
                return onChangePlaceOfBirthEditable(fieldId);
            }
            case 13: {
                MediatorLiveData liveData = (MediatorLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int id, Object data) {
        boolean ret = true;
        if (10 == id) {
            setViewModel((SendMoneyInternationalViewModel3)data);
        }
        else {
            ret = false;
        }
        return ret;
    }

    @Override
    public final void setViewModel(SendMoneyInternationalViewModel3 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SendMoneyInternationalViewModel3 viewModel = this.viewModel;
        Boolean placeOfBirthEditableValue;
        boolean nextEnabled;
        String receiverName;
        String relationshipValue;
        Drawable nextDrawable;
        boolean selfFlag;
        boolean mobileNumberFocusable;
        int occupationTextColor;
        String placeOfBirth;
        String label;
        String occupationValue;
        String dateOfBirth;
        Drawable checkboxDrawable;
        String mobileNumber;
        String enteredMobileNumber;
        String relationship;
        int receiverNameTextColor;
        boolean receiverNameEditable;
        LiveData placeOfBirthEditableLive;
        String nationalityValue;
        String nationality;
        boolean placeOfBirthSelectable;
        boolean placeOfBirthEditable;
        // When none of the low 16 bits is set, the final else gives every value null, false or 0,
        // and only steps keyed on high bits could still run.
        if ((0xffffL & dirtyFlags) != 0L) {
            // Mask 0xc001 is bit 0 plus the view-model and full-rebind bits, and each section
            // below pairs its own bit with those two the same way. updateLiveDataRegistration
            // moves the observer for local field 0 to the new LiveData, or drops it when that is
            // null, so a null view model leaves nothing observed.
            if ((dirtyFlags & 0xc001L) != 0L) {
                LiveData labelLiveData;
                if (viewModel != null) {
                    labelLiveData = viewModel.getHeaderText();
                } else {
                    labelLiveData = null;
                }
                updateLiveDataRegistration(0, labelLiveData);
                if (labelLiveData != null) {
                    label = (String) labelLiveData.getValue();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            if ((dirtyFlags & 0xc002L) != 0L) {
                LiveData nationalityLive;
                if (viewModel != null) {
                    nationalityLive = viewModel.getNationalityBenfLive();
                } else {
                    nationalityLive = null;
                }
                updateLiveDataRegistration(1, nationalityLive);
                CommonKeyValue nationalityItem;
                if (nationalityLive != null) {
                    nationalityItem = (CommonKeyValue) nationalityLive.getValue();
                } else {
                    nationalityItem = null;
                }
                // The shown nationality is the value part of the selected key/value pair. A null
                // LiveData or a null selection gives null text.
                if (nationalityItem != null) {
                    nationalityValue = nationalityItem.getValue();
                } else {
                    nationalityValue = null;
                }
            } else {
                nationalityValue = null;
            }
            if ((dirtyFlags & 0xc004L) != 0L) {
                LiveData mobileNumberLive;
                if (viewModel != null) {
                    mobileNumberLive = viewModel.getMobileNumber();
                } else {
                    mobileNumberLive = null;
                }
                updateLiveDataRegistration(2, mobileNumberLive);
                if (mobileNumberLive != null) {
                    enteredMobileNumber = (String) mobileNumberLive.getValue();
                } else {
                    enteredMobileNumber = null;
                }
            } else {
                enteredMobileNumber = null;
            }
            // 0xd008 adds bit 12, so a change in place-of-birth editability also re-reads the
            // selectable flag, since both decide the text color.
            long placeOfBirthSelectableFlags = dirtyFlags & 0xd008L;
            if (placeOfBirthSelectableFlags != 0L) {
                LiveData placeOfBirthSelectableLive;
                if (viewModel != null) {
                    placeOfBirthSelectableLive = viewModel.getPlaceOfBirthSelectable();
                } else {
                    placeOfBirthSelectableLive = null;
                }
                updateLiveDataRegistration(3, placeOfBirthSelectableLive);
                // safeUnbox turns a null Boolean into false, so an unset LiveData makes the place
                // of birth not selectable.
                placeOfBirthSelectable = ViewDataBinding.safeUnbox(placeOfBirthSelectableLive != null ? (Boolean) placeOfBirthSelectableLive.getValue() : null);
                if (placeOfBirthSelectableFlags != 0L) {
                    // The not-selectable bit 0x4000000 set here is read later to derive the text
                    // color from editability.
                    if (placeOfBirthSelectable) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            } else {
                placeOfBirthSelectable = false;
            }
            if ((dirtyFlags & 0xc010L) != 0L) {
                LiveData receiverNameLive;
                if (viewModel != null) {
                    receiverNameLive = viewModel.getReceiverName();
                } else {
                    receiverNameLive = null;
                }
                updateLiveDataRegistration(4, receiverNameLive);
                if (receiverNameLive != null) {
                    receiverName = (String) receiverNameLive.getValue();
                } else {
                    receiverName = null;
                }
            } else {
                receiverName = null;
            }
            if ((dirtyFlags & 0xc020L) != 0L) {
                LiveData relationshipLive;
                if (viewModel != null) {
                    relationshipLive = viewModel.getRelationshipLive();
                } else {
                    relationshipLive = null;
                }
                updateLiveDataRegistration(5, relationshipLive);
                CommonKeyValue relationshipItem;
                if (relationshipLive != null) {
                    relationshipItem = (CommonKeyValue) relationshipLive.getValue();
                } else {
                    relationshipItem = null;
                }
                if (relationshipItem != null) {
                    relationshipValue = relationshipItem.getValue();
                } else {
                    relationshipValue = null;
                }
            } else {
                relationshipValue = null;
            }
            if ((dirtyFlags & 0xc040L) != 0L) {
                LiveData dateOfBirthLive;
                if (viewModel != null) {
                    dateOfBirthLive = viewModel.getDateOfBirth();
                } else {
                    dateOfBirthLive = null;
                }
                updateLiveDataRegistration(6, dateOfBirthLive);
                if (dateOfBirthLive != null) {
                    dateOfBirth = (String) dateOfBirthLive.getValue();
                } else {
                    dateOfBirth = null;
                }
            } else {
                dateOfBirth = null;
            }
            // Runs for bit 7 or bit 11 because additional info and the self flag feed the same
            // colors and hints. For example, a change to only bit 11 (0x800) passes both 0xc880
            // and 0xc800. A change to only bit 7 (0x80) passes 0xc880 and 0xc080 but not 0xc800,
            // so the checkbox drawable and occupation color stay null and 0 and are not applied.
            if ((dirtyFlags & 0xc880L) != 0L) {
                LiveData additionalInfoLive;
                LiveData selfFlagLive;
                if (viewModel != null) {
                    additionalInfoLive = viewModel.getAdditionalInfoLive();
                    selfFlagLive = viewModel.getSelfFlag();
                } else {
                    selfFlagLive = null;
                    additionalInfoLive = null;
                }
                // Both registrations are refreshed together, so a change on local field 7 or 11
                // leads to this same recomputation.
                updateLiveDataRegistration(7, additionalInfoLive);
                updateLiveDataRegistration(11, selfFlagLive);
                GetMGAdditionalInfoResponse response;
                if (additionalInfoLive != null) {
                    response = (GetMGAdditionalInfoResponse) additionalInfoLive.getValue();
                } else {
                    response = null;
                }
                Boolean selfFlagValue = selfFlagLive != null ? (Boolean) selfFlagLive.getValue() : null;
                BeneficiaryAdditionalInfo beneficiaryAdditionalInfo;
                if (response != null) {
                    beneficiaryAdditionalInfo = response.getBeneficiaryAdditionalInfo();
                } else {
                    beneficiaryAdditionalInfo = null;
                }
                selfFlag = ViewDataBinding.safeUnbox(selfFlagValue);
                if ((dirtyFlags & 0xc800L) != 0L) {
                    dirtyFlags |= selfFlag ? 2199023779840L : 1099511889920L;
                }
                if ((dirtyFlags & 0xc880L) != 0L) {
                    dirtyFlags |= selfFlag ? 687228321792L : 343614160896L;
                }
                // Mobile number, relationship and nationality here come from the beneficiary's
                // additional info, not from the editable LiveData. They drive colors, focusability
                // and clear-icon hints, while the input texts come from other LiveData.
                if (beneficiaryAdditionalInfo != null) {
                    mobileNumber = beneficiaryAdditionalInfo.getMobileNumber();
                    relationship = beneficiaryAdditionalInfo.getRelationship();
                    nationality = beneficiaryAdditionalInfo.getNationality();
                } else {
                    nationality = null;
                    mobileNumber = null;
                    relationship = null;
                }
                if ((dirtyFlags & 0xc080L) != 0L) {
                    boolean hasMobileNumber = CommonUtils.isNotEmpty(mobileNumber);
                    if ((dirtyFlags & 0x1000000000L) != 0L) {
                        if (hasMobileNumber) {
                            dirtyFlags |= 0x80000000L;
                        } else {
                            dirtyFlags |= 0x40000000L;
                        }
                    }
                    if ((dirtyFlags & 0xc080L) != 0L) {
                        if (hasMobileNumber) {
                            dirtyFlags |= 0x200000000L;
                        } else {
                            dirtyFlags |= 0x100000000L;
                        }
                    }
                    // A prefilled mobile number makes the input not focusable; with none, the user
                    // can focus it and type.
                    mobileNumberFocusable = !hasMobileNumber;
                } else {
                    mobileNumberFocusable = false;
                }
                if ((dirtyFlags & 0xc800L) != 0L) {
                    // In self mode the occupation text is grey_blue and the checked drawable is
                    // shown; otherwise the text is dark and the unchecked drawable is shown.
                    occupationTextColor = ViewDataBinding.getColorFromResource(occupationInput, selfFlag ? R.color.grey_blue : R.color.dark);
                    if (selfFlag) {
                        checkboxDrawable = UiBindingHelper.getDrawableCompat(selfCheckbox.getContext(), R.drawable.ic_checkbox_on);
                    } else {
                        checkboxDrawable = UiBindingHelper.getDrawableCompat(selfCheckbox.getContext(), R.drawable.ic_checkbox_off);
                    }
                } else {
                    checkboxDrawable = null;
                    occupationTextColor = 0;
                }
            } else {
                checkboxDrawable = null;
                occupationTextColor = 0;
                selfFlag = false;
                nationality = null;
                mobileNumber = null;
                mobileNumberFocusable = false;
                relationship = null;
            }
            long receiverNameFlags = dirtyFlags & 0xc100L;
            // A null view model or a null value gives false, that is, not editable.
            if (receiverNameFlags != 0L) {
                LiveData receiverNameEditableLive;
                if (viewModel != null) {
                    receiverNameEditableLive = viewModel.receiverNameEditable;
                } else {
                    receiverNameEditableLive = null;
                }
                updateLiveDataRegistration(8, receiverNameEditableLive);
                receiverNameEditable = ViewDataBinding.safeUnbox(receiverNameEditableLive != null ? (Boolean) receiverNameEditableLive.getValue() : null);
                if (receiverNameFlags != 0L) {
                    dirtyFlags |= receiverNameEditable ? 8388608L : 4194304L;
                }
                // An editable receiver name gets dark text and a read-only one gets grey_blue; the
                // same flag sets focusability when applied below.
                if (receiverNameEditable) {
                    receiverNameTextColor = ViewDataBinding.getColorFromResource(receiverNameInput, R.color.dark);
                } else {
                    receiverNameTextColor = ViewDataBinding.getColorFromResource(receiverNameInput, R.color.grey_blue);
                }
            } else {
                receiverNameTextColor = 0;
                receiverNameEditable = false;
            }
            if ((dirtyFlags & 0xc200L) != 0L) {
                LiveData occupationLive;
                if (viewModel != null) {
                    occupationLive = viewModel.getBeneficiaryOccupationLive();
                } else {
                    occupationLive = null;
                }
                updateLiveDataRegistration(9, occupationLive);
                CommonKeyValue occupationItem;
                if (occupationLive != null) {
                    occupationItem = (CommonKeyValue) occupationLive.getValue();
                } else {
                    occupationItem = null;
                }
                if (occupationItem != null) {
                    occupationValue = occupationItem.getValue();
                } else {
                    occupationValue = null;
                }
            } else {
                occupationValue = null;
            }
            if ((dirtyFlags & 0xc400L) != 0L) {
                LiveData placeOfBirthLive;
                if (viewModel != null) {
                    placeOfBirthLive = viewModel.getPlaceOfBirth();
                } else {
                    placeOfBirthLive = null;
                }
                updateLiveDataRegistration(10, placeOfBirthLive);
                if (placeOfBirthLive != null) {
                    placeOfBirth = (String) placeOfBirthLive.getValue();
                } else {
                    placeOfBirth = null;
                }
            } else {
                placeOfBirth = null;
            }
            // 0xd000 is bit 12 plus the view-model and full-rebind bits. The LiveData reference
            // and the raw Boolean are kept in outer variables because the place-of-birth color
            // step later reuses them.
            if ((dirtyFlags & 0xd000L) != 0L) {
                if (viewModel != null) {
                    placeOfBirthEditableLive = viewModel.getPlaceOfBirthEditable();
                } else {
                    placeOfBirthEditableLive = null;
                }
                updateLiveDataRegistration(12, placeOfBirthEditableLive);
                if (placeOfBirthEditableLive != null) {
                    placeOfBirthEditableValue = (Boolean) placeOfBirthEditableLive.getValue();
                } else {
                    placeOfBirthEditableValue = null;
                }
                placeOfBirthEditable = ViewDataBinding.safeUnbox(placeOfBirthEditableValue);
                if ((dirtyFlags & 0x4000000L) != 0L) {
                    if (placeOfBirthEditable) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                placeOfBirthEditableValue = null;
                placeOfBirthEditableLive = null;
                placeOfBirthEditable = false;
            }
            // 0xe000 adds bit 13, the next-enabled mediator observed as local field 13.
            long nextFlags = dirtyFlags & 0xe000L;
            if (nextFlags != 0L) {
                MediatorLiveData nextEnabledLive;
                if (viewModel != null) {
                    nextEnabledLive = viewModel.getNextEnabledMediator();
                } else {
                    nextEnabledLive = null;
                }
                updateLiveDataRegistration(13, nextEnabledLive);
                // A null mediator value unboxes to false, which gives the disabled arrow drawable
                // and, when applied, a next button that is not clickable.
                nextEnabled = ViewDataBinding.safeUnbox(nextEnabledLive != null ? (Boolean) nextEnabledLive.getValue() : null);
                if (nextFlags != 0L) {
                    dirtyFlags |= nextEnabled ? 34359738368L : 17179869184L;
                }
                if (nextEnabled) {
                    nextDrawable = UiBindingHelper.getDrawableCompat(nextButton.getContext(), R.drawable.ic_right_arrow_enabled);
                } else {
                    nextDrawable = UiBindingHelper.getDrawableCompat(nextButton.getContext(), R.drawable.ic_right_arrow_disabled);
                }
            } else {
                nextDrawable = null;
                nextEnabled = false;
            }
        } else {
            nextDrawable = null;
            nextEnabled = false;
            occupationValue = null;
            checkboxDrawable = null;
            mobileNumberFocusable = false;
            enteredMobileNumber = null;
            occupationTextColor = 0;
            placeOfBirthSelectable = false;
            nationalityValue = null;
            dateOfBirth = null;
            selfFlag = false;
            nationality = null;
            label = null;
            receiverNameTextColor = 0;
            receiverNameEditable = false;
            mobileNumber = null;
            placeOfBirth = null;
            relationship = null;
            placeOfBirthEditable = false;
            placeOfBirthEditableValue = null;
            placeOfBirthEditableLive = null;
            receiverName = null;
            relationshipValue = null;
        }
        // This and the next two state-color steps run only when their high bit was set in the
        // local copy by the branches above. A non-empty value turns the text grey_blue and an
        // empty one leaves it dark.
        long relationshipStateFlags = dirtyFlags & 0x4000000000L;
        int relationshipStateColor;
        if (relationshipStateFlags != 0L) {
            boolean hasRelationship = CommonUtils.isNotEmpty(relationship);
            if (relationshipStateFlags != 0L) {
                dirtyFlags |= hasRelationship ? 536870912L : 268435456L;
            }
            TextInputEditText relationshipView;
            int colorRes;
            if (hasRelationship) {
                relationshipView = relationshipInput;
                colorRes = R.color.grey_blue;
            } else {
                relationshipView = relationshipInput;
                colorRes = R.color.dark;
            }
            relationshipStateColor = ViewDataBinding.getColorFromResource(relationshipView, colorRes);
        } else {
            relationshipStateColor = 0;
        }
        long nationalityStateFlags = dirtyFlags & 0x1000000L;
        int nationalityStateColor;
        if (nationalityStateFlags != 0L) {
            // Uses the nationality from the additional info, so the color reflects a prefilled
            // value even though the shown text comes from the nationality LiveData.
            boolean hasNationality = CommonUtils.isNotEmpty(nationality);
            if (nationalityStateFlags != 0L) {
                dirtyFlags |= hasNationality ? 131072L : 65536L;
            }
            nationalityStateColor = ViewDataBinding.getColorFromResource(nationalityInput, hasNationality ? R.color.grey_blue : R.color.dark);
        } else {
            nationalityStateColor = 0;
        }
        long mobileNumberStateFlags = dirtyFlags & 0x1000000000L;
        int mobileNumberStateColor;
        if (mobileNumberStateFlags != 0L) {
            // Same rule for the prefilled mobile number: non-empty gives grey_blue, empty gives
            // dark.
            boolean hasMobileNumber = CommonUtils.isNotEmpty(mobileNumber);
            if (mobileNumberStateFlags != 0L) {
                if (hasMobileNumber) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0xc080L) != 0L) {
                if (hasMobileNumber) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            mobileNumberStateColor = ViewDataBinding.getColorFromResource(mobileNumberInput, hasMobileNumber ? R.color.grey_blue : R.color.dark);
        } else {
            mobileNumberStateColor = 0;
        }
        // Runs only when the place of birth was found not selectable. The text color then follows
        // editability: dark when editable, grey_blue when not.
        long placeOfBirthColorFlags = dirtyFlags & 0x4000000L;
        int placeOfBirthTextColor;
        if (placeOfBirthColorFlags != 0L) {
            if (viewModel != null) {
                placeOfBirthEditableLive = viewModel.getPlaceOfBirthEditable();
            }
            updateLiveDataRegistration(12, placeOfBirthEditableLive);
            placeOfBirthEditable = ViewDataBinding.safeUnbox(placeOfBirthEditableLive != null ? (Boolean) placeOfBirthEditableLive.getValue() : placeOfBirthEditableValue);
            if (placeOfBirthColorFlags != 0L) {
                dirtyFlags |= placeOfBirthEditable ? 2097152L : 1048576L;
            }
            TextInputEditText placeOfBirthView = placeOfBirthInput;
            placeOfBirthTextColor = placeOfBirthEditable ? ViewDataBinding.getColorFromResource(placeOfBirthView, R.color.dark)
                    : ViewDataBinding.getColorFromResource(placeOfBirthView, R.color.grey_blue);
        } else {
            placeOfBirthTextColor = 0;
        }
        // Self mode turns all three fields grey_blue. Otherwise each field uses the state color
        // computed above for its prefilled value.
        long additionalInfoFlags = dirtyFlags & 0xc880L;
        int mobileNumberTextColor;
        int nationalityTextColor;
        int relationshipTextColor;
        if (additionalInfoFlags != 0L) {
            nationalityTextColor = selfFlag ? ViewDataBinding.getColorFromResource(nationalityInput, R.color.grey_blue) : nationalityStateColor;
            mobileNumberTextColor = selfFlag ? ViewDataBinding.getColorFromResource(mobileNumberInput, R.color.grey_blue) : mobileNumberStateColor;
            relationshipTextColor = selfFlag ? ViewDataBinding.getColorFromResource(relationshipInput, R.color.grey_blue) : relationshipStateColor;
        } else {
            mobileNumberTextColor = 0;
            relationshipTextColor = 0;
            nationalityTextColor = 0;
        }
        // Under mask 0xd008, a selectable place of birth always gets dark text, overriding the
        // editability-based color. When none of bits 3, 12, 14 or 15 is set, no color is computed
        // and none is applied.
        long placeOfBirthSelectableColorFlags = dirtyFlags & 0xd008L;
        if (placeOfBirthSelectableColorFlags != 0L) {
            if (placeOfBirthSelectable) {
                placeOfBirthTextColor = ViewDataBinding.getColorFromResource(placeOfBirthInput, R.color.dark);
            }
        } else {
            placeOfBirthTextColor = 0;
        }
        // setOnClick attaches the callback and sets clickability to nextEnabled in one step, so
        // the arrow drawable and tap handling change together.
        if ((dirtyFlags & 0xe000L) != 0L) {
            nextButton.setImageDrawable(nextDrawable);
            ViewBindingAdapter.setOnClick(nextButton, nextClickCallback, nextEnabled);
        }
        // Listeners are attached only during a full rebind. Each invalidateAll reattaches them
        // once, and ordinary data changes leave them in place.
        if ((0x8000L & dirtyFlags) != 0L) {
            UiBindingHelper.setDebouncedClickListener(occupationInput, occupationClickCallback);
            UiBindingHelper.setDebouncedClickListener(dateOfBirthInput, dateOfBirthClickCallback);
            TextViewBindingAdapter.setTextWatcher(mobileNumberInput, null, mobileNumberTextListener);
            UiBindingHelper.setDebouncedClickListener(nationalityInput, nationalityClickCallback);
            TextViewBindingAdapter.setTextWatcher(placeOfBirthInput, null, placeOfBirthTextListener);
            TextViewBindingAdapter.setTextWatcher(receiverNameInput, null, receiverNameTextListener);
            UiBindingHelper.setDebouncedClickListener(relationshipInput, relationshipClickCallback);
            UiBindingHelper.setDebouncedClickListener(selfCheckbox, selfCheckboxClickCallback);
        }
        if ((dirtyFlags & 0xc200L) != 0L) {
            TextViewBindingAdapter.setText(occupationInput, occupationValue);
        }
        // These layouts are refreshed with an empty value and a kind string, so only the self flag
        // changes what the helper receives.
        if ((dirtyFlags & 0xc800L) != 0L) {
            occupationInput.setTextColor(occupationTextColor);
            selfCheckbox.setImageDrawable(checkboxDrawable);
            UiBindingHelper.setClearIconForHint(occupationLayout, "", "dropDownList", selfFlag);
            UiBindingHelper.setClearIconForHint(dateOfBirthLayout, "", "date", selfFlag);
        }
        if ((dirtyFlags & 0xc040L) != 0L) {
            TextViewBindingAdapter.setText(dateOfBirthInput, dateOfBirth);
        }
        if ((dirtyFlags & 0xc080L) != 0L) {
            // Gated by 0xc080, so a self-flag change alone leaves mobile number focusability
            // unchanged.
            mobileNumberInput.setFocusable(mobileNumberFocusable);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            TextViewBindingAdapter.setText(mobileNumberInput, enteredMobileNumber);
        }
        // The clear-icon helper receives the prefilled values from the additional info, not the
        // text shown in the inputs.
        if (additionalInfoFlags != 0L) {
            mobileNumberInput.setTextColor(mobileNumberTextColor);
            nationalityInput.setTextColor(nationalityTextColor);
            relationshipInput.setTextColor(relationshipTextColor);
            UiBindingHelper.setClearIconForHint(mobileNumberLayout, mobileNumber, "mobileNumber", selfFlag);
            UiBindingHelper.setClearIconForHint(nationalityLayout, nationality, "dropDownList", selfFlag);
            UiBindingHelper.setClearIconForHint(relationshipLayout, relationship, "dropDownList", selfFlag);
        }
        if ((dirtyFlags & 0xc002L) != 0L) {
            TextViewBindingAdapter.setText(nationalityInput, nationalityValue);
        }
        // Focusable and focusable-in-touch-mode follow the same editability flag, so both kinds of
        // focus switch together.
        if ((0xd000L & dirtyFlags) != 0L) {
            placeOfBirthInput.setFocusable(placeOfBirthEditable);
            placeOfBirthInput.setFocusableInTouchMode(placeOfBirthEditable);
        }
        if ((dirtyFlags & 0xc400L) != 0L) {
            TextViewBindingAdapter.setText(placeOfBirthInput, placeOfBirth);
        }
        if (placeOfBirthSelectableColorFlags != 0L) {
            placeOfBirthInput.setTextColor(placeOfBirthTextColor);
        }
        // Clickability uses 0xc008 without bit 12, because only the selectable flag decides
        // whether a tap reaches the place-of-birth callback.
        if ((0xc008L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setOnClick(placeOfBirthInput, placeOfBirthClickCallback, placeOfBirthSelectable);
        }
        // Focusability and text color come from the same receiverNameEditable value, so they
        // change together.
        if ((dirtyFlags & 0xc100L) != 0L) {
            receiverNameInput.setFocusable(receiverNameEditable);
            receiverNameInput.setTextColor(receiverNameTextColor);
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            TextViewBindingAdapter.setText(receiverNameInput, receiverName);
        }
        if ((dirtyFlags & 0xc020L) != 0L) {
            TextViewBindingAdapter.setText(relationshipInput, relationshipValue);
        }
        // The header text is set only when bit 0, the view model or a full rebind is flagged; with
        // a null view model it is set to null.
        if ((dirtyFlags & 0xc001L) != 0L) {
            TextViewBindingAdapter.setText(titleText, label);
        }
    }
}
