/*
 * Binds one of seven single-row list layouts to its model, chosen by layoutVariant when the
 * binding is built. The view-mapping constructor finds the layout's views, places them in generic
 * Object fields whose meaning changes with the variant, and calls invalidateAll(). setVariable
 * with id 6 stores the model (in dataItem, containerView or primaryView, per variant), sets bit 1
 * of dirtyFlags and requests a rebind. executeBindings then hands off to a per-variant bind
 * method: it takes and clears the mask under the lock, reads the model and pushes text, icons,
 * colours and the click listener into the views. onItemClick reads the model from the same field
 * and passes the view and adapter position to the model's listener.
 */
package app.databinding;


import android.graphics.drawable.ColorDrawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.UiBindingHelper;
import com.google.android.material.datepicker.ClickCallback;

import java.util.HashMap;

import app.binding.contract.ItemClickCallback;
import app.model.PaymentListHeadingSubHeading;
import app.mpin.ForgotMpinTransactionData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import app.util.CommonUtils;

/**
 * Binding shared by several single-row list item layouts; {@code layoutVariant} selects which
 * layout's views and model the generic fields hold.
 */
public final class ListItemBinding extends androidx.databinding.ViewDataBinding implements ItemClickCallback {
    /**
     * The title TextView in every variant. It is final, so each constructor path assigns it
     * exactly once.
     */
    public final android.widget.TextView titleView;

    /**
     * Guarded by synchronized(this). Bit value 1 is set when setVariable stores a model, and value
     * 2 is set by invalidateAll. The bind methods refresh content when (flags & 3) is non-zero and
     * attach the click listener only when (flags & 2) is non-zero. Each bind takes a local copy
     * and zeroes this field.
     */
    public long dirtyFlags;

    /**
     * Holds a different thing per variant: the amount MaterialButton (1), the CommonKeyValue model
     * (2), the subtitle TextView (3), the delete ImageView (4), the FlagImageView (5), and the
     * icon ImageView (0 and 6).
     */
    public Object primaryView;

    /**
     * Holds the row's container view in variants 0, 2, 3, 5 and 6. In variants 1 and 4 it holds
     * the model instead (Denomination or PaymentCustomerDetails), set through setVariable.
     */
    public Object containerView;

    /**
     * Holds the model in variants 0, 3, 5 and 6. It holds the subtitle TextView in variants 1 and
     * 4, and the top divider View in variant 2.
     */
    public Object dataItem;

    /**
     * Picks the branch in every switch below. The view-mapping constructor maps any selector
     * outside 1..6 to 0. Variant 6 is served by the default branches of onItemClick, setVariable
     * and executeBindings.
     */
    public int layoutVariant;

    /**
     * A ClickCallback in every variant except 1, where it holds the MaterialCardView root that
     * bindDenomination reads back.
     */
    public Object clickHandler;

    /**
     * Stores the given views only. It neither sets the mask nor calls invalidateAll(), so no rebind is
     * requested here.
     */
    public ListItemBinding(int layoutSelector, android.view.View root, android.view.View primary, android.widget.TextView viewTitle, android.widget.TextView viewSubTitle, Object bindingComponent) {
        super(root, 0, bindingComponent);
        this.layoutVariant = layoutSelector;
        primaryView = primary;
        titleView = viewTitle;
        // The subtitle goes into dataItem, the same slot variants 1 and 4 use for their subtitle
        // view. containerView and clickHandler stay null on this path.
        dataItem = viewSubTitle;
    }

    /**
     * Stores an image view in primaryView and the title view only. dataItem, containerView and
     * clickHandler stay null, and no rebind is requested here.
     */
    public ListItemBinding(int layoutSelector, android.view.View root, android.widget.ImageView imageView, android.widget.TextView viewTitle, Object bindingComponent) {
        super(root, 0, bindingComponent);
        this.layoutVariant = layoutSelector;
        primaryView = imageView;
        titleView = viewTitle;
    }

    /**
     * Locates the views for the chosen layout and places them in the shared fields as described
     * above. The mask starts at -1, and the closing invalidateAll() replaces it with 2, which still passes
     * both the (flags & 3) and (flags & 2) tests.
     */
    public ListItemBinding(android.view.View root, int layoutSelector) {
        super(root, 0, null);
        this.layoutVariant = layoutSelector;
        switch (layoutSelector) {
            case 1: {
                // mapBindings returns the layout's tagged views in an array of the given size. The
                // index each view takes comes from the layout, so the casts below must match those
                // positions.
                Object[] objects = androidx.databinding.ViewDataBinding.mapBindings(root, 4, null, null);
                com.google.android.material.button.MaterialButton buttonAmount = ((com.google.android.material.button.MaterialButton) objects[2]);
                android.widget.TextView viewTitle = ((android.widget.TextView) objects[1]);
                android.widget.TextView viewSubTitle = ((android.widget.TextView) objects[3]);
                primaryView = buttonAmount;
                titleView = viewTitle;
                dataItem = viewSubTitle;
                dirtyFlags = -1L;
                ((com.google.android.material.button.MaterialButton) primaryView).setTag(null);
                // This variant keeps its card root in clickHandler rather than containerView and
                // builds no ClickCallback, so bindDenomination has no click-wiring step.
                android.view.View viewDenominationLayoutContainer = ((com.google.android.material.card.MaterialCardView) objects[0]);
                clickHandler = viewDenominationLayoutContainer;
                // Clearing the tag on each bound view drops the layout tag that mapBindings used
                // to find it.
                viewDenominationLayoutContainer.setTag(null);
                titleView.setTag(null);
                ((android.widget.TextView) dataItem).setTag(null);
                // Links this binding to the root view so the framework can find the binding from
                // the view.
                setRootTag(root);
                // Must run after layoutVariant is set, since invalidateAll branches on it. In this
                // variant it reaches requestRebind1.
                invalidateAll();
                return;
            }
            case 2: {
                Object[] objects = androidx.databinding.ViewDataBinding.mapBindings(root, 3, null, null);
                android.widget.TextView viewTitle = ((android.widget.TextView) objects[1]);
                this.layoutVariant = 2;
                titleView = viewTitle;
                dirtyFlags = -1L;
                // The container is kept in containerView so bindCommonValue can attach the click
                // listener to it.
                android.view.View viewCommonValueLayoutContainer = ((ConstraintLayout) objects[0]);
                containerView = viewCommonValueLayoutContainer;
                viewCommonValueLayoutContainer.setTag(null);
                android.view.View viewDividerTop = ((android.view.View) objects[2]);
                // The model for variant 2 goes into primaryView, so dataItem is free to hold the
                // divider whose visibility bindCommonValue toggles.
                dataItem = viewDividerTop;
                viewDividerTop.setTag(null);
                titleView.setTag(null);
                setRootTag(root);
                // This binding is the callback's target. The bind methods pass it to
                // UiBindingHelper.setDebouncedClickListener when bit 2 of the mask is set.
                clickHandler = new ClickCallback(this, 1, 1);
                invalidateAll();
                return;
            }
            case 3: {
                Object[] objects = androidx.databinding.ViewDataBinding.mapBindings(root, 3, null, null);
                android.widget.TextView viewTitle = ((android.widget.TextView) objects[1]);
                android.widget.TextView viewSubTitle = ((android.widget.TextView) objects[2]);
                this.layoutVariant = 3;
                titleView = viewTitle;
                // Here primaryView holds the subheading TextView. The PaymentListHeadingSubHeading
                // model arrives later in dataItem.
                primaryView = viewSubTitle;
                dirtyFlags = -1L;
                android.view.View viewPaymentOptionLayoutContainer = ((ConstraintLayout) objects[0]);
                // The ConstraintLayout root is the view that receives the debounced click listener
                // in bindPaymentOption.
                containerView = viewPaymentOptionLayoutContainer;
                viewPaymentOptionLayoutContainer.setTag(null);
                titleView.setTag(null);
                ((android.widget.TextView) primaryView).setTag(null);
                setRootTag(root);
                clickHandler = new ClickCallback(this, 1, 1);
                invalidateAll();
                return;
            }
            case 4: {
                Object[] objects = androidx.databinding.ViewDataBinding.mapBindings(root, 4, null, null);
                android.widget.ImageView imageViewDelete = ((android.widget.ImageView) objects[3]);
                android.widget.TextView viewTitle = ((android.widget.TextView) objects[2]);
                android.widget.TextView viewSubTitle = ((android.widget.TextView) objects[1]);
                this.layoutVariant = 4;
                // The delete ImageView, not the card, is what bindCardNumber gives the click
                // listener to in this variant. The model arrives later in containerView.
                primaryView = imageViewDelete;
                titleView = viewTitle;
                // The subtitle TextView also supplies the Resources that bindCardNumber uses to
                // format the card position string.
                dataItem = viewSubTitle;
                dirtyFlags = -1L;
                ((android.widget.ImageView) primaryView).setTag(null);
                ((androidx.cardview.widget.CardView) objects[0]).setTag(null);
                titleView.setTag(null);
                ((android.widget.TextView) dataItem).setTag(null);
                setRootTag(root);
                clickHandler = new ClickCallback(this, 1, 1);
                invalidateAll();
                return;
            }
            case 5: {
                Object[] objects = androidx.databinding.ViewDataBinding.mapBindings(root, 3, null, null);
                com.haipq.android.flagkit.FlagImageView icon = ((com.haipq.android.flagkit.FlagImageView) objects[1]);
                android.widget.TextView viewTitle = ((android.widget.TextView) objects[2]);
                this.layoutVariant = 5;
                // The flag view receives its value through setCountryCode in bindCountryFlag.
                primaryView = icon;
                titleView = viewTitle;
                dirtyFlags = -1L;
                ((com.haipq.android.flagkit.FlagImageView) primaryView).setTag(null);
                android.view.View viewCountryLayoutContainer = ((androidx.cardview.widget.CardView) objects[0]);
                // The CardView root is stored so bindCountryFlag can make the whole card
                // clickable.
                containerView = viewCountryLayoutContainer;
                viewCountryLayoutContainer.setTag(null);
                titleView.setTag(null);
                setRootTag(root);
                clickHandler = new ClickCallback(this, 1, 1);
                invalidateAll();
                return;
            }
            case 6: {
                Object[] objects = androidx.databinding.ViewDataBinding.mapBindings(root, 3, null, null);
                android.widget.ImageView viewIcon = ((android.widget.ImageView) objects[1]);
                android.widget.TextView viewTitle = ((android.widget.TextView) objects[2]);
                // Variant 6 has no case of its own in onItemClick, setVariable or executeBindings,
                // so their default branches handle it.
                this.layoutVariant = 6;
                primaryView = viewIcon;
                titleView = viewTitle;
                dirtyFlags = -1L;
                ((android.widget.ImageView) primaryView).setTag(null);
                android.view.View viewGenericSingleSelectionList = ((ConstraintLayout) objects[0]);
                // The container gets the selection background colour and the click listener in the
                // default branch of executeBindings.
                containerView = viewGenericSingleSelectionList;
                viewGenericSingleSelectionList.setTag(null);
                titleView.setTag(null);
                setRootTag(root);
                clickHandler = new ClickCallback(this, 1, 1);
                invalidateAll();
                return;
            }
            default: {
                Object[] objects = androidx.databinding.ViewDataBinding.mapBindings(root, 3, null, null);
                android.widget.ImageView viewIcon = ((android.widget.ImageView) objects[1]);
                android.widget.TextView viewTitle = ((android.widget.TextView) objects[2]);
                // Any selector not matched above, 0 included, builds the radio-button layout and
                // becomes variant 0. It is served by bindRadioState, onRadioModelChanged and
                // hasPendingRadio.
                this.layoutVariant = 0;
                primaryView = viewIcon;
                titleView = viewTitle;
                dirtyFlags = -1L;
                ((android.widget.ImageView) primaryView).setTag(null);
                android.view.View viewRadioButtonLayoutContainer = ((ConstraintLayout) objects[0]);
                // The radio row's ConstraintLayout root receives the click listener in
                // bindRadioState.
                containerView = viewRadioButtonLayoutContainer;
                viewRadioButtonLayoutContainer.setTag(null);
                titleView.setTag(null);
                setRootTag(root);
                clickHandler = new ClickCallback(this, 1, 1);
                invalidateAll();
                return;
            }
        }
    }

    /**
     * Replaces the mask with 2 rather than OR-ing it in. A pending bit 1 is dropped, but 2 still
     * passes both the (flags & 3) and (flags & 2) tests, so content and listener are both rebound.
     * requestRebind then asks the framework to schedule executeBindings. The other requestRebindN
     * methods do the same for their variants.
     */
    private void requestRebind0() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    /**
     * Same as requestRebind0; invalidateAll reaches it for variant 1.
     */
    private void requestRebind1() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    private void requestRebind2() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    private void requestRebind3() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    private void requestRebind4() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    private void requestRebind5() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    /**
     * Looks for the model in the field its variant uses and, when both the model and its listener
     * are non-null, passes the clicked view and the model's adapter position to that listener. A
     * null model or listener makes the click a no-op. The sourceId argument is not read.
     */
    @Override
    public void onItemClick(android.view.View view, int sourceId) {
        switch (this.layoutVariant) {
            case 0: {
                // Variant 0 keeps its ForgotMpinTransactionData model in dataItem, where
                // onRadioModelChanged stored it.
                ForgotMpinTransactionData dataItemForgotMpinTransactionData = ((ForgotMpinTransactionData) this.dataItem);
                if ((dataItemForgotMpinTransactionData != null)) {
                    qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener eventCallback = dataItemForgotMpinTransactionData.getOnListItemViewClickListener();
                    if ((eventCallback != null)) {
                        eventCallback.onItemClick(view, dataItemForgotMpinTransactionData.getAdapterPosition());
                    }
                }
                break;
            }
            case 2: {
                // Variant 2 keeps its model in primaryView, because dataItem holds the divider
                // view.
                qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue dataItemCommonKeyValue = ((qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue) this.primaryView);
                if ((dataItemCommonKeyValue != null)) {
                    qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener eventCallback = dataItemCommonKeyValue.getOnListItemViewClickListener();
                    if ((eventCallback != null)) {
                        // Variants 2, 4 and 6 call onPositionClick on the listener, while variants
                        // 0 and 3 call onItemClick.
                        eventCallback.onPositionClick(view, dataItemCommonKeyValue.getAdapterPosition());
                    }
                }
                break;
            }
            case 3: {
                PaymentListHeadingSubHeading dataItemPaymentListHeadingSubHeading = ((PaymentListHeadingSubHeading) this.dataItem);
                if ((dataItemPaymentListHeadingSubHeading != null)) {
                    qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener eventCallback = dataItemPaymentListHeadingSubHeading.getOnListItemViewClickListener();
                    if ((eventCallback != null)) {
                        eventCallback.onItemClick(view, dataItemPaymentListHeadingSubHeading.getAdapterPosition());
                    }
                }
                break;
            }
            case 4: {
                // Variant 4 keeps its model in containerView, because dataItem holds the subtitle
                // TextView.
                qa.ooredoo.omm.data.model.responsemodel.PaymentCustomerDetails dataItemPaymentCustomerDetails = ((qa.ooredoo.omm.data.model.responsemodel.PaymentCustomerDetails) this.containerView);
                if ((dataItemPaymentCustomerDetails != null)) {
                    qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener eventCallback = dataItemPaymentCustomerDetails.getOnListItemViewClickListener();
                    if ((eventCallback != null)) {
                        eventCallback.onPositionClick(view, dataItemPaymentCustomerDetails.getAdapterPosition());
                    }
                }
                break;
            }
            case 5: {
                qa.ooredoo.omm.data.model.responsemodel.CountryData dataItemCountryData = ((qa.ooredoo.omm.data.model.responsemodel.CountryData) this.dataItem);
                if ((dataItemCountryData != null)) {
                    // Country rows use a separate listener type obtained from
                    // getOnCountryListItemViewClickListener.
                    qa.ooredoo.omm.ui.common.OnItemClickListener eventCallback = dataItemCountryData.getOnCountryListItemViewClickListener();
                    if ((eventCallback != null)) {
                        eventCallback.onItemClick(view, dataItemCountryData.getAdapterPosition());
                    }
                }
                break;
            }
            default: {
                // Reached for variant 6, whose GenericSingleSelectionListItemModel is stored in
                // dataItem by setVariable's default branch.
                qa.ooredoo.omm.data.model.requestmodel.GenericSingleSelectionListItemModel dataItemGenericSingleSelectionListItemModel = ((qa.ooredoo.omm.data.model.requestmodel.GenericSingleSelectionListItemModel) this.dataItem);
                if ((dataItemGenericSingleSelectionListItemModel != null)) {
                    qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener eventCallback = dataItemGenericSingleSelectionListItemModel.getOnListItemViewClickListener();
                    if ((eventCallback != null)) {
                        eventCallback.onPositionClick(view, dataItemGenericSingleSelectionListItemModel.getAdapterPosition());
                    }
                }
            }
        }
    }
    /**
     * Every branch gives the same answer: whether dirtyFlags is non-zero, read under the lock.
     * Just after construction the mask is 2, so this returns true until the first executeBindings
     * clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        switch (this.layoutVariant) {
            case 0: {
                return hasPendingRadio();
            }
            case 1: {
                return hasPendingDenomination();
            }
            case 2: {
                return hasPendingCommonValue();
            }
            case 3: {
                return hasPendingOption();
            }
            case 4: {
                return hasPendingCustomer();
            }
            case 5: {
                return hasPendingCountry();
            }
            default: {
                synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
            }
        }
    }
    /**
     * Every branch sets the mask to 2 and calls requestRebind. The next executeBindings therefore
     * refreshes all content and re-attaches the click listener where the variant has one.
     */
    @Override
    public void invalidateAll() {
        switch (this.layoutVariant) {
            case 0: {
                requestRebind0();
                break;
            }
            case 1: {
                requestRebind1();
                break;
            }
            case 2: {
                requestRebind2();
                break;
            }
            case 3: {
                requestRebind3();
                break;
            }
            case 4: {
                requestRebind4();
                break;
            }
            case 5: {
                requestRebind5();
                break;
            }
            default: {
                synchronized (this) {
                    dirtyFlags = 2L;
                }
                requestRebind();
            }
        }
    }
    /**
     * Every variant returns false: no observable field is registered, so changes inside a model's
     * properties never trigger a rebind by themselves. The model has to be set again, or
     * invalidateAll called, to refresh the row.
     */
    @Override
    public boolean onFieldChange(Object observable, int localFieldId, int fieldId) {
        switch (this.layoutVariant) {
            case 0: {
                return false;
            }
            case 1: {
                return false;
            }
            case 2: {
                return false;
            }
            case 3: {
                return false;
            }
            case 4: {
                return false;
            }
            case 5: {
                return false;
            }
            default: return false;
        }
    }
    /**
     * Only variable id 6 is accepted in any variant. Any other id returns false and leaves the
     * binding unchanged. A value of the wrong model type for the variant throws ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the default branch reads this; the per-variant helpers return their own result.
        boolean variableSet = true;
        switch (this.layoutVariant) {
            case 0: {
                return onRadioModelChanged(variableId, variable);
            }
            case 1: {
                return onDenominationChanged(variableId, variable);
            }
            case 2: {
                return onCommonValueChanged(variableId, variable);
            }
            case 3: {
                return onOptionModelChanged(variableId, variable);
            }
            case 4: {
                return onCustomerChanged(variableId, variable);
            }
            case 5: {
                return onCountryChanged(variableId, variable);
            }
            default: {
                // Stores the model for variant 6 in dataItem, which is the field executeBindings
                // and onItemClick read for this variant.
                if (6 == variableId) {
                this.dataItem = (qa.ooredoo.omm.data.model.requestmodel.GenericSingleSelectionListItemModel) variable;
                synchronized(this) {
                        // OR-ing keeps a pending bit 2. After construction the mask is 2, and a
                        // model set before the first bind makes it 3, so that bind fills the
                        // content and also attaches the listener.
                        dirtyFlags |= 0x1;
                }
                // Notifies observers of this binding that property 6 changed before the rebind is
                // queued.
                notifyPropertyChanged(6);
                requestRebind();
                } else {
                    variableSet = false;
                }
                return variableSet;
            }
        }
    }
    /**
     * Hands off to the bind method for the variant. The default branch does the binding for
     * variant 6 inline.
     */
    @Override
    public void executeBindings() {
        switch (this.layoutVariant) {
            case 0: {
                bindRadioState();
                break;
            }
            case 1: {
                bindDenomination();
                break;
            }
            case 2: {
                bindCommonValue();
                break;
            }
            case 3: {
                bindPaymentOption();
                break;
            }
            case 4: {
                bindCardNumber();
                break;
            }
            case 5: {
                bindCountryFlag();
                break;
            }
            default: {
                // This local shadows the field. All tests below run on the snapshot, so bits set
                // by other threads during the bind wait for the next pass.
                long dirtyFlags = 0;
                int itemIsSelectedColor = 0;
                String itemType = null;
                boolean dataItemIsSelected = false;
                android.graphics.drawable.Drawable itemIsSelectedIcon = null;
                int itemIsSelectedColor1 = 0;
                // Taking and clearing the mask in one locked step means a setVariable arriving
                // mid-bind sets a fresh bit and leads to another pass instead of being lost.
                synchronized(this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
                qa.ooredoo.omm.data.model.requestmodel.GenericSingleSelectionListItemModel dataItem = (qa.ooredoo.omm.data.model.requestmodel.GenericSingleSelectionListItemModel)this.dataItem;
                long dataValueRadio = dirtyFlags & 3;
                if (dataValueRadio != 0) {
                    // With a null model, dataItemIsSelected stays false and itemType is null, so
                    // the row is drawn in its unselected style with an empty title.
                    if(dataItem != null) {
                        dataItemIsSelected = dataItem.isSelected();
                        itemType = dataItem.getType();
                    } else {
                        itemType = null;
                    }
        
                    if(dataValueRadio != 0) {
                        // These extra bits only touch the local copy and are not tested by any
                        // later check in this branch.
                        dirtyFlags |= dataItemIsSelected ? 0xa8 : 0x54;
                    }
        
                    // Selection drives three values. For example, isSelected() true gives a
                    // pale_lilac background, the ic_radio_selected icon and royal title text.
                    // false gives white, ic_radio and dark.
                    if(dataItemIsSelected) {
                        itemIsSelectedColor = androidx.databinding.ViewDataBinding.getColorFromResource(((ConstraintLayout) containerView), R.color.pale_lilac);
                    } else {
                        itemIsSelectedColor = androidx.databinding.ViewDataBinding.getColorFromResource(((ConstraintLayout) containerView), R.color.white);
                    }
                    if(dataItemIsSelected) {
                        itemIsSelectedIcon = UiBindingHelper.getDrawableCompat(((android.widget.ImageView) primaryView).getContext(), R.drawable.ic_radio_selected);
                    } else {
                        itemIsSelectedIcon = UiBindingHelper.getDrawableCompat(((android.widget.ImageView) primaryView).getContext(), R.drawable.ic_radio);
                    }
                    if(dataItemIsSelected) {
                        itemIsSelectedColor1 = androidx.databinding.ViewDataBinding.getColorFromResource(titleView, R.color.royal);
                    } else {
                        itemIsSelectedColor1 = androidx.databinding.ViewDataBinding.getColorFromResource(titleView, R.color.dark);
                    }
                }
                // Same condition as dataValueRadio: the icon, background, title text and title
                // colour are applied only after a model or full invalidation mark.
                if ((dirtyFlags & 3) != 0) {
                    ((android.widget.ImageView) primaryView).setImageDrawable(itemIsSelectedIcon);
                    ((ConstraintLayout) containerView).setBackground(new ColorDrawable(itemIsSelectedColor));
                    TextViewBindingAdapter.setText(titleView, itemType);
                    this.titleView.setTextColor(itemIsSelectedColor1);
                }
                // The listener is attached only when bit 2 is set, which happens through
                // invalidateAll. A later setVariable sets only bit 1, so it refreshes the content
                // without re-attaching the listener.
                if ((dirtyFlags & 2) != 0) {
                    UiBindingHelper.setDebouncedClickListener(((ConstraintLayout) containerView), (ClickCallback)(clickHandler));
                }
            }
        }
    }

   /**
    * Binds variant 5: the country name goes to the title, and the code looked up in
    * CommonUtils.FLAG_CODES goes to the flag view. The lookup key is the model's country code, or
    * null when no model is set. On a full invalidation it also attaches the click listener to the
    * CardView root.
    */
   private void bindCountryFlag() {
        long dirtyFlags = 0;
        String countryCode = null;
        String countryName = null;
        String flagCode = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        qa.ooredoo.omm.data.model.responsemodel.CountryData dataItem = (qa.ooredoo.omm.data.model.responsemodel.CountryData)this.dataItem;
        long dataValueCountry = dirtyFlags & 3;
        if (dataValueCountry != 0) {
            HashMap hashMapCountryFlags = CommonUtils.FLAG_CODES;
            // A null model leaves both countryName and countryCode null, so the title is set to
            // null.
            if(dataItem != null) {
                countryName = dataItem.getCountryName();
                countryCode = dataItem.getCountryCode();
            } else {
                countryCode = null;
            }
            // The flag view takes the code mapped from the country code, not the country code itself
            if (hashMapCountryFlags != null) {
                // The map is a raw HashMap, so the looked-up value is cast to String. The flag
                // view receives null whenever the code has no entry in the map.
                flagCode = (String) hashMapCountryFlags.get(countryCode);
            }
        }
        if (dataValueCountry != 0) {
            ((com.haipq.android.flagkit.FlagImageView) primaryView).setCountryCode(flagCode);
            TextViewBindingAdapter.setText(titleView, countryName);
        }
    
        // The listener goes on the whole card, kept in containerView, and only on a full
        // invalidation.
        if ((dirtyFlags & 2) != 0) {
    
            UiBindingHelper.setDebouncedClickListener(((androidx.cardview.widget.CardView) containerView), (ClickCallback)(clickHandler));
        }
    }
         /**
          * Binds variant 4: the model comes from containerView, and dataItem is the subtitle
          * TextView. The title shows the third-party id grouped by CommonUtils.formatDigitsGroup.
          * The subtitle shows R.string.card_number_is filled with the 1-based row number. The
          * delete ImageView gets the click listener on a full invalidation.
          */
         private void bindCardNumber() {
        long dirtyFlags = 0;
        String subTitle = null;
        String endingWithDisplayString = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        qa.ooredoo.omm.data.model.responsemodel.PaymentCustomerDetails dataItem = (qa.ooredoo.omm.data.model.responsemodel.PaymentCustomerDetails)this.containerView;

        long dataValueCardNumber = dirtyFlags & 3;
        if (dataValueCardNumber != 0) {
            int positionCard = 0;
            String titleWithoutFormatting = null;

            // With a null model, the id stays null and the position stays 0, so the subtitle shows
            // row number 1.
            if(dataItem != null) {
                titleWithoutFormatting = dataItem.getThirdPartyId();

                positionCard = dataItem.getAdapterPosition();
            }
            subTitle = CommonUtils.formatDigitsGroup(titleWithoutFormatting);

            // The adapter position is shown 1-based. For example, position 0 becomes "1" and
            // position 2 becomes "3", each passed as the format argument of card_number_is.
            java.lang.CharSequence endingWithDisplayStringPositionCharSequence = java.lang.Integer.toString(positionCard + 1);
            // The string is formatted with the subtitle view's own Resources, so it follows that
            // view's context configuration.
            endingWithDisplayString = ((android.widget.TextView) this.dataItem).getResources().getString(R.string.card_number_is, endingWithDisplayStringPositionCharSequence);
        }

        // Attaching the listener before the texts are set has no effect on the result, because the
        // two steps touch different views.
        if ((dirtyFlags & 2) != 0) {
            UiBindingHelper.setDebouncedClickListener(((android.widget.ImageView) primaryView), (ClickCallback)(clickHandler));
        }
        if (dataValueCardNumber != 0) {
            TextViewBindingAdapter.setText(titleView, subTitle);
            TextViewBindingAdapter.setText(((android.widget.TextView) this.dataItem), endingWithDisplayString);
        }
        
    }

    /**
     * Binds variant 3: the model's heading goes to titleView and its subheading to the TextView in
     * primaryView. A null model sets both texts to null. The container gets the click listener on
     * a full invalidation.
     */
    private void bindPaymentOption() {
       long dirtyFlags = 0;
        String title = null;
        String subHeading = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentListHeadingSubHeading dataItem = (PaymentListHeadingSubHeading)this.dataItem;
        long dataValuePaymentOption = dirtyFlags & 3;
        if (dataValuePaymentOption != 0) {
            if(dataItem != null) {
                subHeading = dataItem.getSubHeading();
                title = dataItem.getHeading();
            }
        }
        // The listener is attached only when bit 2 is set, so a setVariable alone does not
        // re-attach it.
        if ((dirtyFlags & 2) != 0) {
            UiBindingHelper.setDebouncedClickListener(((ConstraintLayout) containerView), (ClickCallback)(clickHandler));
        }
        if (dataValuePaymentOption != 0) {
            TextViewBindingAdapter.setText(titleView, title);
            TextViewBindingAdapter.setText(((android.widget.TextView) primaryView), subHeading);
        }
    }

    /**
     * Binds variant 2: the model is read from primaryView, and the divider view is stored in
     * dataItem. The title shows getValue(), and the divider visibility follows getValue6(). The
     * ConstraintLayout root gets the click listener on a full invalidation.
     */
    private void bindCommonValue() {
        long dirtyFlags = 0;
        int itemValue6 = 0;
        String title = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue dataItem = (qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue)this.primaryView;
        long dataValueCommonValue = dirtyFlags & 3;
        int valueValue62 = 0;
        if (dataValueCommonValue != 0) {
            // With a null model, itemValue6 stays 0, so the divider is shown and the title is set
            // to null.
            if(dataItem != null) {
                itemValue6 = dataItem.getValue6();
                title = dataItem.getValue();
            }   
            boolean valueValue6Equal0ValueValue6 = itemValue6 == 0;

            if(dataValueCommonValue != 0) {
                // These bits change only the local copy and are not tested later in this method.
                dirtyFlags |= valueValue6Equal0ValueValue6 ? 0x8 : 0x4;
            }
            // The divider is shown only while value6 is 0
            if(valueValue6Equal0ValueValue6) {
               // 0 and 8 are View.VISIBLE and View.GONE. For example, value6 = 3 gives 8 and hides
               // the divider, removing it from layout.
               valueValue62 = 0;
            } else {
                valueValue62 = 8;
            }
        }
        if ((dirtyFlags & 2) != 0) {
            UiBindingHelper.setDebouncedClickListener(((ConstraintLayout) containerView), (ClickCallback)(clickHandler));
        }
        if (dataValueCommonValue != 0) {
            ((android.view.View) this.dataItem).setVisibility(valueValue62);
            TextViewBindingAdapter.setText(titleView, title);
        }
    }

    /**
     * Binds variant 1: the amount goes to the MaterialButton, the description to titleView and the
     * sub-description to the subtitle view in dataItem. The card root receives a top margin that
     * depends on the row's adapter position.
     */
    private void bindDenomination() {
        long dirtyFlags = 0;
        int positionTopValue = 0;
        String subTitle = null;
        String title = null;
        String optionsTitle = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Variant 1 keeps its model in containerView, and clickHandler holds the card passed to
        // UiBindingHelper.setTopMargin below.
        qa.ooredoo.omm.data.model.responsemodel.Denomination dataItem = (qa.ooredoo.omm.data.model.responsemodel.Denomination)this.containerView;
        long dataValueDenomination = dirtyFlags & 3;
        if (dataValueDenomination != 0) {
            int itemAdapterPosition = 0;
            java.lang.String itemSubDesc = null;
            java.lang.String itemDescription = null;
            // With a null model the position stays 0, so the card still gets the first-row margin,
            // and all three texts are null.
            if(dataItem != null) {
                itemSubDesc = dataItem.getSubDesc();
                itemDescription = dataItem.getDescription();
                itemAdapterPosition = dataItem.getAdapterPosition();
                optionsTitle = dataItem.getAmount();
            }
            boolean itemAdapterPositionEqual0 = itemAdapterPosition == 0;
    
            if(dataValueDenomination != 0) {
                dirtyFlags |= itemAdapterPositionEqual0 ? 0x8 : 0x4;
            }

            // Only the first row, at adapter position 0, gets a top margin of 30. Every other row
            // gets 0, so a recycled view loses any margin from an earlier first-row bind.
            if(itemAdapterPositionEqual0) {
                positionTopValue = 30;
            }
            subTitle = itemSubDesc;
            title = itemDescription;
        }
        if (dataValueDenomination != 0) {
            // The amount goes through UiBindingHelper.setAmountText rather than a plain setText.
            UiBindingHelper.setAmountText(((com.google.android.material.button.MaterialButton) primaryView), optionsTitle);
            UiBindingHelper.setTopMargin(((com.google.android.material.card.MaterialCardView) clickHandler), positionTopValue);
            TextViewBindingAdapter.setText(titleView, title);
            TextViewBindingAdapter.setText(((android.widget.TextView) this.dataItem), subTitle);
        }
    }

    /**
     * Binds variant 0: the transaction option text goes to the title, and the icon switches
     * between ic_radio_selected and ic_radio according to isSelected(). Unlike the variant-6
     * branch, it changes neither the background nor the text colour. A null model shows the
     * unselected icon and a null title.
     */
    private void bindRadioState() {
        long dirtyFlags = 0;
        java.lang.String optionAdapter = null;
        boolean dataItemIsSelected = false;
        android.graphics.drawable.Drawable itemIsSelectedIcon = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ForgotMpinTransactionData dataItem = (ForgotMpinTransactionData)this.dataItem;
        long dataValueRadioState = dirtyFlags & 3;
        if (dataValueRadioState != 0) {
            if(dataItem != null) {
                optionAdapter = dataItem.getTransactionOption();
                dataItemIsSelected = dataItem.isSelected();
            }
            if(dataValueRadioState != 0) {
                // Only the local copy takes these bits, and nothing later in the method tests
                // them.
                dirtyFlags |= dataItemIsSelected ? 0x8 : 0x4;
            }
            if(dataItemIsSelected) {
                itemIsSelectedIcon = UiBindingHelper.getDrawableCompat(((android.widget.ImageView) primaryView).getContext(), R.drawable.ic_radio_selected);
            } else {
                itemIsSelectedIcon = UiBindingHelper.getDrawableCompat(((android.widget.ImageView) primaryView).getContext(), R.drawable.ic_radio);
            }
        }
        // The ConstraintLayout root gets the debounced listener only when bit 2 is set.
        if ((dirtyFlags & 2) != 0) {
            UiBindingHelper.setDebouncedClickListener(((ConstraintLayout) containerView), (ClickCallback)(clickHandler));
        }
        if (dataValueRadioState != 0) {
            ((android.widget.ImageView) primaryView).setImageDrawable(itemIsSelectedIcon);
            TextViewBindingAdapter.setText(titleView, optionAdapter);
        }
    }
             /**
              * Accepts only id 6 and stores the Denomination in containerView, which is the field
              * bindDenomination reads. It sets bit 1, keeping any pending bit 2, notifies property
              * 6 and requests a rebind. A value of another type throws ClassCastException.
              */
             private boolean onDenominationChanged(final int mainField, final Object value) {
        if (6 == mainField) {
            this.containerView = (qa.ooredoo.omm.data.model.responsemodel.Denomination)value;
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        }
        return false;
    }
         /**
          * Stores the ForgotMpinTransactionData for variant 0 in dataItem, which bindRadioState
          * and onItemClick read. It returns false for any id other than 6.
          */
         private boolean onRadioModelChanged(final int mainField, final Object value) {
   if (6 == mainField) {
            this.dataItem = (ForgotMpinTransactionData)value;
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        }
        return false;
    }
            /**
             * Stores the PaymentCustomerDetails for variant 4 in containerView, because that
             * variant's dataItem holds the subtitle view.
             */
            private boolean onCustomerChanged(final int mainField, final Object value) {
        if (6 == mainField) {
            this.containerView = (qa.ooredoo.omm.data.model.responsemodel.PaymentCustomerDetails)value;
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        }
        return false;
    }
     /**
      * Stores the CommonKeyValue for variant 2 in primaryView, because that variant's dataItem
      * holds the divider view.
      */
     private boolean onCommonValueChanged(final int mainField, final Object value) {
        if (6 == mainField) {
            this.primaryView = (qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue)value;
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        }
        return false;
    }
         /**
          * Stores the CountryData for variant 5 in dataItem, and bit 1 makes the next bind refresh
          * the flag and the name.
          */
         private boolean onCountryChanged(final int mainField, final Object value) {
        if (6 == mainField) {
            this.dataItem = (qa.ooredoo.omm.data.model.responsemodel.CountryData)value;
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        }
        return false;
    }
            /**
             * Stores the PaymentListHeadingSubHeading for variant 3 in dataItem. It has the same
             * id check and rebind steps as the other model setters.
             */
            private boolean onOptionModelChanged(final int mainField, final Object value) {
        if (6 == mainField) {
            this.dataItem = (PaymentListHeadingSubHeading)value;
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        }
        return false;
    }
            /**
             * Like every hasPendingX method below, it reports whether any bit of the mask is set,
             * reading it under the lock. Each is reached from hasPendingBindings for its own
             * variant.
             */
            private boolean hasPendingRadio() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
   /**
    * Same check as hasPendingRadio, used for variant 1.
    */
   private boolean hasPendingDenomination() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
  /**
   * Same check as hasPendingRadio, used for variant 2.
   */
  private boolean hasPendingCommonValue() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
        /**
         * Same check as hasPendingRadio, used for variant 5.
         */
        private boolean hasPendingCountry() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Same check as hasPendingRadio, used for variant 3.
     */
    private boolean hasPendingOption() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
     /**
      * Same check as hasPendingRadio, used for variant 4.
      */
     private boolean hasPendingCustomer() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
