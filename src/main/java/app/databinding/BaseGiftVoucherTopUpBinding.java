/*
 * Holds the views of the gift-voucher recipient screen for a concrete binding to fill and bind.
 * The constructor passes the root up to ViewDataBinding and stores each view argument in its own
 * field. It then points a second set of alias fields at several of those same objects, so code
 * reading either name reaches one widget. The view model lives in a protected field: the
 * subclass's setViewModel supplies it and getViewModel reads it back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.haipq.android.flagkit.FlagImageView;

import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel;
import qa.ooredoo.omm.ui.util.skeletonview.SkeletonConstraintLayout;

/**
 * The gift-voucher "whom to gift" screen's binding type: the product card (logo, title, amount,
 * operator, description), the self / friend choice, the friend's name, number and country flag, the
 * message with its character count, and the buy button. GiftVoucherTopUpBinding is the class made
 * for it. The screen reads some views under their layout ids' names; those fields hold the same
 * views.
 */
public abstract class BaseGiftVoucherTopUpBinding extends androidx.databinding.ViewDataBinding {
    public final ImageButton btnBuyVoucher;
    public final ConstraintLayout friendsLayout;
    public final TextInputEditText messageEdit;
    public final TextInputEditText theirFriendEditName;
    public final TextInputEditText theirFriendEditNumber;
    public final FlagImageView theirFriendFlag;
    public final ShapeableImageView themeImage;
    public final MaterialRadioButton theyFriendRadio;
    public final MaterialRadioButton yourSelfRadio;
    public final RadioGroup rdbGroup;
    public final SkeletonConstraintLayout skeletonConsLayout;
    public final TextInputLayout tilFriendsMobile;
    public final TextInputLayout tilFriendsName;
    public final TextInputLayout tilMsg;
    public final TextView selectedCountry;
    public final TextView tvBuyAgain;
    public final TextView tvTopUpProductAmount;
    public final TextView tvTopUpProductAmountDesc;
    public final TextView tvTopUpProductDesc;
    public final TextView tvTopUpProductOptName;
    public final TextView txtCharacter;
    public final TextView txtProductTitle;

    // The same views under the names the screen and its listeners read.
    public final MaterialRadioButton selfRadio;
    public final MaterialRadioButton friendRadio;
    public final RadioGroup radioGroup;
    public final ConstraintLayout recipientFieldsGroup;
    /**
     * nameInput and etFriendsName hold the same name field, as do the mobile and message pairs
     * below. Text or an error set through one name appears on the other because it is one widget.
     */
    public final TextInputEditText nameInput;
    public final TextInputEditText etFriendsName;
    public final TextInputEditText mobileInput;
    public final TextInputEditText etFriendsMobile;
    public final TextInputEditText messageInput;
    public final TextInputEditText edtMsg;
    /**
     * These three layout aliases are the tilFriendsName, tilFriendsMobile and tilMsg objects, not
     * copies, so hint and error changes are shared.
     */
    public final TextInputLayout nameLayout;
    public final TextInputLayout mobileLayout;
    public final TextInputLayout messageLayout;
    /** The edit link (shown outside the buy-again flow), which the screen reads as tvEdit. */
    public final TextView tvEdit;

    /**
     * Null until a subclass's setViewModel stores a model here; getViewModel reads this field
     * directly.
     */
    protected GiftVouchersViewModel viewModel;

    protected BaseGiftVoucherTopUpBinding(Object bindingComponent, View root, ImageButton btnBuyVoucher,
            ConstraintLayout friendsLayout, TextInputEditText messageEdit, TextInputEditText theirFriendEditName,
            TextInputEditText theirFriendEditNumber, FlagImageView theirFriendFlag, ShapeableImageView themeImage,
            MaterialRadioButton theyFriendRadio, MaterialRadioButton yourSelfRadio, RadioGroup rdbGroup,
            SkeletonConstraintLayout skeletonConsLayout, TextInputLayout tilFriendsMobile,
            TextInputLayout tilFriendsName, TextInputLayout tilMsg, TextView selectedCountry, TextView tvBuyAgain,
            TextView tvTopUpProductAmount, TextView tvTopUpProductAmountDesc, TextView tvTopUpProductDesc,
            TextView tvTopUpProductOptName, TextView txtCharacter, TextView txtProductTitle) {
        super(root, 3, bindingComponent);
        // The primary fields keep the views in the constructor's parameter order. Several share a
        // type (TextInputEditText, TextView), so swapped arguments would compile and still bind
        // the wrong widget.
        this.btnBuyVoucher = btnBuyVoucher;
        this.friendsLayout = friendsLayout;
        this.messageEdit = messageEdit;
        this.theirFriendEditName = theirFriendEditName;
        this.theirFriendEditNumber = theirFriendEditNumber;
        this.theirFriendFlag = theirFriendFlag;
        this.themeImage = themeImage;
        this.theyFriendRadio = theyFriendRadio;
        this.yourSelfRadio = yourSelfRadio;
        this.rdbGroup = rdbGroup;
        this.skeletonConsLayout = skeletonConsLayout;
        this.tilFriendsMobile = tilFriendsMobile;
        this.tilFriendsName = tilFriendsName;
        this.tilMsg = tilMsg;
        this.selectedCountry = selectedCountry;
        this.tvBuyAgain = tvBuyAgain;
        this.tvTopUpProductAmount = tvTopUpProductAmount;
        this.tvTopUpProductAmountDesc = tvTopUpProductAmountDesc;
        this.tvTopUpProductDesc = tvTopUpProductDesc;
        this.tvTopUpProductOptName = tvTopUpProductOptName;
        this.txtCharacter = txtCharacter;
        this.txtProductTitle = txtProductTitle;
        // The aliases are filled from the same constructor arguments as the primary fields. Every
        // one is final, so a new alias field must be assigned here or the class will not compile.
        this.selfRadio = yourSelfRadio;
        this.friendRadio = theyFriendRadio;
        this.radioGroup = rdbGroup;
        this.recipientFieldsGroup = friendsLayout;
        this.nameInput = theirFriendEditName;
        this.etFriendsName = theirFriendEditName;
        this.mobileInput = theirFriendEditNumber;
        this.etFriendsMobile = theirFriendEditNumber;
        this.messageInput = messageEdit;
        this.edtMsg = messageEdit;
        this.nameLayout = tilFriendsName;
        this.mobileLayout = tilFriendsMobile;
        this.messageLayout = tilMsg;
        // tvEdit gets the buy-again view, so the edit link and tvBuyAgain are one TextView; hiding
        // one hides the other.
        this.tvEdit = tvBuyAgain;
    }

    /**
     * Returns whatever the last setViewModel left in the field, or null if none was stored.
     */
    public GiftVouchersViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implementations should store the model in viewModel, since getViewModel returns only that
     * field. One that skips it leaves the getter returning the old value.
     */
    public abstract void setViewModel(GiftVouchersViewModel viewModel);
}
