/*
 * Backs a sectioned RecyclerView list that runs in one of two variants, fixed by whichever
 * constructor is called: 0 shows top-up headers, denomination rows and variable-amount rows, while
 * 1 shows transfer-method headers, common rows, wallet groups, wallet children and a promotions
 * row. getItemViewType maps the class of each item in the base's items to a view type, and
 * onCreateViewHolder turns that type into a holder for the current variant. onBindViewHolder then
 * casts both item and holder back to the variant's concrete types before binding data and wiring
 * taps to the three stored callbacks. The headersHidden flag is read on every header bind, so the
 * screen and each header row share it.
 */
package ui.sendmoney.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.listeners.ClickDispatcher as ItemClickForwarder
import androidx.recyclerview.widget.RecyclerView.LayoutParams as ItemLayoutParams
import androidx.recyclerview.widget.RecyclerView.ViewHolder as ItemViewHolder
import app.topup.TopUpDenominationData
import app.topup.TopUpVariableAmountData
import kotlin.Function2
import kotlin.Function0
import kotlin.Function1
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.amlflow.ReceiverCallbackFunction
import qa.ooredoo.omm.ui.exchangehouse.ExchangeHouseCallbackAdapter
import qa.ooredoo.omm.ui.fxrate.FxRateClickListener
import qa.ooredoo.omm.ui.sendmoneyinternational.BindingViewHolder
import qa.ooredoo.omm.ui.sendmoneyinternational.BindingViewHolder2
import qa.ooredoo.omm.ui.sendmoneyinternational.RecipientViewHolder
import qa.ooredoo.omm.ui.sendmoneyinternational.RecipientViewHolder2
import qa.ooredoo.omm.ui.sendmoneyinternational.SelectFragmentActionLambda
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyItemViewHolder
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyViewHolder
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodCommonData
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodHeader
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodPromotion
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodWalletChild
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodWalletParent
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodWalletParentName
import qa.ooredoo.omm.ui.sendmoneyinternational.ViewActionDispatcher
import app.databinding.ButtonTextBinding as ItemInternationalTopUpAirtimeBinding
import app.databinding.FormEntryBinding as ItemTopUpAirtimeBinding
import app.databinding.CurrencyExchangeBinding6 as ItemTransferMethodCommonBinding
import app.databinding.RewardsBinding as ItemTransferMethodRewardBinding
import app.databinding.CurrencyExchangeBinding as ItemTransferMethodWalletChildBinding
import app.databinding.ViewModelTextBinding as ItemTransferMethodWalletParentBinding
import app.databinding.SendMoneyBinding as ItemTransferMethodWalletParentNameBinding
import app.topup2.TopUpHeader
import items.BaseHeaderItem
import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.SectionAdapterBase as BaseListAdapter
import items.BaseNotificationItem
import items.ChildListItem
import items.PromoListItem
import items.TopUpBase

/**
 * Each instance keeps one variant for life, and rows come from the base's items list; changes to
 * headersHidden reach only rows bound later, since nothing here asks the list to rebind.
 */
class TransferListAdapter : BaseListAdapter<ItemViewHolder> {

    /** 0 lists top-up items, any other value lists transfer methods. */
    val variant: Int
    /**
     * Receives a common row's item in variant 1 or a denomination row's item in variant 0, through
     * the click dispatcher set in onBindViewHolder.
     */
    val itemClickListener: Function1<Any?, Any?>
    /**
     * Typed loosely because its arity depends on the variant: onBindViewHolder casts it to
     * Function0 for the promotions row in variant 1 and to Function2 for a variable amount's
     * submit in variant 0.
     */
    val promoClickListener: Function<*>
    /**
     * Receives a wallet child's item in variant 1; in variant 0 it gets the amount field's focus
     * changes and taps, and a tap calls it with true.
     */
    val groupClickListener: Function1<Any?, Any?>

    /**
     * Builds the transfer-method list from listener objects; the two action listeners must be
     * Function1 instances for the casts below to pass.
     */
    constructor(
        itemClickListener: SelectFragmentActionLambda,
        groupClickListener: SelectFragmentActionLambda,
        promoClickListener: ViewActionDispatcher
    ) : super() {
        variant = 1
        this.itemClickListener = itemClickListener as Function1<Any?, Any?>
        this.groupClickListener = groupClickListener as Function1<Any?, Any?>
        this.promoClickListener = promoClickListener
    }

    /**
     * Builds the top-up list from listener objects, stored as they are without casts.
     */
    constructor(
        itemClickListener: ExchangeHouseCallbackAdapter,
        promoClickListener: ReceiverCallbackFunction,
        groupClickListener: ExchangeHouseCallbackAdapter
    ) : super() {
        variant = 0
        this.itemClickListener = itemClickListener
        this.promoClickListener = promoClickListener
        this.groupClickListener = groupClickListener
    }

    /**
     * The top-up list (variant 0) given the screen's own functions, as the international top-up home
     * passes them: a product row's tap, a variable amount's submit (row, amount) and the amount
     * field's focus or tap (true on a tap).
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        itemClickListener: (TopUpDenominationData) -> Unit,
        promoClickListener: (TopUpVariableAmountData, String) -> Unit,
        groupClickListener: (Boolean) -> Unit
    ) : super() {
        variant = 0
        this.itemClickListener = itemClickListener as Function1<Any?, Any?>
        this.promoClickListener = promoClickListener
        this.groupClickListener = groupClickListener as Function1<Any?, Any?>
    }

    /**
     * The transfer-method list (variant 1) given the screen's own functions, as TransferMethodFragment
     * passes them: a common row's tap, a wallet row's tap and the promotions banner's tap.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        commonDo: (TransferMethodCommonData) -> Unit,
        groupWalletDo: (TransferMethodWalletChild) -> Unit,
        promotionsDo: () -> Unit
    ) : super() {
        variant = 1
        this.itemClickListener = commonDo as Function1<Any?, Any?>
        this.groupClickListener = groupWalletDo as Function1<Any?, Any?>
        this.promoClickListener = promotionsDo
    }

    /**
     * The row's view type, as onCreateViewHolder inflates and onBindViewHolder binds it: 2 a wallet
     * group or a variable amount, 3 a wallet of a group, 4 the promotions row, 5 a named wallet
     * group; headers and common or denomination rows keep the base's types (0 and 1).
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is TopUpBase -> 2
        is ChildListItem -> 3
        is PromoListItem -> 4
        is TransferMethodWalletParentName -> 5
        else -> super.getItemViewType(position)
    }

    /**
     * Chooses a holder by variant first and view type second, so the same number means different
     * rows: type 2 is a wallet group in variant 1 but a variable amount in variant 0. Every layout
     * is inflated with attachToRoot false, which leaves attaching the view to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

        return when (variant) {
            1 -> {
                when (viewType) {
                    // Headers use a plain inflated layout rather than a binding, so
                    // onBindViewHolder finds their text view by id.
                    0 -> SendMoneyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_section_header, parent, false))
                    2 -> RecipientViewHolder2(ItemTransferMethodWalletParentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                    5->
                        BindingViewHolder2(ItemTransferMethodWalletParentNameBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                    // Type 3, a wallet inside a group, gets its own binding and holder.
                    3->SendMoneyItemViewHolder(ItemTransferMethodWalletChildBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                    4->
                        BindingViewHolder(ItemTransferMethodRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

                    else -> RecipientViewHolder(ItemTransferMethodCommonBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                }
            }
            else -> {
                // Any type other than 0 and 1, in practice the variable amount's type 2, falls to
                // the last branch and gets an AirtimeHolder.
                return when (viewType) {
                    // Top-up headers inflate their own layout yet are looked up by the same
                    // section_header id when bound.
                    0 -> SectionHeaderHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_top_up_header, parent, false))
                    1 -> InternationalAirtimeHolder(ItemInternationalTopUpAirtimeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                    else -> AirtimeHolder(ItemTopUpAirtimeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                }
            }
        }
    }

    /**
     * Binding relies on getItemViewType and onCreateViewHolder having paired each item with its
     * holder: every branch casts item and holder to one concrete type, and a mismatch throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        when(variant) {
            1 -> {
                // Applies to every row of this variant, so each holder created for variant 1 has
                // to be a SendMoneyViewHolder.
                holder as SendMoneyViewHolder
                val item = items[position]
                // An item matching none of the branches is left as inflated, with no data and no
                // listener.
                when (item) {
                    is BaseHeaderItem -> {
                        // A header item in this variant must be a TransferMethodHeader.
                        val vm = item as TransferMethodHeader
                        // Apply the header hidden state directly to the section_header TextView
                        val headerView = holder.itemView.findViewById<TextView>(R.id.section_header)
                        // If the layout has no view with that id, findViewById returns null and
                        // the header is left untouched.
                        if (headerView != null) {
                            // Both branches set text, visibility and size because holders are
                            // recycled, and setting only one state would let a reused header keep
                            // the other. For example, with headersHidden true a header becomes an
                            // empty, gone, 0 by 0 view, and binding it again after the flag turns
                            // false restores its label and full width.
                            if (headersHidden) {
                                headerView.text = ""
                                headerView.visibility = View.GONE
                                headerView.layoutParams = ItemLayoutParams(0, 0)
                            } else {
                                headerView.text = vm.doHeaderLabel
                                headerView.visibility = View.VISIBLE
                                headerView.layoutParams = ItemLayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            }
                        }
                    }
                    is BaseNotificationItem -> {
                        // Common rows must be TransferMethodCommonData in a RecipientViewHolder,
                        // which onCreateViewHolder gives the fallback type.
                        val vm = item as TransferMethodCommonData
                        holder as RecipientViewHolder
                        val binding = holder.binding
                        // Puts the item into the layout's data-binding variable 6, and
                        // executePendingBindings then applies it at once, so a recycled row shows
                        // this item's data before it is drawn.
                        binding.setVariable(6, vm)
                        binding.executePendingBindings()
                        // A tap hands itemClickListener, kind 7 and this row's item to the
                        // dispatcher; the new listener set on each bind replaces the one left by
                        // the row's previous item.
                        binding.itemLayout.setOnClickListener(ItemClickForwarder(itemClickListener, 7, vm))
                    }
                    is TopUpBase -> {
                        // Wallet group rows only show data; no tap is wired here.
                        val vm = item as TransferMethodWalletParent
                        holder as RecipientViewHolder2
                        val binding = holder.binding
                        binding.setVariable(6, vm)
                        binding.executePendingBindings()
                    }
                    is ChildListItem -> {
                        val vm = item as TransferMethodWalletChild
                        holder as SendMoneyItemViewHolder
                        val binding = holder.binding
                        binding.setVariable(6, vm)
                        binding.executePendingBindings()
                        // Wallet children reach groupClickListener with kind 8, not
                        // itemClickListener, which serves common rows.
                        binding.itemLayout.setOnClickListener(ItemClickForwarder(groupClickListener, 8, vm))
                    }
                    is PromoListItem -> {
                        val vm = item as TransferMethodPromotion
                        holder as BindingViewHolder
                        // In this variant the value comes from a ViewActionDispatcher, which must
                        // also be a Function0 or this cast throws.
                        val promotionsListener = promoClickListener as Function0<Unit>
                        val binding = holder.binding
                        binding.setVariable(6, vm)
                        binding.executePendingBindings()
                        // The banner's tap goes to FxRateClickListener with kind 1 and the
                        // zero-argument callback.
                        binding.itemLayout.setOnClickListener(FxRateClickListener(1, promotionsListener))
                    }
                    is TransferMethodWalletParentName -> {
                        holder as BindingViewHolder2
                        val binding = holder.binding
                        // The named group item is bound as it is, without a cast, and gets no
                        // listener.
                        binding.setVariable(6, item)
                        binding.executePendingBindings()
                    }
                }
            }
            else -> {
                // Every holder of variant 0 is a SectionHeaderHolder, since both row holders
                // extend it, so this cast covers all three types.
                holder as SectionHeaderHolder
                when (val item = items[position]) {
                    is BaseHeaderItem -> {
                        // A header item here must be a TopUpHeader.
                        val vm = item as TopUpHeader
                        // Apply the header hidden state directly to the section_header TextView
                        val headerView = holder.itemView.findViewById<TextView>(R.id.section_header)
                        if (headerView != null) {
                            if (headersHidden) {
                                headerView.text = ""
                                headerView.visibility = View.GONE
                                headerView.layoutParams = ItemLayoutParams(0, 0)
                            } else {
                                // Shown headers take their text from the item's topUpLabel.
                                headerView.text = vm.topUpLabel
                                headerView.visibility = View.VISIBLE
                                headerView.layoutParams = ItemLayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            }
                        }
                    }
                    is BaseNotificationItem -> {
                        val vm = item as TopUpDenominationData
                        holder as InternationalAirtimeHolder
                        // Stores the row's current position on the item at each bind, so the item
                        // carries the position it was last bound at.
                        vm.adapterPosition = position
                        val binding = holder.binding
                        binding.setVariable(6, vm)
                        binding.executePendingBindings()
                        // A denomination tap hands itemClickListener, kind 2 and the item to the
                        // dispatcher.
                        binding.itemLayout.setOnClickListener(ItemClickForwarder(itemClickListener, 2, vm))
                    }
                    is TopUpBase -> {
                        // A variable amount must be TopUpVariableAmountData in an AirtimeHolder.
                        val vm = item as TopUpVariableAmountData
                        holder as AirtimeHolder
                        // Here the value comes from a ReceiverCallbackFunction, which must also be
                        // a Function2 or this cast throws.
                        val clickListener = promoClickListener as Function2<Any?, Any?, Any?>
                        val binding = holder.binding
                        binding.setVariable(6, vm)
                        binding.executePendingBindings()
                        val amountInput = binding.amountInput
                        // Focus gains and losses go to groupClickListener through FocusForwarder
                        // with kind 3.
                        amountInput.setOnFocusChangeListener(FocusForwarder(3, groupClickListener))
                        // ClickForwarder with kind 0 ignores the view and calls
                        // groupClickListener(true), so every tap on the field reports true.
                        amountInput.setOnClickListener(ClickForwarder(0, groupClickListener))
                        // Bring up the keyboard for the amount field once it is bound
                        val inputMethodManager = amountInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // SHOW_IMPLICIT only requests the keyboard, and the system may decline it;
                        // the request repeats on every bind of this row, including when it is
                        // bound again after scrolling back.
                        inputMethodManager.showSoftInput(amountInput, InputMethodManager.SHOW_IMPLICIT)
                        // The pay button hands the two-argument callback, this row's item and its
                        // holder to AmountRowPayClick with kind 2.
                        binding.actionButton.setOnClickListener(AmountRowPayClick(clickListener, vm, holder, 2))
                    }
                }
            }

        }
    }


    /** When true, header items are emptied and collapsed */
    var headersHidden: Boolean = false

    /** Whether the section headers show (the opposite of headersHidden), as the top-up home sets it. */
    var isHeaderVisible: Boolean
        get() = !headersHidden
        set(value) { headersHidden = !value }
}
