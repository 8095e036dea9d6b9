/*
 * Binds a GiftVouchersViewModel to a 42-slot layout. Product, voucher and recipient data are read
 * from the static GiftVoucherStateHolder.giftVoucherModel whenever a view model is set, so the
 * holder must be filled before setViewModel or invalidateAll for its values to show. A later
 * change to the holder is picked up only on the next pass that sets bit 1 or 4. A separate path,
 * driven by bit 2 together with the full-rebind bit, keeps the remaining-character count for the
 * message field current. Branch bits from 0x8 upward are added inside executeBindings, and some of
 * them decide which optional values get computed.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.haipq.android.flagkit.FlagImageView;

import app.giftvoucher.GiftVoucherModel;
import app.giftvoucher.GiftVoucherStateHolder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.GiftVoucherProduct;
import qa.ooredoo.omm.data.model.responsemodel.GiftVouchers;
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel;
import qa.ooredoo.omm.ui.internationalpayments.fragment.DispatchingListener;
import qa.ooredoo.omm.ui.util.skeletonview.SkeletonConstraintLayout;

public final class GiftVoucherTopUpBinding extends BaseGiftVoucherTopUpBinding {

    /**
     * Id-mapped slots 16 to 41; the views the expressions touch sit in slots 1 to 15, with the
     * root at 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // listeners
    public final DispatchingListener messageEditandroidTextAttrChanged = new DispatchingListener(21, this);

    // bit 1: view model changed, bit 2: message text changed, bit 4: full rebind requested
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ll_header, 16);
        sViewsWithIds.put(R.id.gift_view1, 17);
        sViewsWithIds.put(R.id.nsv_select_opt, 18);
        sViewsWithIds.put(R.id.cl_top_up_review, 19);
        sViewsWithIds.put(R.id.iv_card, 20);
        sViewsWithIds.put(R.id.view, 21);
        sViewsWithIds.put(R.id.ll_card, 22);
        sViewsWithIds.put(R.id.mcv_card, 23);
        sViewsWithIds.put(R.id.skeletonConsLayout, 24);
        sViewsWithIds.put(R.id.cl_topup_product_data, 25);
        sViewsWithIds.put(R.id.tv_topup_product_currency, 26);
        sViewsWithIds.put(R.id.lbl_title, 27);
        sViewsWithIds.put(R.id.lbl_sub_title, 28);
        sViewsWithIds.put(R.id.rdb_group, 29);
        sViewsWithIds.put(R.id.divider_one, 30);
        sViewsWithIds.put(R.id.gray_view, 31);
        sViewsWithIds.put(R.id.divider_two, 32);
        sViewsWithIds.put(R.id.ll_msg, 33);
        sViewsWithIds.put(R.id.til_msg, 34);
        sViewsWithIds.put(R.id.edt_msg, 35);
        sViewsWithIds.put(R.id.view1, 36);
        sViewsWithIds.put(R.id.til_friends_name, 37);
        sViewsWithIds.put(R.id.view2, 38);
        sViewsWithIds.put(R.id.til_friends_mobile, 39);
        sViewsWithIds.put(R.id.view3, 40);
        sViewsWithIds.put(R.id.btn_buy_voucher, 41);
    }

    public GiftVoucherTopUpBinding(View root) {
        // Forty-two slots in total, matching the highest mapped index, 41.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 42, null, sViewsWithIds));
    }

    private GiftVoucherTopUpBinding(View root, Object[] bindings) {
        super(null, root
                , (ImageButton) bindings[41]
                , (ConstraintLayout) bindings[12]
                , (TextInputEditText) bindings[35]
                , (TextInputEditText) bindings[15]
                , (TextInputEditText) bindings[14]
                , (FlagImageView) bindings[8]
                , (ShapeableImageView) bindings[4]
                , (MaterialRadioButton) bindings[10]
                , (MaterialRadioButton) bindings[11]
                , (RadioGroup) bindings[29]
                , (SkeletonConstraintLayout) bindings[24]
                , (TextInputLayout) bindings[39]
                , (TextInputLayout) bindings[37]
                , (TextInputLayout) bindings[34]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[13]
                , (TextView) bindings[2]
        );
        // Tags are cleared on the fifteen expression-bound views and on the root before setRootTag
        // links the root to this binding.
        this.friendsLayout.setTag(null);
        this.theirFriendEditNumber.setTag(null);
        this.theirFriendEditName.setTag(null);
        this.theirFriendFlag.setTag(null);
        this.themeImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.yourSelfRadio.setTag(null);
        this.theyFriendRadio.setTag(null);
        this.selectedCountry.setTag(null);
        this.tvBuyAgain.setTag(null);
        this.tvTopUpProductAmount.setTag(null);
        this.tvTopUpProductAmountDesc.setTag(null);
        this.tvTopUpProductDesc.setTag(null);
        this.tvTopUpProductOptName.setTag(null);
        this.txtCharacter.setTag(null);
        this.txtProductTitle.setTag(null);
        setRootTag(root);
        // Sets bit 4 so the first bind attaches the text watcher and fills every view.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value means a bind is owed; this read shares the lock with every writer.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // Public for the message field's change listener (DispatchingListener kind 21), which asks for the rebind.
    @Override
    public final void requestRebind() {
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // Always false: the binding registers no observed fields, so neither the static holder nor
        // the view model's own data triggers a rebind by itself.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 10 sets the view model; any other id returns false.
        if (10 == variableId) {
            setViewModel((GiftVouchersViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(GiftVouchersViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so bits set while this pass runs are
            // kept for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GiftVouchersViewModel viewModel = this.viewModel;

        // remaining characters of the 100 allowed in the message
        String remainingCharsText;
        // Bit 2 or 4 triggers the recount; bit 1 alone leaves the counter as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            // The count reads the field's live text rather than any view-model value.
            Editable messageEditable = messageEdit.getText();
            String message;
            if (messageEditable != null) {
                message = messageEditable.toString();
            } else {
                message = null;
            }
            // Example: a 14-character message gives 100 - 14 = 86, and an empty or null text gives
            // 100. A 105-character text gives -5, as no bound is applied to the result.
            int remainingChars = 100 - (message != null ? message.length() : 0);
            remainingCharsText = String.format(txtCharacter.getResources().getString(R.string.txt_characters_remaining), Integer.valueOf(remainingChars));
        } else {
            remainingCharsText = null;
        }

        long viewModelDirty = dirtyFlags & 0x5L;
        int buyAgainVisibility;
        boolean hasProductName;
        boolean hasSenderValue;
        boolean hasOperatorName;
        boolean hasCountryName;
        String logosURL;
        String operatorName;
        boolean giftAFriend;
        boolean giftYourself;
        String senderValue;
        boolean hasDescription;
        String productName;
        String countryName;
        GiftVouchers giftVouchers;
        int friendsVisibility;
        boolean hasCountryCode;
        String description;
        String countryCode;
        if (viewModelDirty != 0) {
            GiftVoucherModel giftVoucherModel;
            // With no view model, the holder is not read and every value below falls back to null
            // or false.
            if (viewModel != null) {
                giftVoucherModel = GiftVoucherStateHolder.giftVoucherModel;
            } else {
                giftVoucherModel = null;
            }
            GiftVoucherProduct giftVoucherProduct;
            boolean isBuyAgainFlow;
            if (giftVoucherModel != null) {
                giftVoucherProduct = giftVoucherModel.getGiftVoucherProduct();
                isBuyAgainFlow = giftVoucherModel.isBuyAgainFlow();
                giftVouchers = giftVoucherModel.getGiftVoucher();
            } else {
                giftVoucherProduct = null;
                giftVouchers = null;
                isBuyAgainFlow = false;
            }
            if (viewModelDirty != 0) {
                // Bit 0x4000 marks the buy-again flow and 0x2000 the normal one.
                dirtyFlags |= isBuyAgainFlow ? 0x4000L : 0x2000L;
            }
            if (giftVoucherProduct != null) {
                productName = giftVoucherProduct.getProductName();
                description = giftVoucherProduct.getDescription();
                senderValue = giftVoucherProduct.getSenderValue();
            } else {
                senderValue = null;
                productName = null;
                description = null;
            }
            // tvBuyAgain is GONE in the buy-again flow and VISIBLE otherwise, including when no
            // model is held.
            buyAgainVisibility = isBuyAgainFlow ? View.GONE : View.VISIBLE;
            Boolean giftAFriendValue;
            if (giftVouchers != null) {
                countryCode = giftVouchers.getCountryCode();
                giftAFriendValue = giftVouchers.getGiftAFriend();
                operatorName = giftVouchers.getOperatorName();
                logosURL = giftVouchers.getLogosURL();
                countryName = giftVouchers.getCountryName();
            } else {
                countryCode = null;
                giftAFriendValue = null;
                operatorName = null;
                logosURL = null;
                countryName = null;
            }
            hasProductName = CommonUtils.isNotEmpty(productName);
            hasDescription = CommonUtils.isNotEmpty(description);
            hasSenderValue = CommonUtils.isNotEmpty(senderValue);
            hasCountryCode = CommonUtils.isNotEmpty(countryCode);
            // safeUnbox turns a missing giftAFriend flag into false, so an unset value shows the
            // gift-to-yourself choice.
            giftAFriend = androidx.databinding.ViewDataBinding.safeUnbox(giftAFriendValue);
            hasOperatorName = CommonUtils.isNotEmpty(operatorName);
            hasCountryName = CommonUtils.isNotEmpty(countryName);
            // Each presence check records one of two bits. 0x100, 0x400 and 0x10000 are read back
            // below to decide whether the sender value is formatted and whether the friend's name
            // and number are fetched.
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= hasProductName ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= hasDescription ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasSenderValue) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= hasCountryCode ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // Example: giftAFriend true adds 0x11400, which contains 0x400 and 0x10000, so the
                // friend's name is read and the recipient number is formatted; false adds 0x8A00,
                // which holds neither.
                dirtyFlags |= giftAFriend ? 0x11400L : 0x8A00L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= hasOperatorName ? 0x400000L : 0x200000L;
            }
            // The friends section shows only when giftAFriend is true, and the two radio values
            // are always opposite.
            friendsVisibility = giftAFriend ? View.VISIBLE : View.GONE;
            dirtyFlags = (dirtyFlags & 0x5L) != 0 ? dirtyFlags | (hasCountryName ? 0x100000L : 0x80000L) : dirtyFlags;
            giftYourself = !giftAFriend;
        } else {
            senderValue = null;
            hasDescription = false;
            giftAFriend = false;
            giftYourself = false;
            friendsVisibility = 0;
            buyAgainVisibility = 0;
            giftVouchers = null;
            logosURL = null;
            productName = null;
            hasCountryCode = false;
            description = null;
            countryCode = null;
            operatorName = null;
            hasProductName = false;
            countryName = null;
            hasSenderValue = false;
            hasOperatorName = false;
            hasCountryName = false;
        }

        long bindDirty = dirtyFlags & 0x5L;
        String shownOperatorName;
        String shownCountryName;
        if (bindDirty != 0) {
            // Description, country code and product name are overwritten in place with "" when
            // absent, so each view and the flag helper get "" rather than null.
            if (!hasDescription) {
                description = "";
            }
            if (!hasCountryCode) {
                countryCode = "";
            }
            if (!hasProductName) {
                productName = "";
            }
            // Operator and country names use separate variables for the same blanking.
            shownOperatorName = !hasOperatorName ? "" : operatorName;
            shownCountryName = !hasCountryName ? "" : countryName;
        } else {
            description = null;
            countryCode = null;
            productName = null;
            shownOperatorName = null;
            shownCountryName = null;
        }
        // The friend's name is read only with bit 0x400, which is set for a gift to a friend;
        // otherwise it stays null and becomes "" just below.
        String friendName = (dirtyFlags & 0x400L) != 0 && giftVouchers != null ? giftVouchers.getFriendName() : null;
        // The sender value is formatted only when present (bit 0x100); an absent one ends as "".
        String formattedSenderValue = (dirtyFlags & 0x100L) != 0 ? CommonUtils.formatAmount(senderValue) : null;
        String recipientNumber = (dirtyFlags & 0x10000L) != 0
                ? CommonUtils.formatPhoneNumber(giftVouchers != null ? giftVouchers.getRecepientNumber() : null)
                : null;
        if (bindDirty != 0) {
            if (!hasSenderValue) {
                formattedSenderValue = "";
            }
            // For a gift to yourself, name and number are blanked even though the friends section
            // is hidden, so no earlier recipient stays in those fields.
            if (!giftAFriend) {
                friendName = "";
            }
            if (!giftAFriend) {
                recipientNumber = "";
            }
        } else {
            formattedSenderValue = null;
            recipientNumber = null;
            friendName = null;
        }
        if (bindDirty != 0) {
            // Every view driven by the view model is written on each pass with bit 1 or 4, whether
            // or not its value changed.
            this.friendsLayout.setVisibility(friendsVisibility);
            TextViewBindingAdapter.setText(this.theirFriendEditNumber, recipientNumber);
            TextViewBindingAdapter.setText(this.theirFriendEditName, friendName);
            UiBindingHelper.setCountryFlag(this.theirFriendFlag, countryCode);
            UiBindingHelper.loadImageWithSkeleton(this.themeImage, logosURL, this.skeletonConsLayout);
            CompoundButton yourSelfRadio = this.yourSelfRadio;
            // Each radio is written only when its current state differs from the bound value.
            if (yourSelfRadio.isChecked() != giftYourself) {
                yourSelfRadio.setChecked(giftYourself);
            }
            CompoundButton theyFriendRadio = this.theyFriendRadio;
            if (theyFriendRadio.isChecked() != giftAFriend) {
                theyFriendRadio.setChecked(giftAFriend);
            }
            TextViewBindingAdapter.setText(this.selectedCountry, shownCountryName);
            this.tvBuyAgain.setVisibility(buyAgainVisibility);
            TextViewBindingAdapter.setText(this.tvTopUpProductAmount, formattedSenderValue);
            TextViewBindingAdapter.setText(this.tvTopUpProductAmountDesc, description);
            // productName feeds both tvTopUpProductDesc and txtProductTitle, so the two always
            // show the same text.
            TextViewBindingAdapter.setText(this.tvTopUpProductDesc, productName);
            TextViewBindingAdapter.setText(this.tvTopUpProductOptName, shownOperatorName);
            TextViewBindingAdapter.setText(this.txtProductTitle, productName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached only on a full rebind (bit 4); after that, txtCharacter is
            // refreshed whenever bit 2 or 4 is set.
            TextViewBindingAdapter.setTextWatcher(this.messageEdit, null, messageEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // This write runs on bit 2 or 4, independently of the view-model writes above.
            TextViewBindingAdapter.setText(this.txtCharacter, remainingCharsText);
        }
    }
}
