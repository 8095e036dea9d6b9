/*
 * Binds the gift-voucher screen's search box, clear button, message text and search-error label to
 * a GiftVouchersViewModel. The view model's snackbarMessage and searchText LiveData are observed
 * through registration slots 0 and 1. Their changes reach onFieldChange, which sets dirty bits,
 * and executeBindings then reads the current values and updates text and visibility. Replacing the
 * view model or calling invalidateAll() makes both values be read again. Text watchers and the
 * clear button's click handler are attached only in a full rebind. onItemClick copies the popular
 * vouchers into the recent gift cards state and empties the search.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.UiBindingHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.datepicker.ClickCallback;

import app.binding.contract.ItemClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel;
import qa.ooredoo.omm.ui.internationalpayments.fragment.DispatchingListener;
import qa.ooredoo.omm.ui.sendmoneyinternational.ItemClickListener;

/**
 * Dirty bits: 0x1 snackbarMessage changed, 0x2 searchText changed, 0x4 view model replaced, 0x10
 * full rebind from invalidateAll(). Each view update in the pass tests a mask of the bits it depends on, and
 * 0x10 is in every mask.
 */
public class GiftVouchersBinding4 extends GiftVoucherBinding3 implements ItemClickCallback {

    /**
     * Layout ids of views without binding tags, mapped to array slots 5 to 15; slots 0 to 4 are
     * the root and the four tagged views.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cns_header, 5);
        viewIds.put(R.id.tv_heading, 6);
        viewIds.put(R.id.tv_sub_heading, 7);
        viewIds.put(R.id.empty_view_1, 8);
        viewIds.put(R.id.app_bar_layout, 9);
        viewIds.put(R.id.collapsing_toolbar_layout, 10);
        viewIds.put(R.id.con_recent_buy, 11);
        viewIds.put(R.id.tv_buy_again, 12);
        viewIds.put(R.id.tv_view_all, 13);
        viewIds.put(R.id.rv_gift_vouchers_buy_again, 14);
        viewIds.put(R.id.rv_gift_vouchers, 15);
    }

    public final ClickCallback clickCallback;
    /**
     * The binding's names for three of the base's views: the search's clear button (slot 2, the
     * base's searchIcon), the message under the search (slot 3, emptyText) and the search-error
     * label (slot 4, titleText).
     */
    public final ImageView clearSearchButton;
    public final TextView messageText;
    public final TextView searchErrorText;
    public final DispatchingListener clearListener = new DispatchingListener(20, this);
    public final ItemClickListener searchListener = new ItemClickListener(17, this);
    /**
     * Starts with every bit set; the constructor's invalidateAll() narrows it to 0x10 before any pass runs.
     */
    public long dirtyFlags = -1L;

    public GiftVouchersBinding4(View view) {
        // 16 is the array size, one slot for each index from 0 to 15.
        this(view, ViewDataBinding.mapBindings(view, 16, null, viewIds));
    }

    @SuppressWarnings("all")
    private GiftVouchersBinding4(View view, Object[] bindings) {
        super(null, view,
                ((AppBarLayout) bindings[9]),
                ((ConstraintLayout) bindings[11]),
                ((EditText) bindings[1]),
                ((ImageView) bindings[2]),
                ((RecyclerView) bindings[15]),
                ((RecyclerView) bindings[14]),
                ((TextView) bindings[4]),
                ((TextView) bindings[3]),
                ((TextView) bindings[13])
        );
        ConstraintLayout cnsHeader = (ConstraintLayout) bindings[5];

        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[10];

        View emptyView = (View) bindings[8];

        TextView tvHeading = (TextView) bindings[6];

        TextView tvSubHeading = (TextView) bindings[7];

        TextView tvBuyAgain = (TextView) bindings[12];

        clearSearchButton = (ImageView) bindings[2];
        messageText = (TextView) bindings[3];
        searchErrorText = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        searchInput.setTag(null);
        clearSearchButton.setTag(null);
        messageText.setTag(null);
        searchErrorText.setTag(null);

        // Links this binding to the root view so the library can look it up from that view.
        setRootTag(view);

        // Built before invalidateAll() requests the first pass, which is the pass that installs it
        // on the clear button.
        clickCallback = new ClickCallback(this, 1, 1);
        // Sets only 0x10, so the first pass runs every update block.
        invalidateAll();
    }

    @Override
    public void onItemClick(View view, int sourceId) {
        // Read once into a local so the null check and the calls below use the same view model.
        GiftVouchersViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // With no popular list loaded, the recent list is left as it is and only the search is
            // cleared.
            if (viewModel.getPopularVouchersState().getValue() != null) {
                viewModel.getRecentGiftCardsState().setValue(viewModel.getPopularVouchersState().getValue());
                viewModel.updatePopularTitle();
            }
            // Through the slot-1 observer this sets bit 0x2. The next pass then writes "" into the
            // search box and hides the clear button, since "" gives View.GONE.
            viewModel.getSearchText().setValue("");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction, when every bit is set, until a pass takes the flags.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 is in every mask, so other pending bits would add
            // nothing.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration(0, ...) and updateLiveDataRegistration(1, ...) calls in the pass: 0 is snackbarMessage,
        // 1 is searchText. Only fieldId 0 marks anything dirty; other fieldIds return false.
        if (localFieldId == 0) {
            LiveData snackbarMessage = (LiveData) object;
            return onChangeViewModel(fieldId);
        } else if (localFieldId != 1) {
            return false;
        }
        LiveData searchText = (LiveData) object;
        boolean changed = false;
        // Bit 0x2 makes the next pass read searchText again and rewrite the search box and clear
        // button.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int id, Object value) {
        boolean variableSet = true;
        // Id 10 is the one setViewModel passes to notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (10 == id) {
            setViewModel(((GiftVouchersViewModel) value));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(GiftVouchersViewModel viewModel) {
        // Stored before the bit is set so that the pass requested below reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in both the snackbar mask and the search mask, so both LiveData
            // registrations move to the new model's objects.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    /**
     * Sets bit 0x1 only for fieldId 0, and returns whether anything was marked.
     */
    public boolean onChangeViewModel(int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The local shadows the field, so the pass works on a snapshot. The field is cleared under
        // the lock, so changes that arrive during the pass set bits for a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        GiftVouchersViewModel viewModel = this.viewModel;
        String viewModelSnackbarMessageValue = null;
        String viewModelSearchTextValue = null;
        int viewModelVisibility1 = 0;
        int viewModelVisibility0 = 0;
        int searchErrorVisibility = 0;
        LiveData viewModelSnackbarMessage = null;
        LiveData viewModelSearchText = null;

        // Any of 0x1, 0x2, 0x4 or 0x10 means at least one LiveData must be read.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.snackbarMessage
                    viewModelSnackbarMessage = viewModel.getSnackbarMessage();
                }
                // Moves slot 0's observer to this LiveData, or drops it when the view model or its
                // LiveData is null.
                updateLiveDataRegistration(0, viewModelSnackbarMessage);


                if (viewModelSnackbarMessage != null) {
                    // read the current value of viewModel.snackbarMessage
                    viewModelSnackbarMessageValue = (String) viewModelSnackbarMessage.getValue();
                }


                // A null message counts as not empty, so the view stays visible: null gives
                // VISIBLE, "" gives GONE and "Saved" gives VISIBLE.
                boolean viewModelSnackbarMessageValueIsEmpty = false;
                if (viewModelSnackbarMessageValue != null) {
                    viewModelSnackbarMessageValueIsEmpty = viewModelSnackbarMessageValue.isEmpty();
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModelSnackbarMessageValueIsEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // empty message ? View.GONE : View.VISIBLE
                viewModelVisibility0 = ((viewModelSnackbarMessageValueIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.getSearchText();
                }
                // Slot 1's observer, on the same terms as slot 0.
                updateLiveDataRegistration(1, viewModelSearchText);


                if (viewModelSearchText != null) {
                    // read the current value of viewModel.searchText
                    viewModelSearchTextValue = (String) viewModelSearchText.getValue();
                }


                // As with the message, null leaves the clear button visible and only "" hides it.
                boolean viewModelSearchTextValueEquals = false;
                if (viewModelSearchTextValue != null) {
                    viewModelSearchTextValueEquals = viewModelSearchTextValue.equals("");
                }
                if ((dirtyFlags & 0x16L) != 0) {
                    if (viewModelSearchTextValueEquals) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // empty search text ? View.GONE : View.VISIBLE
                viewModelVisibility1 = ((viewModelSearchTextValueEquals) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Runs on 0x8, which is set after the message text is written, or on a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {

            // read messageText.getText()
            CharSequence messageTextText = messageText.getText();
            // Reads the text already on screen, not the view model's value. In the pass that
            // writes a new message, this therefore still sees the old text.
            String messageTextString = (messageTextText != null ? messageTextText.toString() : null);
            boolean messageTextEqualsSearchError = false;
            if (messageTextString != null) {
                // Case-insensitive, so a message that differs from the search-error string only in
                // case also shows the label.
                messageTextEqualsSearchError = messageTextString.equalsIgnoreCase(searchErrorText.getResources()
                        .getString(R.string.txt_gift_voucher_search_error_lbl));
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (messageTextEqualsSearchError) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // message equals the search error label ? View.VISIBLE : View.GONE
            searchErrorVisibility = ((messageTextEqualsSearchError) ? (View.VISIBLE) : (View.GONE));
        }
        if ((0x16L & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchTextValue);
            this.clearSearchButton.setVisibility(viewModelVisibility1);
        }
        // Runs only on a full rebind, so each invalidateAll() attaches the watchers and click
        // handler again while other passes leave them alone.
        if ((0x10L & dirtyFlags) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, this.clearListener);
            UiBindingHelper.setDebouncedClickListener(this.clearSearchButton, this.clickCallback);
            TextViewBindingAdapter.setTextWatcher(this.messageText, null, this.searchListener);
        }
        if ((0x15L & dirtyFlags) != 0) {

            this.messageText.setVisibility(viewModelVisibility0);
            TextViewBindingAdapter.setText(this.messageText, viewModelSnackbarMessageValue);
            // Sets 0x8 on the field, not on the local copy, so the next pass checks the error
            // label against the text just written. That pass carries only 0x8 and so requests no
            // further pass. Example: a snackbar change gives a pass with 0x1, which sets the text
            // and 0x8; the second pass then shows the label if the text matches the string.
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            requestRebind();
        }
        if ((0x18L & dirtyFlags) != 0) {

            // This is the only block that 0x8 alone drives.
            this.searchErrorText.setVisibility(searchErrorVisibility);
        }
    }
}
