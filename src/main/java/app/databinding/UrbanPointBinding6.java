package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;
import qa.ooredoo.omm.ui.util.expandablelayout.ExpandableConstraintLayout;

/**
 * Abstract holder for the Urban Point search list; mViewModel stays null until a subclass's
 * setViewModel assigns it.
 */
public abstract class UrbanPointBinding6 extends ViewDataBinding {

    public final EditText searchField;
    public final RecyclerView listView;
    public final ExpandableConstraintLayout expandableLayout;
    public final Group contentGroup;
    /** The list (rv_archived_offers) and the no-result group (group_search_offer_not_found) under the names the archived offers' search reads. */
    public final RecyclerView rvArchivedOffers;
    public final Group groupSearchOfferNotFound;
    public UrbanPointViewModel mViewModel;
    /** The view model under the name the archived offers' binding (OffersSearchBinding) sets and reads it by. */
    public UrbanPointViewModel viewModel;

    /**
     * Parameter order differs from the fields: the list comes last, after the expandable layout
     * and group; callers pass views by position.
     */
    public UrbanPointBinding6(Object bindingComponent, View root,
            EditText searchField, ExpandableConstraintLayout expandableLayout, Group contentGroup,
            RecyclerView listView) {
        super(root, 0, bindingComponent);
        this.searchField = searchField;
        this.expandableLayout = expandableLayout;
        this.contentGroup = contentGroup;
        this.rvArchivedOffers = listView;
        this.groupSearchOfferNotFound = contentGroup;
        this.listView = listView;
    }

    public abstract void setViewModel(UrbanPointViewModel viewModel);
}
