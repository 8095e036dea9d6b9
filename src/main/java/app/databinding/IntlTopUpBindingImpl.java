/*
 * Binds an international top-up status layout from three inputs: a text LiveData and a
 * transaction-status LiveData from the view model, and the top-up type of a statically held
 * selected model. setViewModel and the two LiveData observers each set one bit in dirtyFlags and
 * request a rebind. executeBindings takes the bits under the lock, recomputes only the values
 * whose mask is hit, and pushes them to the views through UiBindingHelper and
 * TextViewBindingAdapter. The status, together with the static CommonUtils.errorVisible flag, also
 * decides whether two containers are shown.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.topup.ItuModel;
import app.topup.TopUpStateHolder;
import app.util.CommonUtils;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel;

public final class IntlTopUpBindingImpl extends InternationalTopUpBinding5 {

    /**
     * Pairs layout ids with indexes 9 to 17.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ll_top_up_card, 9);
        VIEW_IDS.put(R.id.cv_transfer_information, 10);
        VIEW_IDS.put(R.id.iv_ooredoo_money, 11);
        VIEW_IDS.put(R.id.transfer_status_divider_card_one, 12);
        VIEW_IDS.put(R.id.itu_card_recyclerView, 13);
        VIEW_IDS.put(R.id.iv_btn_set_auto_pay, 14);
        VIEW_IDS.put(R.id.tv_set_auto_pay_lbl, 15);
        VIEW_IDS.put(R.id.iv_btn_share, 16);
        VIEW_IDS.put(R.id.tv_share_lbl, 17);
    }


    /**
     * Passes the nine views straight to InternationalTopUpBinding5 in this order.
     */
    public IntlTopUpBindingImpl(Object source, View rootView, RecyclerView v0, ImageView v1, LinearLayout v2, LinearLayout v3, TextView v4, TextView v5, TextView v6, TextView v7, TextView v8) {
        super(source,rootView,v0,v1,v2,v3,v4,v5,v6,v7,v8);
    }

    /**
     * Bits: 0x1 text LiveData changed, 0x2 status LiveData changed, 0x4 new view model, 0x8 full
     * rebind; executeBindings adds 0x10 to 0x80 only to its local copy.
     */
    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside every mask that executeBindings tests (0xd, 0xc, 0xe), so a full
            // rebind refreshes all views.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted; any other id leaves the model untouched and returns false.
        if (10 == variableId) {
            setViewModel((InternationalTopUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(InternationalTopUpViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int fieldId, int state) {
        switch (fieldId) {
            case 0 :
                // Field id 0 is the product info source and id 1 the status source, matching the
                // updateLiveDataRegistration(0, …) and updateLiveDataRegistration(1, …) calls in sqZsKVyrBb.
                return onChangeViewModelProductInfoLiveData(state);
            case 1 :
                return onChangeViewModelStatusLiveData((androidx.lifecycle.LiveData) object, state);
        }
        return false;
    }
    /**
     * State 0 from the status source marks 0x2, which only the 0xe mask includes.
     */
    private boolean onChangeViewModelStatusLiveData(androidx.lifecycle.LiveData viewModelStatusLiveData, int state) {
        if (state == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x1, which only the 0xd mask includes, so a text change rewrites just
     * mbundleBuyTheGift.
     */
    public final boolean onChangeViewModelProductInfoLiveData(int state) {
        if (state == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing under the lock means bits set during the pass trigger another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelStatusLiveData = null;
        boolean commonUtilsErrorVisible = false;
        java.lang.String viewModelProductInfoLiveDataValue = null;
        boolean statusLiveDataJavaLangStringFailed = false;
        int statusLiveDataBooleanViewViewGONEViewVISIBLE = 0;
        java.lang.String selectedModelInternationalTopUpType = null;
        InternationalTopUpViewModel viewModel = this.viewModel;
        ItuModel selectedModel = null;
        androidx.lifecycle.LiveData viewModelProductInfoLiveData = null;
        boolean statusLiveDataBoolean = false;
        java.lang.String viewModelStatusLiveDataValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1|0x4|0x8, so the text is re-read after its own change, a new model or a
            // full rebind; a status change alone gives 0x2 & 0xd = 0 and skips it.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.productInfoLiveData: the text the sheet sets, dateLiveData
                        // (the view model's productInfoLiveData holds the operator's products list)
                        viewModelProductInfoLiveData = viewModel.getDateLiveData();
                    }
                    // Registered as field 0, matching onFieldChange; a null source removes the
                    // earlier observer.
                    updateLiveDataRegistration(0, viewModelProductInfoLiveData);


                    if (viewModelProductInfoLiveData != null) {
                        // read viewModel.productInfoLiveData.getValue()
                        viewModelProductInfoLiveDataValue = (java.lang.String) viewModelProductInfoLiveData.getValue();
                    }
            }
            // 0xc = 0x4|0x8, so neither LiveData change re-reads the top-up type.
            if ((dirtyFlags & 0xcL) != 0) {


                    // TopUpStateHolder.ituModel is a static field. It is read only when a model is
                    // bound and is never observed, so a new selection shows up only on a rebind
                    // carrying 0x4 or 0x8.
                    if (viewModel != null) {
                        // read TopUpStateHolder.selectedModel
                        selectedModel = TopUpStateHolder.ituModel;
                    }


                    if (selectedModel != null) {
                        // read TopUpStateHolder.selectedModel.internationalTopUpType
                        selectedModelInternationalTopUpType = selectedModel.getInternationalTopUpType();
                    }
            }
            // 0xe = 0x2|0x4|0x8, so the status views refresh after a status change, a new model or
            // a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.statusLiveData: the status the sheet sets, txnStatusLiveData
                        viewModelStatusLiveData = viewModel.getTxnStatusLiveData();
                    }
                updateLiveDataRegistration(1, viewModelStatusLiveData);


                if (viewModelStatusLiveData != null) {
                    // read viewModel.statusLiveData.getValue()
                    viewModelStatusLiveDataValue = (java.lang.String) viewModelStatusLiveData.getValue();
                }


                    // read viewModel.statusLiveData.getValue().equals("Failed")
                    statusLiveDataJavaLangStringFailed = (viewModelStatusLiveDataValue) != null ? viewModelStatusLiveDataValue.equals("Failed") : false;
                // 0x80 marks a Failed status and 0x40 any other value, null included; these local
                // bits decide below whether the error flag must be read.
                if((dirtyFlags & 0xeL) != 0) {
                    if(statusLiveDataJavaLangStringFailed) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        // CommonUtils.errorVisible is consulted only when the status is not Failed, since a
        // failure already hides the containers.
        if ((dirtyFlags & 0x40L) != 0) {
            commonUtilsErrorVisible = CommonUtils.errorVisible;
        }

        if ((dirtyFlags & 0xeL) != 0) {

                // Example: a Failed status gives true and so GONE; a null status with errorVisible
                // false gives false and so VISIBLE.
                statusLiveDataBoolean = statusLiveDataJavaLangStringFailed ? true : commonUtilsErrorVisible;
            if((dirtyFlags & 0xeL) != 0) {
                if(statusLiveDataBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // failed status or error flag hides both containers
                statusLiveDataBooleanViewViewGONEViewVISIBLE = statusLiveDataBoolean ? View.GONE : View.VISIBLE;
        }
        // Every status-driven view is written in one block from the same value, so a null status
        // still reaches each UiBindingHelper call.
        if ((dirtyFlags & 0xeL) != 0) {
            UiBindingHelper.setStatusIcon(this.iconView, viewModelStatusLiveDataValue);
            this.containerStart.setVisibility(statusLiveDataBooleanViewViewGONEViewVISIBLE);
            this.containerEnd.setVisibility(statusLiveDataBooleanViewViewGONEViewVISIBLE);
            UiBindingHelper.setStatusBadge(this.mbundleRequestTheMoney, viewModelStatusLiveDataValue);
            UiBindingHelper.setTransactionStatusText(this.mbundleSendTheMoney, viewModelStatusLiveDataValue, "intl_topup", null);
            UiBindingHelper.setStatusDescription(this.thisAndBundlePayTheBill, viewModelStatusLiveDataValue, "intl_topup", null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            UiBindingHelper.setServiceTypeText(this.textView2, selectedModelInternationalTopUpType);
        }
        // null is written to mbundleBuyTheGift when there is no model or no value.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mbundleBuyTheGift, viewModelProductInfoLiveDataValue);
        }
    }

}
