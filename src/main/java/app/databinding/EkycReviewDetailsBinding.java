/*
 * Binds an identity, personal-details and address form to EkycFormViewModel using the androidx
 * data binding dirty-bit scheme: 36 StateFlows feed eighteen TextInputEditText fields (one text
 * flow each) and their eighteen TextInputLayout wrappers (one error flow each). The constructor
 * finds the views, creates the listener objects and calls invalidateAll, which marks only the
 * one-time setup bit. A flow emission reaches onFieldChange, which sends its local field id to the
 * markFieldDirty method of the same number; that method sets the matching bit in mDirtyFlags,
 * while setViewModel sets the view-model bit. executeBindings then takes and clears the flags
 * under the object lock, re-registers and re-reads each flow whose own bit or a whole-form bit is
 * set, installs the listeners and hints once, and writes only the affected texts and error
 * messages. onItemClick sends click ids 1 and 2 to the view model's lookup picker.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBindingKtx;

import app.binding.contract.ItemClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue;
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel;


/**
 * Implements ItemClickCallback so that the constructor can pass this binding to its two click
 * callbacks; onItemClick is where their ids 1 and 2 are handled.
 */
public final class EkycReviewDetailsBinding extends EkycFormBinding2 implements ItemClickCallback {

    /**
     * Maps view ids to slots 37 to 61 of the array that mapBindings fills. Slots 0 to 36 are found
     * through the binding tags that the constructor clears afterwards, so the two ranges must not
     * overlap, and every slot here must stay below the 62 passed to mapBindings.
     */
    public static final SparseIntArray sViewIdIndices = new SparseIntArray();

    /**
     * FlowEmitRunnable number 2; executeBindings installs it, once, as the text watcher of
     * etDateOfBirth.
     */
    public final FlowEmitRunnable mFirstNameWatcher;

    /**
     * TextFieldCallback number 2; executeBindings installs it as the text watcher of etZoneNumber.
     */
    public final TextFieldCallback mCityClickListener;

    /**
     * EkycFieldListener number 4; executeBindings installs it as the text watcher of etLastName.
     */
    public final EkycFieldListener mLastNameTextListener;

    /**
     * EkycFieldListener number 3; executeBindings installs it as the text watcher of etIdExpiry,
     * not of the email field.
     */
    public final EkycFieldListener mEmailWatcher;

    /**
     * TextFieldCallback number 4; executeBindings installs it as the text watcher of etIdNumber.
     * The gender field's click handler is mDatePickerExpiryListener.
     */
    public final TextFieldCallback mGenderClickListener;

    /**
     * FlowEmitRunnable number 0; executeBindings installs it as the text watcher of etNationality.
     */
    public final FlowEmitRunnable mIdNumberWatcher;

    /**
     * TextFieldCallback number 0; executeBindings installs it as the text watcher of
     * etMobileNumber.
     */
    public final TextFieldCallback mIdTypeClickListener;

    /**
     * EkycFieldListener number 2; executeBindings installs it as the text watcher of etEmail.
     */
    public final EkycFieldListener mMiddleNameWatcher;

    /**
     * FlowEmitRunnable number 4; executeBindings installs it as the text watcher of etIdType.
     */
    public final FlowEmitRunnable mLastNameWatcher;

    /**
     * FlowEmitRunnable number 3; executeBindings installs it as the text watcher of etHouseNumber.
     */
    public final FlowEmitRunnable mMobileNumberWatcher;

    /**
     * TextFieldCallback number 1; executeBindings installs it as the text watcher of etPostalCode.
     */
    public final TextFieldCallback mHouseNumberClickListener;

    /**
     * EkycFieldListener number 0; executeBindings installs it as the text watcher of
     * etPlaceOfBirth.
     */
    public final EkycFieldListener mIdExpiryClickListener;

    /**
     * EkycFieldListener number 1; executeBindings installs it as the text watcher of etUnitNumber.
     */
    public final EkycFieldListener mPostalCodeClickListener;

    /**
     * FlowEmitRunnable number 1; executeBindings installs it as the text watcher of
     * etStreetNumber.
     */
    public final FlowEmitRunnable mStreetNumberClickListener;

    /**
     * TextFieldCallback number 5; executeBindings installs it as the text watcher of etMiddleName.
     */
    public final TextFieldCallback mZoneNumberClickListener;

    /**
     * TextFieldCallback number 3; executeBindings installs it as the text watcher of etFirstName.
     */
    public final TextFieldCallback mDobClickListener;

    /**
     * Click callback built with id 2, the id onItemClick maps to the city picker; executeBindings
     * attaches it to etCity through setDebouncedClickListener.
     */
    public final com.google.android.material.datepicker.ClickCallback mDatePickerDobListener;

    /**
     * Click callback built with id 1, the id onItemClick maps to the gender picker;
     * executeBindings attaches it to etGender through setDebouncedClickListener.
     */
    public final com.google.android.material.datepicker.ClickCallback mDatePickerExpiryListener;

    // Bits 0-35 mark the observed flows, bit 36 the view model and bit 37 the one-time view setup.
    public long mDirtyFlags;

    static {
        // Slots 37 to 60 hold dividers and section headers found by id. Slot 61 is the next
        // button, which the constructor passes to the superclass as its first view.
        sViewIdIndices.put(R.id.divider_title, 37);
        sViewIdIndices.put(R.id.tv_header_personal_details, 38);
        sViewIdIndices.put(R.id.divider_header, 39);
        sViewIdIndices.put(R.id.divider_id_type, 40);
        sViewIdIndices.put(R.id.divider_id_number, 41);
        sViewIdIndices.put(R.id.divider_id_exp_dt, 42);
        sViewIdIndices.put(R.id.divider_first_name, 43);
        sViewIdIndices.put(R.id.divider_middle_name, 44);
        sViewIdIndices.put(R.id.divider_last_name, 45);
        sViewIdIndices.put(R.id.divider_mobile_number, 46);
        sViewIdIndices.put(R.id.divider_nationality, 47);
        sViewIdIndices.put(R.id.divider_dob, 48);
        sViewIdIndices.put(R.id.divider_place_of_birth, 49);
        sViewIdIndices.put(R.id.divider_email, 50);
        sViewIdIndices.put(R.id.divider_gender, 51);
        sViewIdIndices.put(R.id.divider_location, 52);
        sViewIdIndices.put(R.id.tv_header_address, 53);
        sViewIdIndices.put(R.id.divider_header_address, 54);
        sViewIdIndices.put(R.id.divider_zone_number, 55);
        sViewIdIndices.put(R.id.divider_street_number, 56);
        sViewIdIndices.put(R.id.divider_house_number, 57);
        sViewIdIndices.put(R.id.divider_unit_number, 58);
        sViewIdIndices.put(R.id.divider_postal_code, 59);
        sViewIdIndices.put(R.id.divider_bottom, 60);
        sViewIdIndices.put(R.id.btn_id_review_next, 61);
    }

    /**
     * Public entry point: mapBindings walks the root's view tree once and fills a 62-element
     * array, one slot per view index, which the private constructor then unpacks.
     */
    public EkycReviewDetailsBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 62, null, sViewIdIndices));
    }

    /**
     * All final listener fields are assigned here before invalidateAll, so they already exist when
     * the first executeBindings runs.
     */
    private EkycReviewDetailsBinding(View root, Object[] fields) {
        // The casts pick views by slot number. Index 0 is the NestedScrollView root, odd indices 1
        // to 35 are TextInputLayout wrappers and even indices 2 to 36 are TextInputEditText
        // fields. If the layout's tag numbering changes, this call must change with it and still
        // match the superclass parameter order.
        super(null, root, (MaterialButton) fields[61], (TextInputEditText) fields[18], (TextInputEditText) fields[22], (TextInputEditText) fields[8], (TextInputEditText) fields[24], (TextInputEditText) fields[32], (TextInputEditText) fields[6], (TextInputEditText) fields[4], (TextInputEditText) fields[2], (TextInputEditText) fields[12], (TextInputEditText) fields[26], (TextInputEditText) fields[10], (TextInputEditText) fields[14], (TextInputEditText) fields[16], (TextInputEditText) fields[20], (TextInputEditText) fields[36], (TextInputEditText) fields[30], (TextInputEditText) fields[34], (TextInputEditText) fields[28], (NestedScrollView) fields[0], (TextInputLayout) fields[17], (TextInputLayout) fields[21], (TextInputLayout) fields[7], (TextInputLayout) fields[23], (TextInputLayout) fields[31], (TextInputLayout) fields[5], (TextInputLayout) fields[3], (TextInputLayout) fields[1], (TextInputLayout) fields[11], (TextInputLayout) fields[25], (TextInputLayout) fields[9], (TextInputLayout) fields[13], (TextInputLayout) fields[15], (TextInputLayout) fields[19], (TextInputLayout) fields[35], (TextInputLayout) fields[29], (TextInputLayout) fields[33], (TextInputLayout) fields[27]);
        // The second argument tells apart instances of the same listener class: FlowEmitRunnable
        // gets 0 to 4, EkycFieldListener 0 to 4 and TextFieldCallback 0 to 5. No number repeats
        // within a class.
        this.mFirstNameWatcher = new FlowEmitRunnable(this, 2);
        this.mMiddleNameWatcher = new EkycFieldListener(this, 2);
        this.mDobClickListener = new TextFieldCallback(this, 3);
        this.mMobileNumberWatcher = new FlowEmitRunnable(this, 3);
        this.mEmailWatcher = new EkycFieldListener(this, 3);
        this.mGenderClickListener = new TextFieldCallback(this, 4);
        this.mLastNameWatcher = new FlowEmitRunnable(this, 4);
        this.mLastNameTextListener = new EkycFieldListener(this, 4);
        this.mZoneNumberClickListener = new TextFieldCallback(this, 5);
        this.mIdTypeClickListener = new TextFieldCallback(this, 0);
        this.mIdNumberWatcher = new FlowEmitRunnable(this, 0);
        this.mIdExpiryClickListener = new EkycFieldListener(this, 0);
        this.mHouseNumberClickListener = new TextFieldCallback(this, 1);
        this.mStreetNumberClickListener = new FlowEmitRunnable(this, 1);
        this.mPostalCodeClickListener = new EkycFieldListener(this, 1);
        this.mCityClickListener = new TextFieldCallback(this, 2);
        // Starts with every bit set, but invalidateAll at the end overwrites this with only bit
        // 37. The first pass still reads every flow, because each flow's mask includes that bit.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views. From here on the
        // binding reaches them through its own fields, and each tag is free for other uses.
        this.etDateOfBirth.setTag(null);
        this.etEmail.setTag(null);
        this.etFirstName.setTag(null);
        this.etGender.setTag(null);
        this.etHouseNumber.setTag(null);
        this.etIdExpiry.setTag(null);
        this.etIdNumber.setTag(null);
        this.etIdType.setTag(null);
        this.etLastName.setTag(null);
        this.etCity.setTag(null);
        this.etMiddleName.setTag(null);
        this.etMobileNumber.setTag(null);
        this.etNationality.setTag(null);
        this.etPlaceOfBirth.setTag(null);
        this.etPostalCode.setTag(null);
        this.etStreetNumber.setTag(null);
        this.etUnitNumber.setTag(null);
        this.etZoneNumber.setTag(null);
        this.nestedScrollView.setTag(null);
        this.tilDateOfBirth.setTag(null);
        this.tilEmail.setTag(null);
        this.tilFirstName.setTag(null);
        this.tilGender.setTag(null);
        this.tilHouseNumber.setTag(null);
        this.tilIdExpiry.setTag(null);
        this.tilIdNumber.setTag(null);
        this.tilIdType.setTag(null);
        this.tilLastName.setTag(null);
        this.tilCity.setTag(null);
        this.tilMiddleName.setTag(null);
        this.tilMobileNumber.setTag(null);
        this.tilNationality.setTag(null);
        this.tilPlaceOfBirth.setTag(null);
        this.tilPostalCode.setTag(null);
        this.tilStreetNumber.setTag(null);
        this.tilUnitNumber.setTag(null);
        this.tilZoneNumber.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // The middle argument matches a branch of onItemClick: 2 leads to the city picker and, in
        // the next line, 1 to the gender picker. executeBindings attaches this one to etCity and
        // the next one to etGender.
        this.mDatePickerDobListener = new com.google.android.material.datepicker.ClickCallback(this, 2, 1);
        this.mDatePickerExpiryListener = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
        // Marks only the setup bit and asks for a rebind. The first executeBindings then installs
        // listeners and hints and, through the shared masks, reads all 36 flows.
        invalidateAll();
    }

    /**
     * Handles the two click ids this binding hands out: 1 opens the gender lookup and 2 opens the
     * city lookup. Any other id does nothing, and so does a null view model at the time of the
     * click.
     */
    @Override
    public final void onItemClick(View view, int sourceId) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                EkycFormViewModel vm = this.viewModel;
                if (vm != null) {
                    vm.openLookupPicker("city");
                }
            }
        } else {
            EkycFormViewModel vm = this.viewModel;
            if (vm != null) {
                vm.openLookupPicker("gender");
            }
        }
    }

    /**
     * Each markFieldDirtyN sets bit N of mDirtyFlags for the flow registered under local field id
     * N, and returns true so the caller schedules a rebind. Bit 0 (value 1) belongs to the
     * lastName flow that feeds etLastName. A field id other than 0 returns false and leaves the
     * flags untouched.
     */
    public final boolean markFieldDirty0(int i) {
        if (i != 0) {
            return false;
        }
        // The lock pairs with the snapshot in executeBindings. A bit set from the thread that
        // emitted the flow is either seen by the pass in progress or kept for the next one.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Bit 1 (2 = 1L << 1) tracks the zoneNumber flow, whose value is written into etZoneNumber.
     */
    public final boolean markFieldDirty1(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Bit 2 (4) tracks the flow from getIdNumberError, whose value becomes tilIdNumber's error
     * message.
     */
    public final boolean markFieldDirty2(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Bit 3 (8) tracks dateOfBirth, written to etDateOfBirth. For example, a new date gives j2 =
     * 8, which only the 0x3000000008 masks match, so only that flow is read and only etDateOfBirth
     * is written.
     */
    public final boolean markFieldDirty3(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Bit 4 (16) tracks getHouseNumberError, shown as tilHouseNumber's error.
     */
    public final boolean markFieldDirty4(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Bit 5 (32) tracks middleName, written into etMiddleName.
     */
    public final boolean markFieldDirty5(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Bit 6 (64) tracks the gender flow, whose CommonKeyValue item supplies etGender's text
     * through getValue.
     */
    public final boolean markFieldDirty6(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Bit 7 (128) tracks getNationalityError, shown on tilNationality.
     */
    public final boolean markFieldDirty7(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        return true;
    }

    /**
     * Bit 8 (256) tracks placeOfBirth, written into etPlaceOfBirth.
     */
    public final boolean markFieldDirty8(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        return true;
    }

    /**
     * Bit 9 (512) tracks getCityError, shown on tilCity.
     */
    public final boolean markFieldDirty9(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        return true;
    }

    /**
     * Bit 10 (1024) tracks postalCode, written into etPostalCode.
     */
    public final boolean markFieldDirty10(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        return true;
    }

    /**
     * Bit 11 (2048) tracks getIdTypeError, shown on tilIdType.
     */
    public final boolean markFieldDirty11(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        return true;
    }

    /**
     * Bit 12 (4096) tracks getFirstNameError, shown on tilFirstName.
     */
    public final boolean markFieldDirty12(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        return true;
    }

    /**
     * Bit 13 (8192) tracks getPlaceOfBirthError, shown on tilPlaceOfBirth.
     */
    public final boolean markFieldDirty13(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        return true;
    }

    /**
     * Bit 14 (16384) tracks the city flow, whose CommonKeyValue item supplies etCity's text.
     */
    public final boolean markFieldDirty14(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384L;
        }
        return true;
    }

    /**
     * Bit 15 (32768) tracks getMsisdnError, shown on tilMobileNumber.
     */
    public final boolean markFieldDirty15(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768L;
        }
        return true;
    }

    /**
     * Bit 16 (65536) tracks maritalStatus, whose value executeBindings writes into etNationality.
     */
    public final boolean markFieldDirty16(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 65536L;
        }
        return true;
    }

    /**
     * Bit 17 (131072) tracks getUnitNumberError, shown on tilUnitNumber.
     */
    public final boolean markFieldDirty17(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 131072L;
        }
        return true;
    }

    /**
     * Bit 18 (262144) tracks idNumber, written into etIdNumber.
     */
    public final boolean markFieldDirty18(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 262144L;
        }
        return true;
    }

    /**
     * Bit 19 (524288) tracks unitNumber, written into etUnitNumber.
     */
    public final boolean markFieldDirty19(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 524288L;
        }
        return true;
    }

    /**
     * Bit 20 (1048576) tracks street, written into etStreetNumber.
     */
    public final boolean markFieldDirty20(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1048576L;
        }
        return true;
    }

    /**
     * Bit 21 (2097152) tracks houseNumber, written into etHouseNumber.
     */
    public final boolean markFieldDirty21(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2097152L;
        }
        return true;
    }

    /**
     * Bit 22 (4194304) tracks getGenderError, shown on tilGender.
     */
    public final boolean markFieldDirty22(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4194304L;
        }
        return true;
    }

    /**
     * Bit 23 (8388608) tracks idExpiry, written into etIdExpiry.
     */
    public final boolean markFieldDirty23(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8388608L;
        }
        return true;
    }

    /**
     * Bit 24 (16777216) tracks getEmailError, shown on tilEmail.
     */
    public final boolean markFieldDirty24(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16777216L;
        }
        return true;
    }

    /**
     * Bit 25 (33554432) tracks getLastNameError, shown on tilLastName.
     */
    public final boolean markFieldDirty25(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 33554432L;
        }
        return true;
    }

    /**
     * Bit 26 (67108864) tracks idType, written into etIdType.
     */
    public final boolean markFieldDirty26(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 67108864L;
        }
        return true;
    }

    /**
     * Bit 27 (134217728) tracks getZoneNumberError, shown on tilZoneNumber.
     */
    public final boolean markFieldDirty27(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 134217728L;
        }
        return true;
    }

    /**
     * Bit 28 (268435456) tracks getIdExpiryError, shown on tilIdExpiry.
     */
    public final boolean markFieldDirty28(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 268435456L;
        }
        return true;
    }

    /**
     * Bit 29 (536870912) tracks msisdn, written into etMobileNumber.
     */
    public final boolean markFieldDirty29(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 536870912L;
        }
        return true;
    }

    /**
     * Bit 30 (1073741824) tracks getMiddleNameError, shown on tilMiddleName.
     */
    public final boolean markFieldDirty30(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1073741824L;
        }
        return true;
    }

    /**
     * Bit 31 (2147483648) tracks getDobError, shown on tilDateOfBirth. From this bit on the L
     * suffix is required, since 2147483648 no longer fits in an int.
     */
    public final boolean markFieldDirty31(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2147483648L;
        }
        return true;
    }

    /**
     * Bit 32 (4294967296) tracks getPostalCodeError, shown on tilPostalCode.
     */
    public final boolean markFieldDirty32(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4294967296L;
        }
        return true;
    }

    /**
     * Bit 33 (8589934592) tracks email, written into etEmail.
     */
    public final boolean markFieldDirty33(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8589934592L;
        }
        return true;
    }

    /**
     * Bit 34 (17179869184) tracks firstName, written into etFirstName. Bit 35, for getStreetError,
     * is set inline in onFieldChange rather than by a method.
     */
    public final boolean markFieldDirty34(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 17179869184L;
        }
        return true;
    }

    /**
     * True while any bit is set: after construction, after setViewModel, and after any flow
     * emission that no pass has bound yet.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Replaces the flags rather than ORing into them, since 137438953472 is 1L << 37. Pending flow
     * bits are dropped, but nothing is lost, because every flow mask includes bit 37 and the next
     * pass re-reads all flows. requestRebind runs outside the lock.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 137438953472L;
        }
        requestRebind();
    }

    /**
     * Receives the local field id i under which executeBindings registered a flow, and a field id
     * i2. Ids 0 to 34 go to the markFieldDirty method of the same number, 35 is handled inline,
     * and any id outside 0 to 35 returns false without marking anything.
     */
    @Override
    public final boolean onFieldChange(Object obj, int i, int i2) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                if (i != 6) {
                                    if (i != 7) {
                                        if (i != 8) {
                                            if (i != 9) {
                                                if (i != 10) {
                                                    if (i != 11) {
                                                        if (i != 12) {
                                                            if (i != 13) {
                                                                if (i != 14) {
                                                                    if (i != 15) {
                                                                        if (i != 16) {
                                                                            if (i != 17) {
                                                                                if (i != 18) {
                                                                                    if (i != 19) {
                                                                                        if (i != 20) {
                                                                                            if (i != 21) {
                                                                                                if (i != 22) {
                                                                                                    if (i != 23) {
                                                                                                        if (i != 24) {
                                                                                                            if (i != 25) {
                                                                                                                if (i != 26) {
                                                                                                                    if (i != 27) {
                                                                                                                        if (i != 28) {
                                                                                                                            if (i != 29) {
                                                                                                                                if (i != 30) {
                                                                                                                                    if (i != 31) {
                                                                                                                                        if (i != 32) {
                                                                                                                                            if (i != 33) {
                                                                                                                                                if (i != 34) {
                                                                                                                                                    if (i != 35) {
                                                                                                                                                        return false;
                                                                                                                                                    }
                                                                                                                                                    // Bit 35 is 34359738368 (1L << 35), for the
                                                                                                                                                    // getStreetError flow shown on tilStreetNumber.
                                                                                                                                                    if (i2 == 0) {
                                                                                                                                                        synchronized (this) {
                                                                                                                                                            this.mDirtyFlags |= 34359738368L;
                                                                                                                                                        }
                                                                                                                                                        return true;
                                                                                                                                                    }
                                                                                                                                                    return false;
                                                                                                                                                }
                                                                                                                                                return markFieldDirty34(i2);
                                                                                                                                            }
                                                                                                                                            return markFieldDirty33(i2);
                                                                                                                                        }
                                                                                                                                        return markFieldDirty32(i2);
                                                                                                                                    }
                                                                                                                                    return markFieldDirty31(i2);
                                                                                                                                }
                                                                                                                                return markFieldDirty30(i2);
                                                                                                                            }
                                                                                                                            return markFieldDirty29(i2);
                                                                                                                        }
                                                                                                                        return markFieldDirty28(i2);
                                                                                                                    }
                                                                                                                    return markFieldDirty27(i2);
                                                                                                                }
                                                                                                                return markFieldDirty26(i2);
                                                                                                            }
                                                                                                            return markFieldDirty25(i2);
                                                                                                        }
                                                                                                        return markFieldDirty24(i2);
                                                                                                    }
                                                                                                    return markFieldDirty23(i2);
                                                                                                }
                                                                                                return markFieldDirty22(i2);
                                                                                            }
                                                                                            return markFieldDirty21(i2);
                                                                                        }
                                                                                        return markFieldDirty20(i2);
                                                                                    }
                                                                                    return markFieldDirty19(i2);
                                                                                }
                                                                                return markFieldDirty18(i2);
                                                                            }
                                                                            return markFieldDirty17(i2);
                                                                        }
                                                                        return markFieldDirty16(i2);
                                                                    }
                                                                    return markFieldDirty15(i2);
                                                                }
                                                                return markFieldDirty14(i2);
                                                            }
                                                            return markFieldDirty13(i2);
                                                        }
                                                        return markFieldDirty12(i2);
                                                    }
                                                    return markFieldDirty11(i2);
                                                }
                                                return markFieldDirty10(i2);
                                            }
                                            return markFieldDirty9(i2);
                                        }
                                        return markFieldDirty8(i2);
                                    }
                                    return markFieldDirty7(i2);
                                }
                                return markFieldDirty6(i2);
                            }
                            return markFieldDirty5(i2);
                        }
                        return markFieldDirty4(i2);
                    }
                    return markFieldDirty3(i2);
                }
                return markFieldDirty2(i2);
            }
            return markFieldDirty1(i2);
        }
        return markFieldDirty0(i2);
    }

    /**
     * Variable id 10 is the only one accepted, and it must hold an EkycFormViewModel or null: any
     * other type fails the cast. Other ids return false, telling the caller the variable was not
     * set here.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (10 != variableId) {
            return false;
        }
        setViewModel((EkycFormViewModel) value);
        return true;
    }

    /**
     * Sets bit 36 (68719476736) rather than invalidating everything. The next pass re-registers
     * and re-reads all 36 flows from the new model but skips the one-time listener and hint setup.
     * notifyPropertyChanged(10) reports the change of variable 10 to its observers.
     */
    @Override
    public final void setViewModel(EkycFormViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 68719476736L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    /**
     * Every block below is guarded by a mask that combines one flow's bit with bits 36 and 37. A
     * flow is therefore re-read when it emitted, when the view model changed, or on a full
     * invalidation. All reads happen in a first phase and all view writes in a second.
     */
    @Override
    public final void executeBindings() {
        TextInputLayout textInputLayout;
        long j2;
        // Taking and zeroing the flags in one locked step means emissions that arrive during this
        // pass set fresh bits for the next pass instead of being cleared unseen.
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local, so the whole pass works on one model even if setViewModel is
        // called meanwhile.
        EkycFormViewModel vm = this.viewModel;
        // Each local stays null unless its flow's mask matches and the flow exists. Trace each
        // local by the flow it is read from and the view it is written to, rather than by its
        // name.
        String lastNameValue = null;
        String zoneNumberValue = null;
        String nationalityLookupValue = null;
        String dateOfBirthValue = null;
        String cardExpiryValue = null;
        String middleNameValue = null;
        String genderValue = null;
        String incomeAmountValue = null;
        String placeOfBirthValue = null;
        String accountNumberValue = null;
        String postalCodeValue = null;
        String idIssueDateValue = null;
        String occupationCodeValue = null;
        String branchNameValue = null;
        String cityValue = null;
        String guarantorPhoneValue = null;
        String maritalStatusValue = null;
        String referralCodeValue = null;
        String idNumberValue = null;
        String unitNumberValue = null;
        String streetValue = null;
        String houseNumberValue = null;
        String alternateNumberValue = null;
        String idExpiryValue = null;
        String guarantorAddressValue = null;
        String guarantorNameValue = null;
        String idTypeValue = null;
        String cardTypeValue = null;
        String customerTypeValue = null;
        String msisdnValue = null;
        String dependentCountValue = null;
        String bankNameValue = null;
        String walletPurposeValue = null;
        String emailValue = null;
        String firstNameValue = null;
        String cardNumberValue = null;
        // 0x3fffffffff covers bits 0 to 37, so the read phase is skipped only when no bit at all
        // was set.
        if ((j2 & 0x3fffffffffL) != 0L) {
            // 0x3000000001 is bit 0 plus bits 36 and 37. For example, after setViewModel j2 is
            // 0x1000000000, so this test passes and the lastName registration moves to the new
            // model's flow.
            if ((j2 & 0x3000000001L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField = vm != null ? vm.lastName : null;
                // Registering under id 0 routes later emissions back through onFieldChange with i
                // = 0. With a null view model the flow is null, which drops the previous
                // registration and leaves the local null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, flowField);
                if (flowField != null) {
                    lastNameValue = (String) flowField.getValue();
                }
            }
            if ((j2 & 0x3000000002L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField2 = vm != null ? vm.zoneNumber : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, flowField2);
                if (flowField2 != null) {
                    zoneNumberValue = (String) flowField2.getValue();
                }
            }
            if ((j2 & 0x3000000004L) != 0L) {
                // The value read from getIdNumberError reaches tilIdNumber as its error message in
                // the second phase.
                kotlinx.coroutines.flow.MutableStateFlow flowField3 = vm != null ? vm.getIdNumberError() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, flowField3);
                if (flowField3 != null) {
                    nationalityLookupValue = (String) flowField3.getValue();
                }
            }
            if ((j2 & 0x3000000008L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField4 = vm != null ? vm.dateOfBirth : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, flowField4);
                if (flowField4 != null) {
                    dateOfBirthValue = (String) flowField4.getValue();
                }
            }
            if ((j2 & 0x3000000010L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField5 = vm != null ? vm.getHouseNumberError() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, flowField5);
                if (flowField5 != null) {
                    cardExpiryValue = (String) flowField5.getValue();
                }
            }
            if ((j2 & 0x3000000020L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField6 = vm != null ? vm.middleName : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, flowField6);
                if (flowField6 != null) {
                    middleNameValue = (String) flowField6.getValue();
                }
            }
            // gender holds a CommonKeyValue rather than a String. etGender shows its getValue(),
            // and the local stays null when either the flow or the item is null.
            if ((j2 & 0x3000000040L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField7 = vm != null ? vm.gender : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, flowField7);
                CommonKeyValue genderItem = null;
                if (flowField7 != null) {
                    genderItem = (CommonKeyValue) flowField7.getValue();
                }
                if (genderItem != null) {
                    genderValue = genderItem.getValue();
                }
            }
            if ((j2 & 0x3000000080L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField8 = vm != null ? vm.getNationalityError() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, flowField8);
                if (flowField8 != null) {
                    incomeAmountValue = (String) flowField8.getValue();
                }
            }
            if ((j2 & 0x3000000100L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField9 = vm != null ? vm.placeOfBirth : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, flowField9);
                if (flowField9 != null) {
                    placeOfBirthValue = (String) flowField9.getValue();
                }
            }
            if ((j2 & 0x3000000200L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField10 = vm != null ? vm.getCityError() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, flowField10);
                if (flowField10 != null) {
                    accountNumberValue = (String) flowField10.getValue();
                }
            }
            if ((j2 & 0x3000000400L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField11 = vm != null ? vm.postalCode : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, flowField11);
                if (flowField11 != null) {
                    postalCodeValue = (String) flowField11.getValue();
                }
            }
            if ((j2 & 0x3000000800L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField12 = vm != null ? vm.getIdTypeError() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, flowField12);
                if (flowField12 != null) {
                    idIssueDateValue = (String) flowField12.getValue();
                }
            }
            if ((j2 & 0x3000001000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField13 = vm != null ? vm.getFirstNameError() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, flowField13);
                if (flowField13 != null) {
                    occupationCodeValue = (String) flowField13.getValue();
                }
            }
            if ((j2 & 0x3000002000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField14 = vm != null ? vm.getPlaceOfBirthError() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 13, flowField14);
                if (flowField14 != null) {
                    branchNameValue = (String) flowField14.getValue();
                }
            }
            // city also holds a CommonKeyValue; as with gender, a null flow or null item leaves
            // etCity's text null.
            if ((j2 & 0x3000004000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField15 = vm != null ? vm.city : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 14, flowField15);
                CommonKeyValue cityItem = null;
                if (flowField15 != null) {
                    cityItem = (CommonKeyValue) flowField15.getValue();
                }
                if (cityItem != null) {
                    cityValue = cityItem.getValue();
                }
            }
            if ((j2 & 0x3000008000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField16 = vm != null ? vm.getMsisdnError() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 15, flowField16);
                if (flowField16 != null) {
                    guarantorPhoneValue = (String) flowField16.getValue();
                }
            }
            if ((j2 & 0x3000010000L) != 0L) {
                // maritalStatus is read here under bit 16 and written into etNationality in the
                // second phase.
                kotlinx.coroutines.flow.MutableStateFlow flowField17 = vm != null ? vm.maritalStatus : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 16, flowField17);
                if (flowField17 != null) {
                    maritalStatusValue = (String) flowField17.getValue();
                }
            }
            if ((j2 & 0x3000020000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField18 = vm != null ? vm.getUnitNumberError() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 17, flowField18);
                if (flowField18 != null) {
                    referralCodeValue = (String) flowField18.getValue();
                }
            }
            if ((j2 & 0x3000040000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField19 = vm != null ? vm.idNumber : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 18, flowField19);
                if (flowField19 != null) {
                    idNumberValue = (String) flowField19.getValue();
                }
            }
            if ((j2 & 0x3000080000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField20 = vm != null ? vm.unitNumber : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 19, flowField20);
                if (flowField20 != null) {
                    unitNumberValue = (String) flowField20.getValue();
                }
            }
            if ((j2 & 0x3000100000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField21 = vm != null ? vm.street : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 20, flowField21);
                if (flowField21 != null) {
                    streetValue = (String) flowField21.getValue();
                }
            }
            if ((j2 & 0x3000200000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField22 = vm != null ? vm.houseNumber : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 21, flowField22);
                if (flowField22 != null) {
                    houseNumberValue = (String) flowField22.getValue();
                }
            }
            if ((j2 & 0x3000400000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField23 = vm != null ? vm.getGenderError() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 22, flowField23);
                if (flowField23 != null) {
                    alternateNumberValue = (String) flowField23.getValue();
                }
            }
            if ((j2 & 0x3000800000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField24 = vm != null ? vm.idExpiry : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 23, flowField24);
                if (flowField24 != null) {
                    idExpiryValue = (String) flowField24.getValue();
                }
            }
            if ((j2 & 0x3001000000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField25 = vm != null ? vm.getEmailError() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 24, flowField25);
                if (flowField25 != null) {
                    guarantorAddressValue = (String) flowField25.getValue();
                }
            }
            if ((j2 & 0x3002000000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField26 = vm != null ? vm.getLastNameError() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 25, flowField26);
                if (flowField26 != null) {
                    guarantorNameValue = (String) flowField26.getValue();
                }
            }
            if ((j2 & 0x3004000000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField27 = vm != null ? vm.idType : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 26, flowField27);
                if (flowField27 != null) {
                    idTypeValue = (String) flowField27.getValue();
                }
            }
            if ((j2 & 0x3008000000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField28 = vm != null ? vm.getZoneNumberError() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 27, flowField28);
                if (flowField28 != null) {
                    cardTypeValue = (String) flowField28.getValue();
                }
            }
            if ((j2 & 0x3010000000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField29 = vm != null ? vm.getIdExpiryError() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 28, flowField29);
                if (flowField29 != null) {
                    customerTypeValue = (String) flowField29.getValue();
                }
            }
            if ((j2 & 0x3020000000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField30 = vm != null ? vm.msisdn : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 29, flowField30);
                if (flowField30 != null) {
                    msisdnValue = (String) flowField30.getValue();
                }
            }
            if ((j2 & 0x3040000000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField31 = vm != null ? vm.getMiddleNameError() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 30, flowField31);
                if (flowField31 != null) {
                    dependentCountValue = (String) flowField31.getValue();
                }
            }
            if ((j2 & 0x3080000000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField32 = vm != null ? vm.getDobError() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 31, flowField32);
                if (flowField32 != null) {
                    bankNameValue = (String) flowField32.getValue();
                }
            }
            if ((j2 & 0x3100000000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField33 = vm != null ? vm.getPostalCodeError() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 32, flowField33);
                if (flowField33 != null) {
                    walletPurposeValue = (String) flowField33.getValue();
                }
            }
            if ((j2 & 0x3200000000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField34 = vm != null ? vm.email : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 33, flowField34);
                if (flowField34 != null) {
                    emailValue = (String) flowField34.getValue();
                }
            }
            if ((j2 & 0x3400000000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField35 = vm != null ? vm.firstName : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 34, flowField35);
                if (flowField35 != null) {
                    firstNameValue = (String) flowField35.getValue();
                }
            }
            if ((j2 & 0x3800000000L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow flowField36 = vm != null ? vm.getStreetError() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 35, flowField36);
                if (flowField36 != null) {
                    cardNumberValue = (String) flowField36.getValue();
                }
            }
        }
        // Bit 37 is set only by invalidateAll, so these listeners and hints are installed on the
        // first pass and again only after a later invalidateAll, never on a flow change or on
        // setViewModel alone.
        if ((j2 & 0x2000000000L) != 0L) {
            // disableEditText is applied to nine fields: date of birth, first name, ID expiry, ID
            // number, ID type, last name, middle name, mobile number and nationality. Email,
            // gender, city and the address fields are not passed to it.
            UiBindingHelper.disableEditText(this.etDateOfBirth);
            // Each of the sixteen listener fields is attached to exactly one field here. Use these
            // calls to see which listener serves which view; for example, mFirstNameWatcher goes
            // on etDateOfBirth.
            TextViewBindingAdapter.setTextWatcher(this.etDateOfBirth, null, this.mFirstNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etEmail, null, this.mMiddleNameWatcher);
            UiBindingHelper.disableEditText(this.etFirstName);
            TextViewBindingAdapter.setTextWatcher(this.etFirstName, null, this.mDobClickListener);
            // Gender and city are the only views given click handlers. Their callback ids 1 and 2
            // meet the branches of onItemClick that open the gender and city pickers.
            UiBindingHelper.setDebouncedClickListener(this.etGender, this.mDatePickerExpiryListener);
            TextViewBindingAdapter.setTextWatcher(this.etHouseNumber, null, this.mMobileNumberWatcher);
            UiBindingHelper.disableEditText(this.etIdExpiry);
            TextViewBindingAdapter.setTextWatcher(this.etIdExpiry, null, this.mEmailWatcher);
            UiBindingHelper.disableEditText(this.etIdNumber);
            TextViewBindingAdapter.setTextWatcher(this.etIdNumber, null, this.mGenderClickListener);
            UiBindingHelper.disableEditText(this.etIdType);
            TextViewBindingAdapter.setTextWatcher(this.etIdType, null, this.mLastNameWatcher);
            UiBindingHelper.disableEditText(this.etLastName);
            TextViewBindingAdapter.setTextWatcher(this.etLastName, null, this.mLastNameTextListener);
            UiBindingHelper.setDebouncedClickListener(this.etCity, this.mDatePickerDobListener);
            UiBindingHelper.disableEditText(this.etMiddleName);
            TextViewBindingAdapter.setTextWatcher(this.etMiddleName, null, this.mZoneNumberClickListener);
            UiBindingHelper.disableEditText(this.etMobileNumber);
            TextViewBindingAdapter.setTextWatcher(this.etMobileNumber, null, this.mIdTypeClickListener);
            UiBindingHelper.disableEditText(this.etNationality);
            TextViewBindingAdapter.setTextWatcher(this.etNationality, null, this.mIdNumberWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etPlaceOfBirth, null, this.mIdExpiryClickListener);
            TextViewBindingAdapter.setTextWatcher(this.etPostalCode, null, this.mHouseNumberClickListener);
            TextViewBindingAdapter.setTextWatcher(this.etStreetNumber, null, this.mStreetNumberClickListener);
            TextViewBindingAdapter.setTextWatcher(this.etUnitNumber, null, this.mPostalCodeClickListener);
            TextViewBindingAdapter.setTextWatcher(this.etZoneNumber, null, this.mCityClickListener);
            // The final boolean is false for email, middle name and unit number and true for the
            // other fifteen hints. Each layout is passed both as the first and as the third
            // argument.
            textInputLayout = this.tilDateOfBirth;
            UiBindingHelper.setHintWithRequired(textInputLayout, R.string.txt_date_of_birth, textInputLayout, true);
            textInputLayout = this.tilEmail;
            UiBindingHelper.setHintWithRequired(textInputLayout, R.string.email, textInputLayout, false);
            textInputLayout = this.tilFirstName;
            UiBindingHelper.setHintWithRequired(textInputLayout, R.string.first_name_profile, textInputLayout, true);
            textInputLayout = this.tilGender;
            UiBindingHelper.setHintWithRequired(textInputLayout, R.string.gender, textInputLayout, true);
            textInputLayout = this.tilHouseNumber;
            UiBindingHelper.setHintWithRequired(textInputLayout, R.string.txt_house_building_number, textInputLayout, true);
            textInputLayout = this.tilIdExpiry;
            UiBindingHelper.setHintWithRequired(textInputLayout, R.string.txt_id_exp_date, textInputLayout, true);
            textInputLayout = this.tilIdNumber;
            UiBindingHelper.setHintWithRequired(textInputLayout, R.string.forgot_mpin_qid_number, textInputLayout, true);
            textInputLayout = this.tilIdType;
            UiBindingHelper.setHintWithRequired(textInputLayout, R.string.txt_id_type, textInputLayout, true);
            textInputLayout = this.tilLastName;
            UiBindingHelper.setHintWithRequired(textInputLayout, R.string.last_name_profile, textInputLayout, true);
            textInputLayout = this.tilCity;
            UiBindingHelper.setHintWithRequired(textInputLayout, R.string.city, textInputLayout, true);
            textInputLayout = this.tilMiddleName;
            UiBindingHelper.setHintWithRequired(textInputLayout, R.string.txt_middle_name, textInputLayout, false);
            textInputLayout = this.tilMobileNumber;
            UiBindingHelper.setHintWithRequired(textInputLayout, R.string.txt_mobile_number, textInputLayout, true);
            textInputLayout = this.tilNationality;
            UiBindingHelper.setHintWithRequired(textInputLayout, R.string.txt_nationality, textInputLayout, true);
            textInputLayout = this.tilPlaceOfBirth;
            UiBindingHelper.setHintWithRequired(textInputLayout, R.string.txt_place_of_birth, textInputLayout, true);
            textInputLayout = this.tilPostalCode;
            UiBindingHelper.setHintWithRequired(textInputLayout, R.string.txt_postal_code, textInputLayout, true);
            textInputLayout = this.tilStreetNumber;
            UiBindingHelper.setHintWithRequired(textInputLayout, R.string.txt_street_number, textInputLayout, true);
            textInputLayout = this.tilUnitNumber;
            UiBindingHelper.setHintWithRequired(textInputLayout, R.string.txt_unit_number, textInputLayout, false);
            textInputLayout = this.tilZoneNumber;
            UiBindingHelper.setHintWithRequired(textInputLayout, R.string.txt_zone_number, textInputLayout, true);
        }
        // Text writes use the same masks as the reads, so a view is updated only when its own flow
        // emitted or a whole-form bit was set. A null value, as with a missing view model, is
        // passed to setText unchanged.
        if ((j2 & 0x3000000008L) != 0L) {
            TextViewBindingAdapter.setText(this.etDateOfBirth, dateOfBirthValue);
        }
        if ((j2 & 0x3200000000L) != 0L) {
            TextViewBindingAdapter.setText(this.etEmail, emailValue);
        }
        if ((j2 & 0x3400000000L) != 0L) {
            TextViewBindingAdapter.setText(this.etFirstName, firstNameValue);
        }
        if ((j2 & 0x3000000040L) != 0L) {
            TextViewBindingAdapter.setText(this.etGender, genderValue);
        }
        if ((j2 & 0x3000200000L) != 0L) {
            TextViewBindingAdapter.setText(this.etHouseNumber, houseNumberValue);
        }
        if ((j2 & 0x3000800000L) != 0L) {
            TextViewBindingAdapter.setText(this.etIdExpiry, idExpiryValue);
        }
        if ((j2 & 0x3000040000L) != 0L) {
            TextViewBindingAdapter.setText(this.etIdNumber, idNumberValue);
        }
        if ((j2 & 0x3004000000L) != 0L) {
            TextViewBindingAdapter.setText(this.etIdType, idTypeValue);
        }
        if ((j2 & 0x3000000001L) != 0L) {
            TextViewBindingAdapter.setText(this.etLastName, lastNameValue);
        }
        if ((j2 & 0x3000004000L) != 0L) {
            TextViewBindingAdapter.setText(this.etCity, cityValue);
        }
        if ((j2 & 0x3000000020L) != 0L) {
            TextViewBindingAdapter.setText(this.etMiddleName, middleNameValue);
        }
        if ((j2 & 0x3020000000L) != 0L) {
            TextViewBindingAdapter.setText(this.etMobileNumber, msisdnValue);
        }
        // etNationality receives the maritalStatus value read under bit 16.
        if ((j2 & 0x3000010000L) != 0L) {
            TextViewBindingAdapter.setText(this.etNationality, maritalStatusValue);
        }
        if ((j2 & 0x3000000100L) != 0L) {
            TextViewBindingAdapter.setText(this.etPlaceOfBirth, placeOfBirthValue);
        }
        if ((j2 & 0x3000000400L) != 0L) {
            TextViewBindingAdapter.setText(this.etPostalCode, postalCodeValue);
        }
        if ((j2 & 0x3000100000L) != 0L) {
            TextViewBindingAdapter.setText(this.etStreetNumber, streetValue);
        }
        if ((j2 & 0x3000080000L) != 0L) {
            TextViewBindingAdapter.setText(this.etUnitNumber, unitNumberValue);
        }
        if ((j2 & 0x3000000002L) != 0L) {
            TextViewBindingAdapter.setText(this.etZoneNumber, zoneNumberValue);
        }
        // Error messages go to the TextInputLayout wrappers through
        // UiBindingHelper.setErrorMessage, each from one error flow. A null value is passed on
        // unchanged, and that is what every wrapper gets when the view model is null.
        if ((j2 & 0x3080000000L) != 0L) {
            UiBindingHelper.setErrorMessage(this.tilDateOfBirth, bankNameValue);
        }
        if ((j2 & 0x3001000000L) != 0L) {
            UiBindingHelper.setErrorMessage(this.tilEmail, guarantorAddressValue);
        }
        if ((j2 & 0x3000001000L) != 0L) {
            UiBindingHelper.setErrorMessage(this.tilFirstName, occupationCodeValue);
        }
        if ((j2 & 0x3000400000L) != 0L) {
            UiBindingHelper.setErrorMessage(this.tilGender, alternateNumberValue);
        }
        if ((j2 & 0x3000000010L) != 0L) {
            UiBindingHelper.setErrorMessage(this.tilHouseNumber, cardExpiryValue);
        }
        if ((j2 & 0x3010000000L) != 0L) {
            UiBindingHelper.setErrorMessage(this.tilIdExpiry, customerTypeValue);
        }
        if ((j2 & 0x3000000004L) != 0L) {
            UiBindingHelper.setErrorMessage(this.tilIdNumber, nationalityLookupValue);
        }
        if ((j2 & 0x3000000800L) != 0L) {
            UiBindingHelper.setErrorMessage(this.tilIdType, idIssueDateValue);
        }
        if ((j2 & 0x3002000000L) != 0L) {
            UiBindingHelper.setErrorMessage(this.tilLastName, guarantorNameValue);
        }
        if ((j2 & 0x3000000200L) != 0L) {
            UiBindingHelper.setErrorMessage(this.tilCity, accountNumberValue);
        }
        if ((j2 & 0x3040000000L) != 0L) {
            UiBindingHelper.setErrorMessage(this.tilMiddleName, dependentCountValue);
        }
        if ((j2 & 0x3000008000L) != 0L) {
            UiBindingHelper.setErrorMessage(this.tilMobileNumber, guarantorPhoneValue);
        }
        if ((j2 & 0x3000000080L) != 0L) {
            UiBindingHelper.setErrorMessage(this.tilNationality, incomeAmountValue);
        }
        if ((j2 & 0x3000002000L) != 0L) {
            UiBindingHelper.setErrorMessage(this.tilPlaceOfBirth, branchNameValue);
        }
        if ((j2 & 0x3100000000L) != 0L) {
            UiBindingHelper.setErrorMessage(this.tilPostalCode, walletPurposeValue);
        }
        // Uses bit 35, the one set inline in onFieldChange rather than by a markFieldDirty method.
        if ((j2 & 0x3800000000L) != 0L) {
            UiBindingHelper.setErrorMessage(this.tilStreetNumber, cardNumberValue);
        }
        if ((j2 & 0x3000020000L) != 0L) {
            UiBindingHelper.setErrorMessage(this.tilUnitNumber, referralCodeValue);
        }
        if ((j2 & 0x3008000000L) != 0L) {
            UiBindingHelper.setErrorMessage(this.tilZoneNumber, cardTypeValue);
        }
    }
}
