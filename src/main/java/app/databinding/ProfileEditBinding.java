/*
 * Holds the views of the profile edit form and its view model. The constructor takes 39 views and
 * stores each one in the public final field of the same name. Two getters expose the tooltip image
 * and the footer text under the screen's names, and getViewModel returns whatever a subclass's
 * setViewModel left in mViewModel. Long runs of parameters share a type, so a caller that swaps
 * two arguments still compiles and silently gives a field the wrong view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.viewprofile.ProfileViewModel;

abstract public class ProfileEditBinding extends androidx.databinding.ViewDataBinding {

    /**
     * There are eighteen input fields. The first fourteen each have a matching TextInputLayout
     * below, while birth place, referee, spouse name and note have none.
     */
    public final TextInputEditText inputFirstName;
    public final TextInputEditText inputLastName;
    public final TextInputEditText inputMiddleName;
    public final TextInputEditText inputNationality;
    public final TextInputEditText inputIdNumber;
    public final TextInputEditText inputPhone;
    public final TextInputEditText inputEmail;
    public final TextInputEditText inputAddress;
    public final TextInputEditText inputCity;
    public final TextInputEditText inputPostalCode;
    public final TextInputEditText inputCountry;
    public final TextInputEditText inputOccupation;
    public final TextInputEditText inputEmployer;
    public final TextInputEditText inputIncome;
    public final TextInputEditText inputBirthPlace;
    public final TextInputEditText inputReferee;
    public final TextInputEditText inputSpouseName;
    public final TextInputEditText inputNote;
    /**
     * A ConstraintLayout Group, whose visibility setting is applied to every view it references.
     */
    public final Group groupOptional;
    /**
     * Also returned by getIvLimitTooltip, so both names reach one ImageView.
     */
    public final ImageView imageAvatar;
    /**
     * Wrappers for the first fourteen inputs, listed in the same order as those inputs.
     */
    public final TextInputLayout layoutFirstName;
    public final TextInputLayout layoutLastName;
    public final TextInputLayout layoutMiddleName;
    public final TextInputLayout layoutNationality;
    public final TextInputLayout layoutIdNumber;
    public final TextInputLayout layoutPhone;
    public final TextInputLayout layoutEmail;
    public final TextInputLayout layoutAddress;
    public final TextInputLayout layoutCity;
    public final TextInputLayout layoutPostalCode;
    public final TextInputLayout layoutCountry;
    public final TextInputLayout layoutOccupation;
    public final TextInputLayout layoutEmployer;
    public final TextInputLayout layoutIncome;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView errorView;
    /**
     * Also returned by getTvUpgradeFullWallet.
     */
    public final TextView footerView;
    /**
     * Null until a subclass's setViewModel stores a value; nothing in this class assigns it.
     */
    public ProfileViewModel mViewModel;
    /**
     * Parameters arrive in field order: 18 inputs, the group, the avatar, 14 layouts, the toolbar
     * and four text views. For example, the 21st argument lands in layoutFirstName.
     */
    public ProfileEditBinding(Object _bindingComponent, View _root, TextInputEditText inputFirstName
        , TextInputEditText inputLastName
        , TextInputEditText inputMiddleName
        , TextInputEditText inputNationality
        , TextInputEditText inputIdNumber
        , TextInputEditText inputPhone
        , TextInputEditText inputEmail
        , TextInputEditText inputAddress
        , TextInputEditText inputCity
        , TextInputEditText inputPostalCode
        , TextInputEditText inputCountry
        , TextInputEditText inputOccupation
        , TextInputEditText inputEmployer
        , TextInputEditText inputIncome
        , TextInputEditText inputBirthPlace
        , TextInputEditText inputReferee
        , TextInputEditText inputSpouseName
        , TextInputEditText inputNote
        , Group groupOptional
        , ImageView imageAvatar
        , TextInputLayout layoutFirstName
        , TextInputLayout layoutLastName
        , TextInputLayout layoutMiddleName
        , TextInputLayout layoutNationality
        , TextInputLayout layoutIdNumber
        , TextInputLayout layoutPhone
        , TextInputLayout layoutEmail
        , TextInputLayout layoutAddress
        , TextInputLayout layoutCity
        , TextInputLayout layoutPostalCode
        , TextInputLayout layoutCountry
        , TextInputLayout layoutOccupation
        , TextInputLayout layoutEmployer
        , TextInputLayout layoutIncome
        , Toolbar toolbar
        , TextView titleView
        , TextView subtitleView
        , TextView errorView
        , TextView footerView
) {
        super(_root, 22, _bindingComponent);
        // Each assignment copies only the reference, so every field and the view passed in for it
        // are the same object for the binding's whole life.
        this.inputFirstName = inputFirstName;
        this.inputLastName = inputLastName;
        this.inputMiddleName = inputMiddleName;
        this.inputNationality = inputNationality;
        this.inputIdNumber = inputIdNumber;
        this.inputPhone = inputPhone;
        this.inputEmail = inputEmail;
        this.inputAddress = inputAddress;
        this.inputCity = inputCity;
        this.inputPostalCode = inputPostalCode;
        this.inputCountry = inputCountry;
        this.inputOccupation = inputOccupation;
        this.inputEmployer = inputEmployer;
        this.inputIncome = inputIncome;
        this.inputBirthPlace = inputBirthPlace;
        this.inputReferee = inputReferee;
        this.inputSpouseName = inputSpouseName;
        this.inputNote = inputNote;
        this.groupOptional = groupOptional;
        this.imageAvatar = imageAvatar;
        this.layoutFirstName = layoutFirstName;
        this.layoutLastName = layoutLastName;
        this.layoutMiddleName = layoutMiddleName;
        this.layoutNationality = layoutNationality;
        this.layoutIdNumber = layoutIdNumber;
        this.layoutPhone = layoutPhone;
        this.layoutEmail = layoutEmail;
        this.layoutAddress = layoutAddress;
        this.layoutCity = layoutCity;
        this.layoutPostalCode = layoutPostalCode;
        this.layoutCountry = layoutCountry;
        this.layoutOccupation = layoutOccupation;
        this.layoutEmployer = layoutEmployer;
        this.layoutIncome = layoutIncome;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.errorView = errorView;
        this.footerView = footerView;
    }
    /**
     * Implemented by a concrete subclass; this class only reads back the mViewModel field that the
     * implementation is expected to fill.
     */
    public abstract void setViewModel(ProfileViewModel viewModel);

    // The name the screen reads the view model by.
    public ProfileViewModel getViewModel() {
        return mViewModel;
    }

    // The names the screen reads the limit tooltip (iv_limit_tooltip) and the upgrade text
    // (tv_upgrade_full_wallet) by; the concrete binding passes them as imageAvatar and footerView.
    public ImageView getIvLimitTooltip() {
        // The same object as the imageAvatar field; no lookup by id happens.
        return imageAvatar;
    }

    public TextView getTvUpgradeFullWallet() {
        // The same object as the footerView field.
        return footerView;
    }

}
