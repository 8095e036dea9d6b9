/*
 * Binds the send-money delivery options layout to a SendMoneyInternationalViewModel5. Seven
 * LiveData values from the view model each own one dirty bit, 0x1 to 0x40; the view model itself
 * owns 0x80 and a full invalidation owns 0x100. onFieldChange turns a value change into its bit
 * and asks for a rebind. executeBindings then takes the bits, re-reads and re-registers only the
 * LiveData whose bit (or 0x80/0x100) is set, and writes only the views that depend on them. Taps
 * on the flag, subtitle, arrow and card come back through onItemClick, which passes a selection
 * key to the view model.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.UiBindingHelper;
import com.google.android.material.datepicker.ClickCallback;
import com.google.android.material.tabs.TabLayout;
import com.haipq.android.flagkit.FlagImageView;

import app.binding.contract.ItemClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue;
import qa.ooredoo.omm.data.model.responsemodel.DeliveryOptionListResponse;
import qa.ooredoo.omm.data.model.responsemodel.PromoDOType;
import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.RvSyncTabsRecycleView;
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel5;

/**
 * Implements ItemClickCallback so the four ClickCallback fields can route taps back into
 * onItemClick, each with its own id.
 */
public final class SendMoneyDeliveryOptionsBinding extends CountryTabsBinding implements ItemClickCallback {
    /**
     * Maps the ids of views that are looked up by id to slots 10–18 of the array built by
     * mapBindings; slots 0–9 are not in this map.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Every bit starts set, so the binding counts as dirty until the constructor's invalidateAll() narrows the
     * flags to 0x100.
     */
    public long mDirtyFlags = -1L;
    /**
     * Group whose visibility follows whether the country list is empty; it is taken from slot 1 in
     * the constructor.
     */
    public final Group group;
    /**
     * Callbacks with ids 2, 3, 4 and 1, in field order. executeBindings attaches them to the
     * subtitle, arrow, card and flag views, and the id selects the case in onItemClick.
     */
    public final ClickCallback callbackTwo;
    public final ClickCallback callbackThree;
    public final ClickCallback callbackFour;
    public final ClickCallback callbackOne;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.guideline, 10);
        VIEW_ID_MAP.put(R.id.tv_transfer_method_header, 11);
        VIEW_ID_MAP.put(R.id.divider_line_one, 12);
        VIEW_ID_MAP.put(R.id.tv_send_money_lbl, 13);
        VIEW_ID_MAP.put(R.id.divider_line_two, 14);
        VIEW_ID_MAP.put(R.id.divider_line_six, 15);
        VIEW_ID_MAP.put(R.id.divider_line_five, 16);
        VIEW_ID_MAP.put(R.id.rvTransferMethods, 17);
        VIEW_ID_MAP.put(R.id.tv_empty_desc, 18);
    }

    /**
     * Collects 19 views from the inflated root, using VIEW_ID_MAP for the id-based ones, then
     * hands the array to the private constructor.
     */
    public SendMoneyDeliveryOptionsBinding(final View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 19, null, SendMoneyDeliveryOptionsBinding.VIEW_ID_MAP));
    }

    private SendMoneyDeliveryOptionsBinding(final View root, final Object[] array) {
        // The casts fix which slot holds which widget for the superclass fields, so these slot
        // numbers must stay in step with VIEW_ID_MAP and the layout.
        super(null, root, (CardView)array[5], (ImageView)array[6], (FlagImageView)array[2], (ImageView)array[4], (RvSyncTabsRecycleView)array[17], (TabLayout)array[9], (TextView)array[8], (TextView)array[3], (TextView)array[18], (TextView)array[7]);
        final View view = (View)array[16];
        final View view2 = (View)array[12];
        final View view3 = (View)array[15];
        final View view4 = (View)array[14];
        final Guideline guideline = (Guideline)array[10];
        final TextView textView = (TextView)array[13];
        final TextView textView2 = (TextView)array[11];
        // Clears the binding tags the layout put on each bound view now that the view has been
        // picked up.
        super.mCardView.setTag((Object)null);
        super.mLogoView.setTag((Object)null);
        super.mFlagView.setTag((Object)null);
        super.mArrowView.setTag((Object)null);
        ((ConstraintLayout)array[0]).setTag((Object)null);
        (this.group = (Group)array[1]).setTag((Object)null);
        super.mTabLayout.setTag((Object)null);
        super.mTitleView.setTag((Object)null);
        super.mSubtitleView.setTag((Object)null);
        super.mNoteView.setTag((Object)null);
        // Tags the root with this binding so the binding can later be found from the view.
        this.setRootTag(root);
        this.callbackTwo = new ClickCallback(this, 2, 1);
        this.callbackThree = new ClickCallback(this, 3, 1);
        this.callbackFour = new ClickCallback(this, 4, 1);
        this.callbackOne = new ClickCallback(this, 1, 1);
        // Schedules the first full pass, which writes every view and attaches the click listeners.
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(final View view, final int n) {
        // Ids 1, 2 and 3 (flag, subtitle, arrow) all ask the view model to refresh "currencyList",
        // and id 4 (the card) asks for "icbPromotions". With no view model set the tap is ignored,
        // and any other id does nothing.
        switch (n) {
            case 1: {
                final SendMoneyInternationalViewModel5 mViewModel = super.mViewModel;
                if (mViewModel != null) {
                    mViewModel.refreshSelection("currencyList");
                    break;
                }
                break;
            }
            case 2: {
                final SendMoneyInternationalViewModel5 mViewModel2 = super.mViewModel;
                if (mViewModel2 != null) {
                    mViewModel2.refreshSelection("currencyList");
                    break;
                }
                break;
            }
            case 3: {
                final SendMoneyInternationalViewModel5 mViewModel3 = super.mViewModel;
                if (mViewModel3 != null) {
                    mViewModel3.refreshSelection("currencyList");
                    break;
                }
                break;
            }
            case 4: {
                final SendMoneyInternationalViewModel5 mViewModel4 = super.mViewModel;
                if (mViewModel4 != null) {
                    mViewModel4.refreshSelection("icbPromotions");
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the 0x100 left by invalidateAll until
            // executeBindings runs.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because a full pass recomputes everything, and 0x100 is
            // part of every section mask in executeBindings.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final Object o, final int n, final int n2) {
        // n is the registration id used in executeBindings: 0 options, 1 country list, 2 remit
        // purpose, 3 currency list, 4 source of funds, 5 pi type, 6 selected option. Only n2 == 0,
        // a new value, counts; it sets bit 1 << n and returns true so a rebind is requested. Any
        // other n or n2 returns false.
        switch (n) {
            default: {
                return false;
            }
            case 6: {
                final LiveData liveData = (LiveData)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40;

                        return true;
                    }
                }
                return false;
            }
            case 5: {
                final LiveData liveData = (LiveData)o;
                return this.onChangeSelectedIndex(n2);
            }
            case 4: {
                final LiveData liveData = (LiveData)o;
                return this.onChangeIcbText(n2);
            }
            case 3: {
                final LiveData liveData = (LiveData)o;
                return this.onChangeCurrencyList(n2);
            }
            case 2: {
                final LiveData liveData = (LiveData)o;
                return this.onChangeRewardList(n2);
            }
            case 1: {
                final LiveData liveData = (LiveData)o;
                return this.onChangePromoList(n2);
            }
            case 0: {
                final LiveData liveData = (LiveData)o;
                return this.onChangeDeliveryResponse(n2);
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Only id 10, the view model, belongs to this layout; returning false for any other id
        // tells the caller the variable was not used.
        boolean b = true;
        if (10 == n) {
            this.setViewModel((SendMoneyInternationalViewModel5)o);
            return b;
        }
        b = false;
        return b;
    }

    @Override
    public final void setViewModel(final SendMoneyInternationalViewModel5 mViewModel) {
        // Bit 0x80 is in every section mask, so the next pass re-reads every LiveData from the new
        // view model and replaces the observers registered on the previous one.
        super.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x80;
        }
        super.notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Handles registration id 1, the country list. Only field id 0 counts, and it sets bit 0x2 so
     * the group visibility is recomputed.
     */
    public final boolean onChangePromoList(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;

            return true;
        }
    }

    /**
     * Handles registration id 3, the currency list. A new value sets bit 0x8, which drives the
     * arrow visibility.
     */
    public final boolean onChangeCurrencyList(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;

            return true;
        }
    }

    /**
     * Handles registration id 0, the options response. A new value sets bit 0x1, which recomputes
     * the promo type logo.
     */
    public final boolean onChangeDeliveryResponse(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;

            return true;
        }
    }

    /**
     * Handles registration id 2, the remit purpose list. A new value sets bit 0x4, which
     * recomputes the card visibility and the title text.
     */
    public final boolean onChangeRewardList(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;

            return true;
        }
    }

    /**
     * Handles registration id 4, the source-of-funds text. A new value sets bit 0x10, which
     * recomputes the note text and its visibility.
     */
    public final boolean onChangeIcbText(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;

            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that lands while views are being written
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SendMoneyInternationalViewModel5 mViewModel = super.mViewModel;
        int groupVisibility;
        Spanned rewardsText;
        int arrowVisibility;
        String countryCode;
        String noteText;
        String subtitleText;
        int tabIndex;
        int noteVisibility;
        int cardVisibility;
        PromoDOType promoDoType;
        // 0x1FF covers every input bit; when none is set, all values keep their defaults and no
        // setter below runs.
        if ((dirtyFlags & 0x1FFL) != 0L) {
            // Options section: runs for its own bit 0x1 or when the view model (0x80) or a full
            // pass (0x100) asks. Each section below follows the same pattern with its own bit.
            if ((dirtyFlags & 0x181L) != 0L) {
                LiveData optionsLive;
                if (mViewModel != null) {
                    optionsLive = mViewModel.getOptionsLive();
                } else {
                    optionsLive = null;
                }
                // Registering under id 0 makes later value changes arrive in onFieldChange with n
                // == 0. A null LiveData drops any earlier registration for that id.
                this.updateLiveDataRegistration(0, optionsLive);
                DeliveryOptionListResponse response;
                if (optionsLive != null) {
                    response = (DeliveryOptionListResponse) optionsLive.getValue();
                } else {
                    response = null;
                }
                if (response != null) {
                    // A null view model, LiveData or response all end in a null promo type, which
                    // setPromoTypeLogo receives as is.
                    promoDoType = response.getPromoDoType();
                } else {
                    promoDoType = null;
                }
            } else {
                // Defaults set when a section is skipped are never applied, because each setter at
                // the end is guarded by that section's mask.
                promoDoType = null;
            }
            final long promoListFlags = dirtyFlags & 0x182L;
            // Pre-set to GONE, so the note section only has to switch it to VISIBLE.
            noteVisibility = 8;
            if (promoListFlags != 0L) {
                LiveData countryListLive;
                if (mViewModel != null) {
                    countryListLive = mViewModel.getCountryListLive();
                } else {
                    countryListLive = null;
                }
                this.updateLiveDataRegistration(1, countryListLive);
                ArrayList list;
                if (countryListLive != null) {
                    list = (ArrayList) countryListLive.getValue();
                } else {
                    list = null;
                }
                // A null list counts as empty. Example: 0 countries gives a GONE (8) group, and 3
                // countries give a VISIBLE (0) group.
                final boolean isEmpty = (list != null ? list.size() : 0) == 0;
                if (promoListFlags != 0L) {
                    dirtyFlags |= isEmpty ? 16384L : 8192L;
                }
                if (isEmpty) {
                    groupVisibility = 8;
                } else {
                    groupVisibility = 0;
                }
            } else {
                groupVisibility = 0;
            }
            final long rewardFlags = dirtyFlags & 0x184L;
            if (rewardFlags != 0L) {
                LiveData remitPurposeLive;
                if (mViewModel != null) {
                    remitPurposeLive = mViewModel.getRemitPurposeLive();
                } else {
                    remitPurposeLive = null;
                }
                this.updateLiveDataRegistration(2, remitPurposeLive);
                List list;
                if (remitPurposeLive != null) {
                    list = (List) remitPurposeLive.getValue();
                } else {
                    list = null;
                }
                int size;
                if (list != null) {
                    size = list.size();
                } else {
                    size = 0;
                }
                // A null list counts as size 0. The title is the rewards_string resource formatted
                // with the count (2 purposes put 2 into the format), and the card is GONE only
                // when the count is 0.
                final boolean noRewards = size == 0;
                final String rewards = String.format(super.mTitleView.getResources().getString(R.string.rewards_string), Integer.valueOf(size));
                if (rewardFlags != 0L) {
                    dirtyFlags |= noRewards ? 1024L : 512L;
                }
                cardVisibility = noRewards ? View.GONE : View.VISIBLE;
                rewardsText = FormatUtils.toHtmlSpanned(rewards);
            } else {
                cardVisibility = 0;
                rewardsText = null;
            }
            final long currencyFlags = dirtyFlags & 0x188L;
            if (currencyFlags != 0L) {
                LiveData currencyListLive;
                if (mViewModel != null) {
                    currencyListLive = mViewModel.getCurrencyListLive();
                } else {
                    currencyListLive = null;
                }
                this.updateLiveDataRegistration(3, currencyListLive);
                ArrayList list;
                if (currencyListLive != null) {
                    list = (ArrayList) currencyListLive.getValue();
                } else {
                    list = null;
                }
                // The arrow shows only for more than one currency: 0 or 1 currency, or a null
                // list, gives GONE; 2 currencies give VISIBLE.
                final boolean hasSeveralCurrencies = (list != null ? list.size() : 0) > 1;
                if (currencyFlags != 0L) {
                    dirtyFlags |= hasSeveralCurrencies ? 4096L : 2048L;
                }
                if (!hasSeveralCurrencies) {
                    arrowVisibility = 8;
                } else {
                    arrowVisibility = 0;
                }
            } else {
                arrowVisibility = 0;
            }
            final long noteFlags = dirtyFlags & 0x190L;
            if (noteFlags != 0L) {
                LiveData sourceOfFundsLive;
                if (mViewModel != null) {
                    sourceOfFundsLive = mViewModel.getSourceOfFundsLive();
                } else {
                    sourceOfFundsLive = null;
                }
                this.updateLiveDataRegistration(4, sourceOfFundsLive);
                if (sourceOfFundsLive != null) {
                    noteText = (String) sourceOfFundsLive.getValue();
                } else {
                    noteText = null;
                }
                boolean isBlank;
                // Only text equal to "" hides the note; null text leaves the note VISIBLE with no
                // text.
                if (noteText != null) {
                    isBlank = noteText.equals("");
                } else {
                    isBlank = false;
                }
                if (noteFlags != 0L) {
                    dirtyFlags |= isBlank ? 65536L : 32768L;
                }
                if (!isBlank) {
                    noteVisibility = 0;
                }
            } else {
                noteVisibility = 0;
                noteText = null;
            }
            if ((dirtyFlags & 0x1A0L) != 0L) {
                LiveData piTypeLive;
                if (mViewModel != null) {
                    piTypeLive = mViewModel.getPiTypeLive();
                } else {
                    piTypeLive = null;
                }
                this.updateLiveDataRegistration(5, piTypeLive);
                // safeUnbox turns a missing LiveData or a null Integer into 0, so the tab style
                // then receives 0.
                tabIndex = androidx.databinding.ViewDataBinding.safeUnbox(piTypeLive != null ? (Integer) piTypeLive.getValue() : null);
            } else {
                tabIndex = 0;
            }
            if ((dirtyFlags & 0x1C0L) != 0L) {
                LiveData selectedOptionLive;
                if (mViewModel != null) {
                    selectedOptionLive = mViewModel.getSelectedOptionLive();
                } else {
                    selectedOptionLive = null;
                }
                this.updateLiveDataRegistration(6, selectedOptionLive);
                CommonKeyValue selectedOption;
                if (selectedOptionLive != null) {
                    selectedOption = (CommonKeyValue) selectedOptionLive.getValue();
                } else {
                    selectedOption = null;
                }
                if (selectedOption != null) {
                    // The selected option's getValue feeds the subtitle and getValue1 feeds the
                    // flag's country code; both are null when nothing is selected.
                    subtitleText = selectedOption.getValue();
                    countryCode = selectedOption.getValue1();
                } else {
                    countryCode = null;
                    subtitleText = null;
                }
            } else {
                countryCode = null;
                subtitleText = null;
            }
        } else {
            arrowVisibility = 0;
            groupVisibility = 0;
            cardVisibility = 0;
            promoDoType = null;
            rewardsText = null;
            countryCode = null;
            subtitleText = null;
            noteText = null;
            tabIndex = 0;
            noteVisibility = 0;
        }
        // Bit 0x100 is only set by a full invalidation, so the click listeners are attached once.
        if ((dirtyFlags & 0x100L) != 0x0L) {
            UiBindingHelper.setDebouncedClickListener(super.mCardView, this.callbackFour);
            UiBindingHelper.setDebouncedClickListener(super.mFlagView, this.callbackOne);
            UiBindingHelper.setDebouncedClickListener(super.mArrowView, this.callbackThree);
            UiBindingHelper.setDebouncedClickListener(super.mSubtitleView, this.callbackTwo);
        }
        // Each group of setters runs under the same mask as the section that computed its values,
        // so a view is written only when one of its inputs changed.
        if ((dirtyFlags & 0x184L) != 0x0L) {
            super.mCardView.setVisibility(cardVisibility);
            TextViewBindingAdapter.setText(super.mTitleView, rewardsText);
        }
        if ((dirtyFlags & 0x181L) != 0x0L) {
            UiBindingHelper.setPromoTypeLogo(super.mLogoView, promoDoType);
        }
        if ((dirtyFlags & 0x1C0L) != 0x0L) {
            super.mFlagView.setCountryCode(countryCode);
            TextViewBindingAdapter.setText(super.mSubtitleView, subtitleText);
        }
        if ((dirtyFlags & 0x188L) != 0x0L) {
            super.mArrowView.setVisibility(arrowVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0x0L) {
            this.group.setVisibility(groupVisibility);
        }
        if ((dirtyFlags & 0x1A0L) != 0x0L) {
            UiBindingHelper.setTabStyle(super.mTabLayout, tabIndex);
        }
        if ((dirtyFlags & 0x190L) != 0x0L) {
            TextViewBindingAdapter.setText(super.mNoteView, noteText);
            super.mNoteView.setVisibility(noteVisibility);
        }
    }


    /**
     * Handles registration id 5, the pi type. A new value sets bit 0x20, which re-applies the tab
     * style.
     */
    public final boolean onChangeSelectedIndex(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;

            return true;
        }
    }
}
