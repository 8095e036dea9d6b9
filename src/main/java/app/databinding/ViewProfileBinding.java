/*
 * Binds a profile screen layout to a ProfileViewModel. It looks up the views, shows the model's
 * LiveData values in text fields, headers and hints, and turns taps on picker fields into lookup
 * requests. Each observed LiveData has a local field id. When one reports a change, onFieldChange
 * routes it to an onChange method that sets that id's bit in dirtyFlags, and requestRebind later
 * leads to executeBindings. executeBindings takes and clears the flags under the lock, recomputes
 * only the values whose bits are set, re-registers each LiveData it reads and writes only the
 * views those bits guard. Bit 22 (setViewModel) or bit 23 (invalidateAll) refreshes every view,
 * and bit 23 alone also attaches the listeners and the note text.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;


import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.BidiFormatter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.contract.ItemClickCallback;
import app.util.CommonUtils;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue;
import qa.ooredoo.omm.ui.viewprofile.ProfileViewModel;

/**
 * Hands the looked-up views to ProfileEditBinding's constructor and serves as the
 * ItemClickCallback for the six picker click callbacks built in the constructor.
 */
public final class ViewProfileBinding extends ProfileEditBinding
    implements ItemClickCallback {

  /**
   * Maps layout view ids to slots in the array that mapBindings fills. Views found by tag take
   * slots 0 to 26, so these ids use 27 to 62, which fit in the 63 slots the public constructor
   * asks for.
   */
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    viewIdToIndex.put(R.id.appBarLayout, 27);
    viewIdToIndex.put(R.id.toolbar, 28);
    viewIdToIndex.put(R.id.cl_top_view, 29);
    viewIdToIndex.put(R.id.text_layout_first_name, 30);
    viewIdToIndex.put(R.id.view1, 31);
    viewIdToIndex.put(R.id.text_layout_last_name, 32);
    viewIdToIndex.put(R.id.view2, 33);
    viewIdToIndex.put(R.id.text_layout_qid_number, 34);
    viewIdToIndex.put(R.id.view3, 35);
    viewIdToIndex.put(R.id.text_layout_mobileNum, 36);
    viewIdToIndex.put(R.id.view4, 37);
    viewIdToIndex.put(R.id.text_layout_wallettype, 38);
    viewIdToIndex.put(R.id.group_upgrade_fw, 39);
    viewIdToIndex.put(R.id.view17, 40);
    viewIdToIndex.put(R.id.tv_upgrade_full_wallet, 41);
    viewIdToIndex.put(R.id.iv_limit_tooltip, 42);
    viewIdToIndex.put(R.id.text_layout_email, 43);
    viewIdToIndex.put(R.id.view5, 44);
    viewIdToIndex.put(R.id.text_layout_gender, 45);
    viewIdToIndex.put(R.id.view6, 46);
    viewIdToIndex.put(R.id.view10, 47);
    viewIdToIndex.put(R.id.text_layout_source_of_income, 48);
    viewIdToIndex.put(R.id.view11, 49);
    viewIdToIndex.put(R.id.view12, 50);
    viewIdToIndex.put(R.id.view13, 51);
    viewIdToIndex.put(R.id.text_layout_job_title, 52);
    viewIdToIndex.put(R.id.view14, 53);
    viewIdToIndex.put(R.id.view15, 54);
    viewIdToIndex.put(R.id.view16, 55);
    viewIdToIndex.put(R.id.text_layout_place_of_birth, 56);
    viewIdToIndex.put(R.id.view7, 57);
    viewIdToIndex.put(R.id.text_layout_city, 58);
    viewIdToIndex.put(R.id.view8, 59);
    viewIdToIndex.put(R.id.text_layout_houseNum, 60);
    viewIdToIndex.put(R.id.view9, 61);
    viewIdToIndex.put(R.id.text_layout_streetNum, 62);
  }

  // The views under the names this binding reads them by: ProfileEditBinding holds them under other
  // names, in the same (alphabetical) order the constructor passes them in.
  private final TextInputEditText etCity = inputFirstName, etEmail = inputLastName,
      etEmployerCategory = inputMiddleName, etFirstName = inputNationality, etGender = inputIdNumber,
      etHouseNum = inputPhone, etJobTitle = inputEmail, etLastName = inputAddress, etMobileNum = inputCity,
      etOccupation = inputPostalCode, etPlaceOfBirth = inputCountry, etQidNumber = inputOccupation,
      etSalaryRange = inputEmployer, etSourceOfIncome = inputIncome, etSponsorAddress = inputBirthPlace,
      etSponsorName = inputReferee, etStreetNum = inputSpouseName, etWalletType = inputNote;
  /**
   * Instance initializers run only after super(...) returns, so each alias here reads the view the
   * constructor has just passed up. Reordering the constructor arguments would silently point an
   * alias at a different view.
   */
  private final TextInputLayout textLayoutEmployerCategory = layoutMiddleName, textLayoutOccupation = layoutEmail,
      textLayoutSalaryRange = layoutPostalCode, textLayoutSponsorAddress = layoutOccupation,
      textLayoutSponsorName = layoutEmployer;
  /**
   * Header and note views, aliased the same way. In executeBindings tvHeaderTitle receives the
   * title text, tvHeaderSubtitle the subtitle text and tvProfileViewNote the note.
   */
  private final TextView tvHeaderSubtitle = titleView, tvHeaderTitle = subtitleView, tvProfileViewNote = errorView;

  // text change listeners
  public final ProfileTextListener emailTextListener = new ProfileTextListener(this, 0);
  /**
   * The second constructor argument tells apart instances of one listener class that share this
   * binding. Each listener is attached to its edit text only in the bit 23 pass of
   * executeBindings.
   */
  public final AddressTextListener houseNumTextListener = new AddressTextListener(this, 0);
  public final EmploymentTextListener jobTitleTextListener = new EmploymentTextListener(this, 0);
  public final ProfileTextListener placeOfBirthTextListener = new ProfileTextListener(this, 1);
  public final AddressTextListener sponsorAddressTextListener = new AddressTextListener(this, 1);
  public final EmploymentTextListener sponsorNameTextListener = new EmploymentTextListener(this, 1);
  public final ProfileTextListener streetNumTextListener = new ProfileTextListener(this, 2);

  // Invalidate flags
  public long dirtyFlags = -1L;

  // click callbacks
  public final com.google.android.material.datepicker.ClickCallback genderClickCallback;
  /**
   * Each callback gets a source id as its second argument, and these ids line up with the cases of
   * onItemClick. For example, 2 here matches case 2, which asks for the occupationList picker.
   */
  public final com.google.android.material.datepicker.ClickCallback occupationClickCallback;
  public final com.google.android.material.datepicker.ClickCallback employerCategoryClickCallback;
  public final com.google.android.material.datepicker.ClickCallback cityClickCallback;
  public final com.google.android.material.datepicker.ClickCallback sourceOfIncomeClickCallback;
  public final com.google.android.material.datepicker.ClickCallback salaryRangeClickCallback;

  /**
   * mapBindings walks the inflated view tree once and fills a 63-slot array by tag and by
   * viewIdToIndex. The private constructor then casts those slots into the superclass's view
   * fields.
   */
  public ViewProfileBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 63, null, viewIdToIndex));
  }

  /**
   * The casts depend on the layout placing each view type at its slot; a view of another type at a
   * slot throws ClassCastException here.
   */
  private ViewProfileBinding(View root, Object[] bindings) {
    // The argument order must match ProfileEditBinding's constructor parameters, because the
    // aliases above assume it. For example, bindings[24] is passed first, becomes inputFirstName
    // and is read by this class as etCity.
    super(null, root,
        (TextInputEditText) bindings[24],
        (TextInputEditText) bindings[9],
        (TextInputEditText) bindings[17],
        (TextInputEditText) bindings[3],
        (TextInputEditText) bindings[10],
        (TextInputEditText) bindings[25],
        (TextInputEditText) bindings[18],
        (TextInputEditText) bindings[4],
        (TextInputEditText) bindings[6],
        (TextInputEditText) bindings[12],
        (TextInputEditText) bindings[23],
        (TextInputEditText) bindings[5],
        (TextInputEditText) bindings[15],
        (TextInputEditText) bindings[13],
        (TextInputEditText) bindings[22],
        (TextInputEditText) bindings[20],
        (TextInputEditText) bindings[26],
        (TextInputEditText) bindings[7],
        (Group) bindings[39],
        (ImageView) bindings[42],
        (TextInputLayout) bindings[58],
        (TextInputLayout) bindings[43],
        (TextInputLayout) bindings[16],
        (TextInputLayout) bindings[45],
        (TextInputLayout) bindings[60],
        (TextInputLayout) bindings[52],
        (TextInputLayout) bindings[11],
        (TextInputLayout) bindings[56],
        (TextInputLayout) bindings[34],
        (TextInputLayout) bindings[14],
        (TextInputLayout) bindings[48],
        (TextInputLayout) bindings[21],
        (TextInputLayout) bindings[19],
        (TextInputLayout) bindings[62],
        (Toolbar) bindings[28],
        (TextView) bindings[2],
        (TextView) bindings[1],
        (TextView) bindings[8],
        (TextView) bindings[41]);
    // Clears the tags that carried the lookup markers on the views this binding writes to, and on
    // the root layout, so those tags do not stay on the views after binding.
    etCity.setTag(null);
    etEmail.setTag(null);
    etEmployerCategory.setTag(null);
    etFirstName.setTag(null);
    etGender.setTag(null);
    etHouseNum.setTag(null);
    etJobTitle.setTag(null);
    etLastName.setTag(null);
    etMobileNum.setTag(null);
    etOccupation.setTag(null);
    etPlaceOfBirth.setTag(null);
    etQidNumber.setTag(null);
    etSalaryRange.setTag(null);
    etSourceOfIncome.setTag(null);
    etSponsorAddress.setTag(null);
    etSponsorName.setTag(null);
    etStreetNum.setTag(null);
    etWalletType.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    textLayoutEmployerCategory.setTag(null);
    textLayoutOccupation.setTag(null);
    textLayoutSalaryRange.setTag(null);
    textLayoutSponsorAddress.setTag(null);
    textLayoutSponsorName.setTag(null);
    tvHeaderSubtitle.setTag(null);
    tvHeaderTitle.setTag(null);
    tvProfileViewNote.setTag(null);
    // Ties the root view to this binding so the data binding library can find the binding from the
    // root.
    setRootTag(root);
    // listeners
    genderClickCallback = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
    occupationClickCallback = new com.google.android.material.datepicker.ClickCallback(this, 2, 1);
    employerCategoryClickCallback = new com.google.android.material.datepicker.ClickCallback(this, 5, 1);
    cityClickCallback = new com.google.android.material.datepicker.ClickCallback(this, 6, 1);
    sourceOfIncomeClickCallback = new com.google.android.material.datepicker.ClickCallback(this, 3, 1);
    salaryRangeClickCallback = new com.google.android.material.datepicker.ClickCallback(this, 4, 1);
    // Replaces the initial -1 with bit 23 and schedules the first bind, which fills every view and
    // attaches the listeners.
    invalidateAll();
  }

  /**
   * Handles local field 14, the occupation LiveData. Its bit is tested both by the occupation key
   * check mask 0xc0c000 and by the text guard 0xc04000. Any other field id returns false, so
   * nothing is scheduled.
   */
  public final boolean onChangeOccupation(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 8. Bit 8 refreshes only the place of birth text.
   */
  public final boolean onChangePlaceOfBirth(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x100L;
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 5. Bit 5 reruns the display conversion and Bidi wrapping of the ID number
   * text.
   */
  public final boolean onChangeQidNumber(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onItemClick(View view, int sourceId) {
    // sourceId comes from whichever click callback fired. A null view model drops the tap without
    // effect, and ids outside 1 to 6 do nothing.
    switch (sourceId) {
      case 1: {
        ProfileViewModel viewModel = mViewModel;
        if (viewModel != null) {
          // The six cases differ only in the lookup key string they hand to showLookupPicker.
          viewModel.showLookupPicker("gender");
        }
        break;
      }
      case 2: {
        ProfileViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.showLookupPicker("occupationList");
        }
        break;
      }
      case 3: {
        ProfileViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.showLookupPicker("sourceOfIncome");
        }
        break;
      }
      case 4: {
        ProfileViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.showLookupPicker("salaryRange");
        }
        break;
      }
      case 5: {
        ProfileViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.showLookupPicker("employerCategory");
        }
        break;
      }
      case 6: {
        ProfileViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.showLookupPicker("city");
        }
        break;
      }
      default:
        break;
    }
  }

  /**
   * Handles local field 12. Bit 12 refreshes the source of income text, taken from the selection's
   * value.
   */
  public final boolean onChangeSourceOfIncome(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 18. Bit 18 refreshes the sponsor address text but not its hint, which
   * depends on bit 4.
   */
  public final boolean onChangeSponsorAddress(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x40000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 20. Its block and its write both use 0xd00000, which is bits 20, 22 and
   * 23.
   */
  public final boolean onChangeSponsorName(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x100000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 11. Bit 11 refreshes the street number text.
   */
  public final boolean onChangeStreetNum(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x800L;
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 15. Bit 15 is part of the employer category, occupation and salary range
   * key-check masks. A change in editability therefore reruns those three checks and, through
   * them, the isEditable read and the three chevron icons.
   */
  public final boolean onChangeIsEditable(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 7. Bit 7 refreshes the wallet type text.
   */
  public final boolean onChangeWalletType(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigning instead of ORing drops the other pending bits. Bit 23 is in the mask of every
      // value block and every view write, so those bits are not needed; the isEditable read is
      // reached through the key checks.
      dirtyFlags = 0x800000L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    boolean changed = false;
    switch (localFieldId) {
      case 0:
        return onChangeTitle(fieldId);
      case 1:
        return onChangeMobileNum(fieldId);
      case 2:
        return onChangeLastName(fieldId);
      case 3:
        return onChangeJobTitle(fieldId);
      case 4:
        return onChangeIsSponsor(fieldId);
      case 5:
        return onChangeQidNumber(fieldId);
      case 6:
        return onChangeFirstName(fieldId);
      case 7:
        return onChangeWalletType(fieldId);
      case 8:
        return onChangePlaceOfBirth(fieldId);
      case 9:
        return onChangeEmployerCategory(fieldId);
      case 10:
        return onChangeCity(fieldId);
      case 11:
        return onChangeStreetNum(fieldId);
      case 12:
        return onChangeSourceOfIncome(fieldId);
      case 13:
        return onChangeEmail(fieldId);
      case 14:
        return onChangeOccupation(fieldId);
      case 15:
        return onChangeIsEditable(fieldId);
      case 16:
        return onChangeGender(fieldId);
      case 17:
        return onChangeSubtitle(fieldId);
      case 18:
        return onChangeSponsorAddress(fieldId);
      case 19:
        return onChangeHouseNum(fieldId);
      case 20:
        return onChangeSponsorName(fieldId);
      case 21: {
        // salary range selection
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x200000L;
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
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // Variable id 10 is the only one accepted, and any other id returns false. A value that is not
    // a ProfileViewModel throws ClassCastException at the cast.
    if (10 == variableId) {
      setViewModel((ProfileViewModel) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(ProfileViewModel viewModel) {
    // Bit 22 forces every value to be reread from the new model on the next pass.
    // notifyPropertyChanged(10) reports the change of variable 10 to observers of this binding. A
    // null model is allowed, because every read below falls back to null or false.
    mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x400000L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  public final boolean onChangeCity(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x400L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeEmail(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2000L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeEmployerCategory(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x200L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeFirstName(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeSubtitle(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x20000L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // The copy is taken and the field cleared under the lock, so changes that arrive while views
    // are being written set fresh bits for the next pass. From here on only the local copy
    // changes. The high bits ORed into it below steer later branches of this same call and are
    // never stored back.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ProfileViewModel viewModel = mViewModel;
    String sourceOfIncomeText;
    boolean employerCategoryKeyEmpty;
    boolean occupationKeyEmpty;
    boolean salaryRangeKeyEmpty;
    String sponsorNameHint;
    String sponsorAddressHint;
    String walletTypeText;
    String titleText;
    String streetNumText;
    String emailText;
    String cityText;
    String sponsorAddressText;
    String houseNumText;
    String salaryRangeText;
    String lastNameText;
    String jobTitleText;
    String qidNumberText;
    String firstNameText;
    String employerCategoryText;
    String subtitleText;
    String sponsorNameText;
    String genderText;
    String mobileNumText;
    String occupationText;
    String placeOfBirthText;
    // Tests bits 0 to 23, the only bits the field can hold. With none set, every value stays null
    // or false and no view write below runs.
    if ((0xffffffL & dirtyFlags) != 0L) {
      // Each block tests its own bit plus bits 22 and 23 (0xc00000). For example, after only the
      // title LiveData changes the flags are 0x1: this block runs and all the others take their
      // else branch. Their null locals are never written, because the view writes below use the
      // same masks.
      if ((dirtyFlags & 0xc00001L) != 0L) {
        androidx.lifecycle.LiveData liveData;
        if (viewModel != null) {
          // The value read from titleLiveData is itself a LiveData, and that inner LiveData is the
          // one registered and observed.
          liveData = (androidx.lifecycle.LiveData) viewModel.titleLiveData.getValue();
        } else {
          liveData = null;
        }
        // Registering under id 0 swaps the observed LiveData for the current one, or for none when
        // it is null, so later title changes arrive through onFieldChange case 0.
        updateLiveDataRegistration(0, liveData);
        if (liveData != null) {
          titleText = (String) liveData.getValue();
        } else {
          titleText = null;
        }
      } else {
        titleText = null;
      }
      if ((dirtyFlags & 0xc00002L) != 0L) {
        androidx.lifecycle.LiveData liveData;
        if (viewModel != null) {
          liveData = (androidx.lifecycle.LiveData) viewModel.mobileNumLiveData.getValue();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(1, liveData);
        // With no LiveData, null is passed to toDisplayText. Its result is wrapped with
        // BidiFormatter.unicodeWrap so the number keeps its own text direction inside
        // right-to-left text.
        String displayText = CommonUtils.toDisplayText(liveData != null ? (String) liveData.getValue() : null);
        mobileNumText = BidiFormatter.getInstance().unicodeWrap(displayText);
      } else {
        mobileNumText = null;
      }
      if ((dirtyFlags & 0xc00004L) != 0L) {
        androidx.lifecycle.LiveData liveData;
        if (viewModel != null) {
          liveData = (androidx.lifecycle.LiveData) viewModel.lastNameLiveData.getValue();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(2, liveData);
        if (liveData != null) {
          lastNameText = (String) liveData.getValue();
        } else {
          lastNameText = null;
        }
      } else {
        lastNameText = null;
      }
      if ((dirtyFlags & 0xc00008L) != 0L) {
        androidx.lifecycle.LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getJobTitle();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(3, liveData);
        if (liveData != null) {
          jobTitleText = (String) liveData.getValue();
        } else {
          jobTitleText = null;
        }
      } else {
        jobTitleText = null;
      }
      // The sponsor flag picks between sponsor and employer wording for both hints, each taken
      // from its own layout's Resources. A missing or null value unboxes to false through
      // safeUnbox, which gives the employer strings.
      long sponsorFlags = dirtyFlags & 0xc00010L;
      if (sponsorFlags != 0L) {
        androidx.lifecycle.LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getIsSponsor();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(4, liveData);
        boolean isSponsor = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        if (sponsorFlags != 0L) {
          // Sets bits 33 and 25 when isSponsor is true, and bits 32 and 24 otherwise, in the local
          // copy only.
          dirtyFlags |= isSponsor ? 8623489024L : 4311744512L;
        }
        sponsorNameHint = textLayoutSponsorName.getResources()
            .getString(isSponsor ? R.string.txt_name_of_sponsor
                : R.string.txt_name_of_employer);
        Resources resources;
        int resId;
        if (isSponsor) {
          resources = textLayoutSponsorAddress.getResources();
          resId = R.string.txt_address_of_sponsor;
        } else {
          resources = textLayoutSponsorAddress.getResources();
          resId = R.string.txt_address_of_employer;
        }
        sponsorAddressHint = resources.getString(resId);
      } else {
        sponsorNameHint = null;
        sponsorAddressHint = null;
      }
      if ((dirtyFlags & 0xc00020L) != 0L) {
        androidx.lifecycle.LiveData liveData;
        if (viewModel != null) {
          liveData = (androidx.lifecycle.LiveData) viewModel.qidNumberLiveData.getValue();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(5, liveData);
        // Uses the same null handling and Bidi wrapping as the mobile number block, for the ID
        // number.
        String displayText = CommonUtils.toDisplayText(liveData != null ? (String) liveData.getValue() : null);
        qidNumberText = BidiFormatter.getInstance().unicodeWrap(displayText);
      } else {
        qidNumberText = null;
      }
      if ((dirtyFlags & 0xc00040L) != 0L) {
        androidx.lifecycle.LiveData liveData;
        if (viewModel != null) {
          liveData = (androidx.lifecycle.LiveData) viewModel.firstNameLiveData.getValue();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(6, liveData);
        if (liveData != null) {
          firstNameText = (String) liveData.getValue();
        } else {
          firstNameText = null;
        }
      } else {
        firstNameText = null;
      }
      if ((dirtyFlags & 0xc00080L) != 0L) {
        androidx.lifecycle.LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getWalletTypeLiveData();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(7, liveData);
        if (liveData != null) {
          walletTypeText = (String) liveData.getValue();
        } else {
          walletTypeText = null;
        }
      } else {
        walletTypeText = null;
      }
      if ((dirtyFlags & 0xc00100L) != 0L) {
        androidx.lifecycle.LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getPlaceOfBirth();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(8, liveData);
        if (liveData != null) {
          placeOfBirthText = (String) liveData.getValue();
        } else {
          placeOfBirthText = null;
        }
      } else {
        placeOfBirthText = null;
      }
      // This mask adds bit 15, so a change in isEditable reruns the key check even when the
      // employer category itself did not change. The text is refreshed only under 0xc00200, which
      // lacks bit 15.
      long employerCategoryFlags = dirtyFlags & 0xc08200L;
      if (employerCategoryFlags != 0L) {
        androidx.lifecycle.LiveData employerCategoryData;
        if (viewModel != null) {
          employerCategoryData = viewModel.employerCategory;
        } else {
          employerCategoryData = null;
        }
        updateLiveDataRegistration(9, employerCategoryData);
        CommonKeyValue selection;
        if (employerCategoryData != null) {
          selection = (CommonKeyValue) employerCategoryData.getValue();
        } else {
          selection = null;
        }
        String key;
        if (selection != null) {
          key = selection.getKey();
        } else {
          key = null;
        }
        if (key != null) {
          // Only a key that equals the empty string counts as empty. A null selection or null key
          // leaves the flag false, which later lets the isEditable read happen.
          employerCategoryKeyEmpty = key.equals("");
        } else {
          employerCategoryKeyEmpty = false;
        }
        if (employerCategoryFlags != 0L) {
          // Sets bit 39 for an empty key and bit 38 otherwise. Bit 38 is one of the three bits the
          // isEditable read tests.
          dirtyFlags |= employerCategoryKeyEmpty ? 549755813888L : 274877906944L;
        }
        // The selection's value is shown only when the employer category or a refresh bit is set.
        // A pass triggered by bit 15 alone recomputes the icon but leaves the text alone.
        if ((dirtyFlags & 0xc00200L) != 0L && selection != null) {
          employerCategoryText = selection.getValue();
        } else {
          employerCategoryText = null;
        }
      } else {
        employerCategoryText = null;
        employerCategoryKeyEmpty = false;
      }
      if ((dirtyFlags & 0xc00400L) != 0L) {
        androidx.lifecycle.LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getCity();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(10, liveData);
        CommonKeyValue selection;
        if (liveData != null) {
          selection = (CommonKeyValue) liveData.getValue();
        } else {
          selection = null;
        }
        if (selection != null) {
          cityText = selection.getValue();
        } else {
          cityText = null;
        }
      } else {
        cityText = null;
      }
      if ((dirtyFlags & 0xc00800L) != 0L) {
        androidx.lifecycle.LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getStreetNum();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(11, liveData);
        if (liveData != null) {
          streetNumText = (String) liveData.getValue();
        } else {
          streetNumText = null;
        }
      } else {
        streetNumText = null;
      }
      if ((dirtyFlags & 0xc01000L) != 0L) {
        androidx.lifecycle.LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getSourceOfIncome();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(12, liveData);
        CommonKeyValue selection;
        if (liveData != null) {
          selection = (CommonKeyValue) liveData.getValue();
        } else {
          selection = null;
        }
        if (selection != null) {
          sourceOfIncomeText = selection.getValue();
        } else {
          sourceOfIncomeText = null;
        }
      } else {
        sourceOfIncomeText = null;
      }
      if ((dirtyFlags & 0xc02000L) != 0L) {
        androidx.lifecycle.LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getEmail();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(13, liveData);
        if (liveData != null) {
          emailText = (String) liveData.getValue();
        } else {
          emailText = null;
        }
      } else {
        emailText = null;
      }
      // Works like the employer category block: the key check runs under 0xc0c000 (bits 14, 15, 22
      // and 23), and the text only under 0xc04000.
      long occupationFlags = dirtyFlags & 0xc0c000L;
      if (occupationFlags != 0L) {
        androidx.lifecycle.LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getOccupation();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(14, liveData);
        CommonKeyValue selection;
        if (liveData != null) {
          selection = (CommonKeyValue) liveData.getValue();
        } else {
          selection = null;
        }
        String key;
        if (selection != null) {
          key = selection.getKey();
        } else {
          key = null;
        }
        if (key != null) {
          occupationKeyEmpty = key.equals("");
        } else {
          occupationKeyEmpty = false;
        }
        if (occupationFlags != 0L) {
          // Sets bit 35 for an empty occupation key and bit 34 otherwise. Bit 34 enables the
          // isEditable read.
          dirtyFlags |= occupationKeyEmpty ? 34359738368L : 17179869184L;
        }
        if ((dirtyFlags & 0xc04000L) != 0L && selection != null) {
          occupationText = selection.getValue();
        } else {
          occupationText = null;
        }
      } else {
        occupationText = null;
        occupationKeyEmpty = false;
      }
      if ((dirtyFlags & 0xc10000L) != 0L) {
        androidx.lifecycle.LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getGender();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(16, liveData);
        CommonKeyValue selection;
        if (liveData != null) {
          selection = (CommonKeyValue) liveData.getValue();
        } else {
          selection = null;
        }
        if (selection != null) {
          genderText = selection.getValue();
        } else {
          genderText = null;
        }
      } else {
        genderText = null;
      }
      if ((dirtyFlags & 0xc20000L) != 0L) {
        androidx.lifecycle.LiveData liveData;
        if (viewModel != null) {
          liveData = (androidx.lifecycle.LiveData) viewModel.subtitleLiveData.getValue();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(17, liveData);
        if (liveData != null) {
          subtitleText = (String) liveData.getValue();
        } else {
          subtitleText = null;
        }
      } else {
        subtitleText = null;
      }
      if ((dirtyFlags & 0xc40000L) != 0L) {
        androidx.lifecycle.LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getSponsorAddress();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(18, liveData);
        if (liveData != null) {
          sponsorAddressText = (String) liveData.getValue();
        } else {
          sponsorAddressText = null;
        }
      } else {
        sponsorAddressText = null;
      }
      if ((dirtyFlags & 0xc80000L) != 0L) {
        androidx.lifecycle.LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getHouseNum();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(19, liveData);
        if (liveData != null) {
          houseNumText = (String) liveData.getValue();
        } else {
          houseNumText = null;
        }
      } else {
        houseNumText = null;
      }
      if ((dirtyFlags & 0xd00000L) != 0L) {
        androidx.lifecycle.LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getSponsorName();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(20, liveData);
        if (liveData != null) {
          sponsorNameText = (String) liveData.getValue();
        } else {
          sponsorNameText = null;
        }
      } else {
        sponsorNameText = null;
      }
      // The salary range mask 0xe08000 covers bits 15, 21, 22 and 23. Its LiveData is registered
      // under id 21, and changes to it arrive through onFieldChange case 21.
      long salaryRangeFlags = dirtyFlags & 0xe08000L;
      if (salaryRangeFlags != 0L) {
        androidx.lifecycle.LiveData salaryRangeData;
        if (viewModel != null) {
          salaryRangeData = viewModel.salaryRange;
        } else {
          salaryRangeData = null;
        }
        updateLiveDataRegistration(21, salaryRangeData);
        CommonKeyValue selection;
        if (salaryRangeData != null) {
          selection = (CommonKeyValue) salaryRangeData.getValue();
        } else {
          selection = null;
        }
        String key;
        if (selection != null) {
          key = selection.getKey();
        } else {
          key = null;
        }
        if (key != null) {
          salaryRangeKeyEmpty = key.equals("");
        } else {
          salaryRangeKeyEmpty = false;
        }
        if (salaryRangeFlags != 0L) {
          // Sets bit 37 for an empty salary range key and bit 36 otherwise. Bit 36 enables the
          // isEditable read.
          dirtyFlags |= salaryRangeKeyEmpty ? 137438953472L : 68719476736L;
        }
        if ((dirtyFlags & 0xe00000L) != 0L && selection != null) {
          salaryRangeText = selection.getValue();
        } else {
          salaryRangeText = null;
        }
      } else {
        salaryRangeKeyEmpty = false;
        salaryRangeText = null;
      }
    } else {
      // Reached only when bits 0 to 23 are all clear, in which case every write guard below fails
      // as well. These assignments only give each local a definite value.
      employerCategoryText = null;
      emailText = null;
      houseNumText = null;
      occupationText = null;
      placeOfBirthText = null;
      firstNameText = null;
      jobTitleText = null;
      lastNameText = null;
      mobileNumText = null;
      genderText = null;
      cityText = null;
      salaryRangeKeyEmpty = false;
      subtitleText = null;
      streetNumText = null;
      sponsorNameText = null;
      sponsorAddressText = null;
      sourceOfIncomeText = null;
      salaryRangeText = null;
      qidNumberText = null;
      employerCategoryKeyEmpty = false;
      occupationKeyEmpty = false;
      titleText = null;
      sponsorNameHint = null;
      sponsorAddressHint = null;
      walletTypeText = null;
    }
    boolean editable;
    // 0x5400000000 holds bits 34, 36 and 38, so isEditable is read and registered under id 15 only
    // when at least one of the three selections has a key that is not empty; a null key counts as
    // not empty. For example, with a non-empty occupation key and the other two keys empty, bit 34
    // is set and the read happens. With all three keys empty, editable stays false, and each
    // chevron still shows because its key is empty.
    if ((dirtyFlags & 0x5400000000L) != 0L) {
      androidx.lifecycle.LiveData liveData;
      if (viewModel != null) {
        liveData = viewModel.getIsEditable();
      } else {
        liveData = null;
      }
      updateLiveDataRegistration(15, liveData);
      editable = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
    } else {
      editable = false;
    }
    // the chevron shows when the selection key is empty or the field is editable
    long occupationIconFlags = dirtyFlags & 0xc0c000L;
    Drawable occupationIcon;
    // Depends on occupationKeyEmpty and editable from above, so it must come after the key checks
    // and the isEditable read. Bit 29 or 28 marks the choice in the local copy only.
    if (occupationIconFlags != 0L) {
      boolean showChevron;
      if (occupationKeyEmpty) {
        showChevron = true;
      } else {
        showChevron = editable;
      }
      if (occupationIconFlags != 0L) {
        dirtyFlags |= showChevron ? 536870912L : 268435456L;
      }
      if (showChevron) {
        occupationIcon = UiBindingHelper.getDrawableCompat(textLayoutOccupation.getContext(), R.drawable.ic_chevron_down);
      } else {
        occupationIcon = null;
      }
    } else {
      occupationIcon = null;
    }
    long salaryRangeIconFlags = dirtyFlags & 0xe08000L;
    Drawable salaryRangeIcon;
    // Applies the same rule as the occupation chevron to the salary range key. Bit 27 or 26 marks
    // the choice, and the icon is drawn from the salary range layout's context.
    if (salaryRangeIconFlags != 0L) {
      boolean showChevron;
      if (salaryRangeKeyEmpty) {
        showChevron = true;
      } else {
        showChevron = editable;
      }
      if (salaryRangeIconFlags != 0L) {
        dirtyFlags |= showChevron ? 134217728L : 67108864L;
      }
      if (showChevron) {
        salaryRangeIcon = UiBindingHelper.getDrawableCompat(textLayoutSalaryRange.getContext(), R.drawable.ic_chevron_down);
      } else {
        salaryRangeIcon = null;
      }
    } else {
      salaryRangeIcon = null;
    }
    long employerCategoryIconFlags = dirtyFlags & 0xc08200L;
    Drawable employerCategoryIcon;
    if (employerCategoryIconFlags != 0L) {
      // Overwrites editable itself with true when the key is empty. This block must therefore stay
      // after the occupation and salary range blocks, which need the value as read. Bit 31 or 30
      // marks the outcome.
      if (employerCategoryKeyEmpty) {
        editable = true;
      }
      if (employerCategoryIconFlags != 0L) {
        dirtyFlags |= editable ? 2147483648L : 1073741824L;
      }
      if (editable) {
        employerCategoryIcon = UiBindingHelper.getDrawableCompat(textLayoutEmployerCategory.getContext(), R.drawable.ic_chevron_down);
      } else {
        employerCategoryIcon = null;
      }
    } else {
      employerCategoryIcon = null;
    }
    // Only the full refresh attaches the click callbacks and text watchers and sets the note; bit
    // 22 from setViewModel does not. The click callbacks reach whichever model is current through
    // onItemClick's read of mViewModel.
    if ((dirtyFlags & 0x800000L) != 0L) {
      UiBindingHelper.setDebouncedClickListener(etCity, cityClickCallback);
      TextViewBindingAdapter.setTextWatcher(etEmail, null, emailTextListener);
      UiBindingHelper.setDebouncedClickListener(etEmployerCategory, employerCategoryClickCallback);
      UiBindingHelper.setDebouncedClickListener(etGender, genderClickCallback);
      TextViewBindingAdapter.setTextWatcher(etHouseNum, null, houseNumTextListener);
      TextViewBindingAdapter.setTextWatcher(etJobTitle, null, jobTitleTextListener);
      UiBindingHelper.setDebouncedClickListener(etOccupation, occupationClickCallback);
      TextViewBindingAdapter.setTextWatcher(etPlaceOfBirth, null, placeOfBirthTextListener);
      UiBindingHelper.setDebouncedClickListener(etSalaryRange, salaryRangeClickCallback);
      UiBindingHelper.setDebouncedClickListener(etSourceOfIncome, sourceOfIncomeClickCallback);
      TextViewBindingAdapter.setTextWatcher(etSponsorAddress, null, sponsorAddressTextListener);
      TextViewBindingAdapter.setTextWatcher(etSponsorName, null, sponsorNameTextListener);
      TextViewBindingAdapter.setTextWatcher(etStreetNum, null, streetNumTextListener);
      TextView noteView = tvProfileViewNote;
      // The note string comes from the note view's own resources and passes through toHtmlSpanned
      // before it is set.
      TextViewBindingAdapter.setText(noteView, CommonUtils.toHtmlSpanned(noteView.getResources().getString(R.string.profile_view_note)));
    }
    // Each write uses the same mask as the block that computed its value, so a view is written
    // only in a pass that computed a value for it. TextViewBindingAdapter.setText leaves a view
    // unchanged when its text already matches.
    if ((dirtyFlags & 0xc00400L) != 0L) {
      TextViewBindingAdapter.setText(etCity, cityText);
    }
    if ((dirtyFlags & 0xc02000L) != 0L) {
      TextViewBindingAdapter.setText(etEmail, emailText);
    }
    if ((dirtyFlags & 0xc00200L) != 0L) {
      TextViewBindingAdapter.setText(etEmployerCategory, employerCategoryText);
    }
    if ((dirtyFlags & 0xc00040L) != 0L) {
      TextViewBindingAdapter.setText(etFirstName, firstNameText);
    }
    if ((dirtyFlags & 0xc10000L) != 0L) {
      TextViewBindingAdapter.setText(etGender, genderText);
    }
    if ((0xc80000L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(etHouseNum, houseNumText);
    }
    if ((dirtyFlags & 0xc00008L) != 0L) {
      TextViewBindingAdapter.setText(etJobTitle, jobTitleText);
    }
    if ((dirtyFlags & 0xc00004L) != 0L) {
      TextViewBindingAdapter.setText(etLastName, lastNameText);
    }
    if ((dirtyFlags & 0xc00002L) != 0L) {
      // Writes the Bidi-wrapped text, not the raw LiveData value, into the mobile number field.
      TextViewBindingAdapter.setText(etMobileNum, mobileNumText);
    }
    if ((dirtyFlags & 0xc04000L) != 0L) {
      TextViewBindingAdapter.setText(etOccupation, occupationText);
    }
    if ((dirtyFlags & 0xc00100L) != 0L) {
      TextViewBindingAdapter.setText(etPlaceOfBirth, placeOfBirthText);
    }
    if ((dirtyFlags & 0xc00020L) != 0L) {
      TextViewBindingAdapter.setText(etQidNumber, qidNumberText);
    }
    // The salary range text is written under 0xe00000 (bits 21 to 23), not under the icon mask, so
    // a change in editability alone updates only its end icon.
    if ((0xe00000L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(etSalaryRange, salaryRangeText);
    }
    if ((dirtyFlags & 0xc01000L) != 0L) {
      TextViewBindingAdapter.setText(etSourceOfIncome, sourceOfIncomeText);
    }
    if ((0xc40000L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(etSponsorAddress, sponsorAddressText);
    }
    if ((0xd00000L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(etSponsorName, sponsorNameText);
    }
    if ((dirtyFlags & 0xc00800L) != 0L) {
      TextViewBindingAdapter.setText(etStreetNum, streetNumText);
    }
    if ((dirtyFlags & 0xc00080L) != 0L) {
      TextViewBindingAdapter.setText(etWalletType, walletTypeText);
    }
    // The end icon writes use the key-check masks that include bit 15. When the chevron is hidden,
    // a null drawable is passed.
    if ((dirtyFlags & 0xc08200L) != 0L) {
      textLayoutEmployerCategory.setEndIconDrawable(employerCategoryIcon);
    }
    if ((dirtyFlags & 0xc0c000L) != 0L) {
      textLayoutOccupation.setEndIconDrawable(occupationIcon);
    }
    if ((dirtyFlags & 0xe08000L) != 0L) {
      textLayoutSalaryRange.setEndIconDrawable(salaryRangeIcon);
    }
    // Both hints are set together under the sponsor mask, so they always show matching sponsor or
    // employer wording.
    if ((dirtyFlags & 0xc00010L) != 0L) {
      textLayoutSponsorAddress.setHint(sponsorAddressHint);
      textLayoutSponsorName.setHint(sponsorNameHint);
    }
    if ((0xc20000L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(tvHeaderSubtitle, subtitleText);
    }
    // Puts the title text into tvHeaderTitle whenever bit 0, 22 or 23 was set.
    if ((dirtyFlags & 0xc00001L) != 0L) {
      TextViewBindingAdapter.setText(tvHeaderTitle, titleText);
    }
  }

  /**
   * Handles local field 16. Bit 16 refreshes the gender text, taken from the selection's value.
   */
  public final boolean onChangeGender(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 19. Bit 19 refreshes the house number text under 0xc80000.
   */
  public final boolean onChangeHouseNum(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x80000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 4. Bit 4 recomputes only the two sponsor-dependent hints, not any field
   * text.
   */
  public final boolean onChangeIsSponsor(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 3. Bit 3 refreshes the job title text.
   */
  public final boolean onChangeJobTitle(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 2. Bit 2 refreshes the last name text.
   */
  public final boolean onChangeLastName(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 1. Bit 1 reruns the display conversion and Bidi wrapping of the mobile
   * number.
   */
  public final boolean onChangeMobileNum(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 0. Bit 0 re-reads the nested title LiveData and refreshes the header
   * title.
   */
  public final boolean onChangeTitle(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
}
