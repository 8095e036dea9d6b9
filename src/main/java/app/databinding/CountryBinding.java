package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haipq.android.flagkit.FlagImageView;

public abstract class CountryBinding extends ViewDataBinding {

    /**
     * A separate ConstraintLayout argument, distinct from the view passed to the base constructor.
     */
    public final ConstraintLayout root;

    public final FlagImageView flagImage;

    public final RecyclerView countryRecycler;

    public final RecyclerView selectedRecycler;

    public final TextView nameText;

    public final TextView codeText;

    public final TextView dialCodeText;

    @SuppressWarnings("all")
    public CountryBinding(Object bindingComponent, View view,
                          ConstraintLayout root, FlagImageView flagImage,
                          RecyclerView countryRecycler, RecyclerView selectedRecycler,
                          TextView nameText, TextView codeText, TextView dialCodeText) {
        // Arguments are stored as given. All seven fields are final, so each view stays fixed for
        // the binding's life.
        super(view, 0, bindingComponent);
        this.root = root;
        this.flagImage = flagImage;
        this.countryRecycler = countryRecycler;
        this.selectedRecycler = selectedRecycler;
        this.nameText = nameText;
        this.codeText = codeText;
        this.dialCodeText = dialCodeText;
    }

    /**
     * The exchange-house screen's names for its views (SendMoneyExchangeBinding: the selected
     * currency, the previously used and the other providers' lists), as its list and currency
     * handlers read them, and the two lists' empty views, which only that layout has (null in the
     * other country layouts).
     */
    public TextView getCurrencyText() {
        return nameText;
    }

    public RecyclerView getRecentlyUsedRecyclerView() {
        return countryRecycler;
    }

    public RecyclerView getMoreRecyclerView() {
        return selectedRecycler;
    }

    public View noRecentlyUsedView;

    public View noMoreView;

}
