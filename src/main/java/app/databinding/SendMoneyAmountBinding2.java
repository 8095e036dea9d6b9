/*
 * Binds the international send-money amount screen to a SendMoneyInternationalPreAuthViewModel. It
 * observes five LiveData values: promo code, send limit, promo message, applied promotion and
 * whether a promo is applied. Each value has a local field id from 0 to 4 and a dirty bit of 1, 2,
 * 4, 8 or 16. Bit 32 marks a new view model and bit 64 a full invalidation. onFieldChange and
 * setViewModel only set bits. executeBindings takes and clears them under the lock, re-reads and
 * re-registers each value whose mask is hit, and writes only the views those bits touch.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.haipq.android.flagkit.FlagImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.ICBPromotion;
import qa.ooredoo.omm.ui.more.savedpaymentdetails.PaymentActionHandler;
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalPreAuthViewModel;
import qa.ooredoo.omm.ui.util.EnterAmountEditText;

public final class SendMoneyAmountBinding2 extends SendMoneyAmountBinding {
   public static final SparseIntArray viewIdIndices = new SparseIntArray();
   /**
    * The handler is built with this binding and is attached to the promo code input as its text
    * watcher callback in executeBindings.
    */
   public final PaymentActionHandler clickCallback = new PaymentActionHandler(15,this);
   /**
    * Starting at -1 sets every bit, so the binding counts as pending even before the constructor
    * calls invalidateAll.
    */
   public long dirtyFlags = -1L;
   /**
    * The Group at slot 2, kept in this class because the superclass has no field for it.
    */
   public final Group feeGroup;

   static {
      viewIdIndices.put(R.id.rl_fx_rate_block, 8);
      viewIdIndices.put(R.id.nsv_enter_amount, 9);
      viewIdIndices.put(R.id.llSendAmount, 10);
      viewIdIndices.put(R.id.edt_send_amount_layout, 11);
      viewIdIndices.put(R.id.edt_send_amount, 12);
      viewIdIndices.put(R.id.send_country_flag, 13);
      viewIdIndices.put(R.id.tv_send_country, 14);
      viewIdIndices.put(R.id.txt_send_amount_error, 15);
      viewIdIndices.put(R.id.ll_send_limit, 16);
      viewIdIndices.put(R.id.iv_limit_tooltip, 17);
      viewIdIndices.put(R.id.view1, 18);
      viewIdIndices.put(R.id.llReceiveAmount, 19);
      viewIdIndices.put(R.id.receiverHeading, 20);
      viewIdIndices.put(R.id.edt_receive_amount_layout, 21);
      viewIdIndices.put(R.id.edt_receive_amount, 22);
      viewIdIndices.put(R.id.receive_country_flag, 23);
      viewIdIndices.put(R.id.tv_receive_country, 24);
      viewIdIndices.put(R.id.view2, 25);
      viewIdIndices.put(R.id.llSenderFee, 26);
      viewIdIndices.put(R.id.txt_fee_value, 27);
      viewIdIndices.put(R.id.txt_rate_value, 28);
      viewIdIndices.put(R.id.clOffersForYou, 29);
      viewIdIndices.put(R.id.ivOffersForYou, 30);
      viewIdIndices.put(R.id.tvOffersForYou, 31);
      viewIdIndices.put(R.id.view_divider, 32);
      viewIdIndices.put(R.id.iv_promo_code, 33);
      viewIdIndices.put(R.id.tv_label_desc, 34);
      viewIdIndices.put(R.id.tv_label_desc2, 35);
      viewIdIndices.put(R.id.til_promo_code, 36);
      viewIdIndices.put(R.id.view_et_underline, 37);
      viewIdIndices.put(R.id.btn_apply, 38);
      viewIdIndices.put(R.id.mcvOfferDetails, 39);
      viewIdIndices.put(R.id.ivOfferPromoRemove, 40);
      viewIdIndices.put(R.id.tvOfferApplied, 41);
      viewIdIndices.put(R.id.ll_current_balance, 42);
      viewIdIndices.put(R.id.txt_current_balance, 43);
      viewIdIndices.put(R.id.btn_submit_amount, 44);
      viewIdIndices.put(R.id.btn_progress, 45);
   }

   public SendMoneyAmountBinding2(View view) {
      // There are 46 slots. Slots 0 to 7 are not listed in viewIdIndices; mapBindings fills them
      // from the views' binding tags. Slots 8 to 45 are the ids that viewIdIndices maps.
      this(view, ViewDataBinding.mapBindings(view, 46, null, viewIdIndices));
   }

   private SendMoneyAmountBinding2(View view, Object[] bindings) {
      // The argument order must match the superclass constructor exactly. A slot index that points
      // at a view of another type fails here with a ClassCastException.
      super((Object)null, view, (MaterialButton)bindings[38], (ImageButton)bindings[44], (CoordinatorLayout)bindings[5], (EnterAmountEditText)bindings[22], (EnterAmountEditText)bindings[12], (ConstraintLayout)bindings[0], (TextInputEditText)bindings[3], (ImageView)bindings[17], (ImageView)bindings[40], (LinearLayout)bindings[16], (FlagImageView)bindings[23], (TextView)bindings[20], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[24], (TextView)bindings[1], (TextView)bindings[4], (TextView)bindings[43], (TextView)bindings[27], (TextView)bindings[28]);
      // Views without a field in the binding; cast only to check their types.
      ProgressBar submitProgress = (ProgressBar)bindings[45];
      ConstraintLayout offersLayout = (ConstraintLayout)bindings[29];
      TextInputLayout receiveAmountLayout = (TextInputLayout)bindings[21];
      TextInputLayout sendAmountLayout = (TextInputLayout)bindings[11];
      ImageView offersImage = (ImageView)bindings[30];
      ImageView promoCodeImage = (ImageView)bindings[33];
      LinearLayout currentBalanceLayout = (LinearLayout)bindings[42];
      LinearLayout receiveAmountSection = (LinearLayout)bindings[19];
      LinearLayout sendAmountSection = (LinearLayout)bindings[10];
      LinearLayout senderFeeLayout = (LinearLayout)bindings[26];
      MaterialCardView offerDetailsCard = (MaterialCardView)bindings[39];
      NestedScrollView amountScrollView = (NestedScrollView)bindings[9];
      RelativeLayout fxRateBlock = (RelativeLayout)bindings[8];
      FlagImageView sendCountryFlag = (FlagImageView)bindings[13];
      TextInputLayout promoCodeLayout = (TextInputLayout)bindings[36];
      TextView labelDescription = (TextView)bindings[34];
      TextView labelDescription2 = (TextView)bindings[35];
      TextView offerAppliedText = (TextView)bindings[41];
      TextView offersText = (TextView)bindings[31];
      TextView sendCountryText = (TextView)bindings[14];
      TextView sendAmountErrorText = (TextView)bindings[15];
      View firstDivider = (View)bindings[18];
      View secondDivider = (View)bindings[25];
      View offersDivider = (View)bindings[32];
      View promoCodeUnderline = (View)bindings[37];
      Group group = (Group)bindings[2];
      this.feeGroup = group;
      // Clears the tags on the bound views once mapping is done, and setRootTag then stores this
      // binding on the root.
      group.setTag((Object)null);
      this.coordinatorLayout.setTag((Object)null);
      this.rootLayout.setTag((Object)null);
      this.promoCodeInput.setTag((Object)null);
      this.promoTitleText.setTag((Object)null);
      this.promoDescriptionText.setTag((Object)null);
      this.sendLimitText.setTag((Object)null);
      this.promoMessageText.setTag((Object)null);
      this.setRootTag(view);
      // The value 64 falls inside every mask that executeBindings tests, so the first pass fills
      // every view and attaches the text watcher.
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Only bit 64 is set, not all bits. It still hits every mask in executeBindings, since
         // each one includes 0x40.
         this.dirtyFlags = 64L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
      // The local field ids match the registration slots used in executeBindings: 0 is promo code,
      // 1 send limit, 2 promo message, 3 applied promotion and 4 promo applied.
      switch(localFieldId) {
      case 0: {
         androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData)object;
         return this.onPromoCodeChanged(fieldId);
      }
      case 1: {
         androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData)object;
         return this.onSendLimitChanged(fieldId);
      }
      case 2: {
         androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData)object;
         return this.onPromoMessageChanged(fieldId);
      }
      case 3: {
         androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData)object;
         return this.onAppliedPromotionChanged(fieldId);
      }
      case 4: {
         androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData)object;
         // Field id 0 is the LiveData value-change notice. Any other id leaves the flags as they
         // are.
         if (fieldId != 0) {
            return false;
         }

         synchronized(this) {
            // Bit 16 alone reruns only the visibility step, whose mask is 0x70.
            this.dirtyFlags |= 16L;
         }

         return true;
      }
      default:
         return false;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      if (10 == variableId) {
         this.setViewModel((SendMoneyInternationalPreAuthViewModel)value);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void setViewModel(SendMoneyInternationalPreAuthViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         // Bit 32 is in every read mask, so a new view model makes every LiveData be re-read and
         // re-registered.
         this.dirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(10);
      this.requestRebind();
   }

   /**
    * Sets bit 4 so the next pass re-reads the promo message. For any other field id it returns
    * false and leaves the flags unchanged.
    */
   public final boolean onPromoMessageChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Bit 1 makes the next pass re-read the promo code and rewrite the input, which is tested under
    * mask 0x61.
    */
   public final boolean onPromoCodeChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Bit 8 makes the next pass re-read the applied promotion and rewrite its title and
    * description, which is tested under mask 0x68.
    */
   public final boolean onAppliedPromotionChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Bit 2 makes the next pass rebuild the send limit label, which is tested under mask 0x62.
    */
   public final boolean onSendLimitChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         // The flags are taken and cleared under one lock. A change that arrives while the views
         // are being written therefore sets a fresh bit for the next pass instead of being lost.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      SendMoneyInternationalPreAuthViewModel viewModel = this.mViewModel;
      String sendLimitLabel;
      String promoMessage;
      String promoTitle;
      String promoDescription;
      int groupVisibility;
      String promoCode;
      int layoutVisibility;
      // The mask 0x7f covers all seven bits. With none set, every value stays null or zero and no
      // view is written.
      if ((0x7fL & flags) != 0L) {
         // The mask 0x61 is bits 1, 32 and 64: the promo code's own change, a new view model or a
         // full invalidation.
         if ((flags & 0x61L) != 0L) {
            androidx.lifecycle.LiveData promoCodeData;
            if (viewModel != null) {
               promoCodeData = viewModel.promoCode;
            } else {
               promoCodeData = null;
            }

            // Registering under slot 0 routes later value changes to onPromoCodeChanged through
            // onFieldChange. A null argument removes any earlier registration.
            this.updateLiveDataRegistration(0, promoCodeData);
            if (promoCodeData != null) {
               promoCode = (String)promoCodeData.getValue();
            } else {
               promoCode = null;
            }
         } else {
            promoCode = null;
         }

         if ((flags & 0x62L) != 0L) {
            androidx.lifecycle.LiveData sendLimitData;
            if (viewModel != null) {
               sendLimitData = viewModel.sendLimit;
            } else {
               sendLimitData = null;
            }

            this.updateLiveDataRegistration(1, sendLimitData);
            String sendLimit = sendLimitData != null ? (String)sendLimitData.getValue() : null;
            // The label is built from the txt_send_limit string resource with the limit as its
            // argument, even when the limit is null.
            sendLimitLabel = String.format(this.sendLimitText.getResources().getString(R.string.txt_send_limit), sendLimit);
         } else {
            sendLimitLabel = null;
         }

         if ((flags & 0x64L) != 0L) {
            androidx.lifecycle.LiveData promoMessageData;
            if (viewModel != null) {
               promoMessageData = viewModel.promoMessage;
            } else {
               promoMessageData = null;
            }

            this.updateLiveDataRegistration(2, promoMessageData);
            if (promoMessageData != null) {
               promoMessage = (String)promoMessageData.getValue();
            } else {
               promoMessage = null;
            }
         } else {
            promoMessage = null;
         }

         if ((flags & 0x68L) != 0L) {
            androidx.lifecycle.LiveData promotionData;
            if (viewModel != null) {
               // The applied promotion is a LiveData held inside another LiveData, and only the
               // inner one is registered. A new inner LiveData is seen only after setViewModel or
               // invalidateAll.
               promotionData = (androidx.lifecycle.LiveData)viewModel.appliedPromotion.getValue();
            } else {
               promotionData = null;
            }

            this.updateLiveDataRegistration(3, promotionData);
            ICBPromotion promotion;
            if (promotionData != null) {
               promotion = (ICBPromotion)promotionData.getValue();
            } else {
               promotion = null;
            }

            // With no promotion, both title and description become null, so the text writes below
            // clear those views.
            if (promotion != null) {
               promoTitle = promotion.getPromoTitle();
               promoDescription = promotion.getPromoDescription();
            } else {
               promoDescription = null;
               promoTitle = null;
            }
         } else {
            promoDescription = null;
            promoTitle = null;
         }

         // The mask 0x70 is bits 16, 32 and 64.
         long appliedFlags = flags & 0x70L;
         if (appliedFlags != 0L) {
            androidx.lifecycle.LiveData promoAppliedData;
            if (viewModel != null) {
               promoAppliedData = viewModel.promoApplied;
            } else {
               promoAppliedData = null;
            }

            this.updateLiveDataRegistration(4, promoAppliedData);
            // safeUnbox turns a missing or null value into false. With no value, the fee group is
            // visible and the coordinator layout is hidden.
            boolean promoApplied = ViewDataBinding.safeUnbox(promoAppliedData != null ? (Boolean)promoAppliedData.getValue() : null);
            // The fee group and the coordinator layout
            // always take opposite states.
            groupVisibility = promoApplied ? View.GONE : View.VISIBLE;
            layoutVisibility = promoApplied ? View.VISIBLE : View.GONE;
            flags = appliedFlags != 0L ? flags | (promoApplied ? 1280L : 640L) : flags;
         } else {
            // These zeros are never applied, because the visibility writes below are guarded by
            // the same 0x70 mask.
            layoutVisibility = 0;
            groupVisibility = 0;
         }
      } else {
         sendLimitLabel = null;
         layoutVisibility = 0;
         groupVisibility = 0;
         promoCode = null;
         promoMessage = null;
         promoDescription = null;
         promoTitle = null;
      }

      if ((flags & 0x70L) != 0L) {
         this.coordinatorLayout.setVisibility(layoutVisibility);
         this.feeGroup.setVisibility(groupVisibility);
      }

      if ((flags & 0x61L) != 0L) {
         // The input's text is rewritten only when a promo code bit is set, not on changes to the
         // other values.
         TextViewBindingAdapter.setText(this.promoCodeInput, promoCode);
      }

      if ((0x40L & flags) != 0L) {
         // Bit 0x40 is set only by invalidateAll and by the initial -1. The watcher is therefore
         // attached on full invalidations, not on each LiveData change.
         TextViewBindingAdapter.setTextWatcher(this.promoCodeInput, null, this.clickCallback);
      }

      if ((flags & 0x68L) != 0L) {
         TextViewBindingAdapter.setText(this.promoTitleText, promoTitle);
         TextViewBindingAdapter.setText(this.promoDescriptionText, promoDescription);
      }

      if ((0x62L & flags) != 0L) {
         UiBindingHelper.setSafeText(this.sendLimitText, sendLimitLabel);
      }

      if ((0x64L & flags) != 0L) {
         TextViewBindingAdapter.setText(this.promoMessageText, promoMessage);
      }
   }
}
