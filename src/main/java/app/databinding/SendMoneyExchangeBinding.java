/*
 * Binds the exchange-house selection screen without binding any data. The constructor forwards the
 * layout, the flag, both provider lists and three header texts to the base class and keeps the two
 * empty views. The remaining methods only track one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import qa.ooredoo.omm.R;

public final class SendMoneyExchangeBinding extends CountryBinding {

    /**
     * Maps eleven view ids to slots 1 to 11; for example R.id.rv_other_providers takes slot 11.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_select_exch_heading, 1);
        sViewsWithIds.put(R.id.header_sm_exchangehouse, 2);
        sViewsWithIds.put(R.id.divider_line, 3);
        sViewsWithIds.put(R.id.lbl_send_money_in, 4);
        sViewsWithIds.put(R.id.rl_switch_currency, 5);
        sViewsWithIds.put(R.id.fv_country_flag, 6);
        sViewsWithIds.put(R.id.tv_currency_selected, 7);
        sViewsWithIds.put(R.id.tv_previous_provider_header, 8);
        sViewsWithIds.put(R.id.rv_previous_providers, 9);
        sViewsWithIds.put(R.id.tv_other_provider_header, 10);
        sViewsWithIds.put(R.id.rv_other_providers, 11);
    }

    public SendMoneyExchangeBinding(Object object, View view, androidx.constraintlayout.widget.ConstraintLayout layout, com.haipq.android.flagkit.FlagImageView flag, androidx.recyclerview.widget.RecyclerView rvExchangeHouse, androidx.recyclerview.widget.RecyclerView rvOtherProviders, android.widget.TextView tvSelectedCurrency, android.widget.TextView tvPrevProviderHeaader, android.widget.TextView tvOtherProviderHeader, View noRecentlyUsedView, View noMoreView) {

        super(object, view, layout, flag, rvExchangeHouse, rvOtherProviders, tvSelectedCurrency, tvPrevProviderHeaader, tvOtherProviderHeader);
        // The two lists' empty views (shown when the previously used or the other providers' list is empty).
        this.noRecentlyUsedView = noRecentlyUsedView;
        this.noMoreView = noMoreView;
          }


    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that every writer of mDirtyFlags uses.
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x1, which hasPendingBindings then reports as work
            // until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // No field is observed, so only invalidateAll makes this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set, and nothing is stored.
        return true;
    }
}
