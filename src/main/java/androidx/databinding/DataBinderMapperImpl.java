/*
 * Maps a layout id to the ViewDataBinding object that holds the views of a root view inflated from
 * that layout, using one switch in getDataBinder. Most cases first call
 * ViewDataBinding.mapBindings for a fixed number of slots, cast chosen slots to widget or binding
 * classes, and pass them in constructor order. Other cases pass only the root view, or the root
 * view and a variant number. Two cases hand mapBindings an include table or an id map, and the
 * home page's slots are typed with the binding classes that other cases here return. An id with no
 * case returns null.
 */
package androidx.databinding;

import android.view.View;

import qa.ooredoo.omm.R;

/**
 * The program's table of binding layouts (what the build tools would generate): for each layout
 * id, the binding class made for its inflated root view. The cases are written by
 * build/binding_layouts.py from build/binding-layouts.txt.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Builds and returns a new binding on every call; nothing is cached, so two calls for one view
     * give two distinct objects. layoutId alone picks the case, and the view is assumed to come
     * from that layout. Slot numbers are fixed per case, so a view bound under another layout's id
     * gets the wrong class, a failing cast or null fields. bindingComponent reaches only the
     * constructors that list it; every constructor taking just the view, or the view and a number,
     * never sees it.
     */
    @Override
    public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
        // Each case label must be a distinct compile-time constant, so listing a layout id a
        // second time will not compile. Each id therefore maps to one return path, and
        // activity_valtetec is the only case that chooses between two classes at run time. Several
        // labels share a return by falling through, and several different ids build the same class
        // from the same slots. Those layouts must then agree on which widget class sits at each of
        // those slots.
        switch (layoutId) {
            // Home screen (dashboard): written by hand, not by build/binding_layouts.py.
            case R.layout.activity_main: {
                // Passes no include table but MainNavigationBinding.sViewsWithIds as the last
                // argument, and asks for 9 slots. The constructor then reads slots 8, 4, 0 and 2,
                // each below that count. Slot 0 is the only one typed as the root
                // ConstraintLayout, and no other slot is read for this layout.
                Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, app.databinding.MainNavigationBinding.sViewsWithIds);
                // Arguments follow the constructor's parameter order, not slot order: the bottom
                // navigation view from slot 8, the Group from 4, the root layout from 0, the
                // toolbar from 2. A slot holding a view of another class throws ClassCastException
                // at its cast, before the constructor runs. A null slot passes every cast and
                // reaches the constructor as null. Swapping two slots of one widget class would
                // compile and run but wire the wrong view.
                return new app.databinding.MainNavigationBinding(bindingComponent, view,
                        (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[8],
                        (androidx.constraintlayout.widget.Group) bindings[4],
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                        (androidx.appcompat.widget.Toolbar) bindings[2]);
            }
            case R.layout.fragment_home: {
                // Passes HomeContainerBinding.sIncludes as the include table and asks for 2 slots.
                // Slot 1 is cast to HomeFragmentBinding, the class the home_item case below
                // returns, so that slot holds a binding object rather than a plain view.
                Object[] bindings = ViewDataBinding.mapBindings(view, 2, app.databinding.HomeContainerBinding.sIncludes, null);
                // The container gets only that one nested binding; slot 0 is not passed here, so
                // the constructor has no separate root-layout argument.
                return new app.databinding.HomeContainerBinding(bindingComponent, view,
                        (app.databinding.HomeFragmentBinding) bindings[1]);
            }
            case R.layout.home_item: {
                // The only case that passes both an include table and an id map, both taken from
                // HomeFragmentBinding, and asks for 18 slots. The highest slot read is 17, a plain
                // View passed last; slots 0, 1 and 11 are not passed at all.
                Object[] bindings = ViewDataBinding.mapBindings(view, 18, app.databinding.HomeFragmentBinding.includedViews,
                        app.databinding.HomeFragmentBinding.viewIdMap);
                // Slots 3 and 13 to 16 are cast to binding classes. Each is the class that a case
                // below returns: home_top, home_withdrawal_section, home_card_section,
                // home_passport_banner and home_banner_layout, in that order. Changing the class
                // one of those cases returns would make the matching cast here fail. The remaining
                // slots are widgets: a FlagImageView at 7, a GridView at 5, a ViewPager2 at 12, a
                // MaterialCardView at 10, and others.
                return new app.databinding.HomeFragmentBinding(bindingComponent, view,
                        (com.haipq.android.flagkit.FlagImageView) bindings[7],
                        (android.widget.GridView) bindings[5],
                        (android.widget.ImageView) bindings[2],
                        (app.databinding.HomeItemCategoryBinding) bindings[3],
                        (android.widget.LinearLayout) bindings[4],
                        (com.google.android.material.card.MaterialCardView) bindings[10],
                        (android.widget.LinearLayout) bindings[6],
                        (android.widget.TextView) bindings[8],
                        (android.widget.TextView) bindings[9],
                        (androidx.viewpager2.widget.ViewPager2) bindings[12],
                        (app.databinding.HomeWithdrawalSectionBinding) bindings[13],
                        (app.databinding.HomeCardSectionBinding) bindings[14],
                        (app.databinding.HomePassportBannerBinding) bindings[15],
                        (app.databinding.HomeBannerLayoutBinding) bindings[16],
                        (View) bindings[17]);
            }
            // The home page's parts are built from the root view alone: no slot array and no
            // bindingComponent. Any views one of them needs must come from that root view. Five of
            // these classes are also the slot types of home_item above, so their constructors and
            // those casts must stay in step.
            case R.layout.home_top:
                return new app.databinding.HomeItemCategoryBinding(view);
            // No slot of home_item is typed HomeWalletSectionBinding. This part is built only when
            // its own layout id is bound directly.
            case R.layout.home_wallet_section:
                return new app.databinding.HomeWalletSectionBinding(view);
            case R.layout.home_withdrawal_section:
                return new app.databinding.HomeWithdrawalSectionBinding(view);
            case R.layout.home_card_section:
                return new app.databinding.HomeCardSectionBinding(view);
            case R.layout.home_passport_banner:
                return new app.databinding.HomePassportBannerBinding(view);
            case R.layout.home_banner_layout:
                return new app.databinding.HomeBannerLayoutBinding(view);
            // The card sheet's balance card (included in fragment_vc_wallet): written by hand.
            case R.layout.virtual_card_individual_details:
                return new app.databinding.IndividualDetailsBinding(view);
            // The wallet and virtual-card cards follow the same pattern as the balance card above.
            // Each takes only the root view, and bindingComponent is dropped.
            case R.layout.include_wallet_card:
                return new app.databinding.WalletBalanceCardBinding(view);
            case R.layout.include_virtual_card:
                return new app.databinding.HomeCardItemBinding(view);
            // The wallet history rows: written by hand (the code has no binding class for them).
            case R.layout.item_wallet_transaction:
                // Built from the root view alone; the row's fields, if any, are set up inside
                // WalletTransactionItemBinding and not from slots here.
                return new app.databinding.WalletTransactionItemBinding(view);
            // The statement's month rows (ItemDotBinding, from the pending sources).
            case R.layout.item_wallet_month:
                return new app.databinding.ItemDotBinding(view);
            // Store and SSM locator rows (variant 1 of CountryItemBinding2): written by hand.
            case R.layout.item_ssm_locations:
                // The 1 is passed unchanged as the second constructor argument.
                // CountryItemBinding2 is used by this layout only, so no other case here depends
                // on that variant number.
                return new app.databinding.CountryItemBinding2(view, 1);
            // The locator's area rows (variant 6 of ListItemBinding, a GenericSingleSelectionListItemModel each): by hand.
            case R.layout.item_single_selection_bottom_sheet:
                // ListItemBinding serves eleven layouts here under variants 0, 3, 4, 5 and 6. Each
                // variant number stays tied to its own layouts. Renumbering a variant inside the
                // class means changing every case that passes the old number.
                return new app.databinding.ListItemBinding(view, 6);
            // A use case's row of the history filter sheets (a check box on the item's isSelected): by hand.
            case R.layout.item_txn_usecase:
                // Takes the root view only; the check box state lives in the binding and its item,
                // not in any slot passed here.
                return new app.databinding.TxnUseCaseItemBinding(view);
            // The card replacement's steps and fee (CardReplacementBinding) and its review: by hand.
            case R.layout.fragment_wallet_card_replacement:
                return new app.databinding.CardReplacementBinding(view);
            case R.layout.fragment_wallet_card_replacement_review: {
                // Asks for 3 slots and passes slot 1 as a MaterialButton and slot 2 as a TextView.
                // Slot 0 is not used, and no include table or id map is given.
                Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, null);
                // Of the two card-replacement screens, only this review screen gets
                // bindingComponent; the steps screen above receives the root view alone.
                return new app.databinding.CardReplacementReviewBinding(bindingComponent, view,
                        (com.google.android.material.button.MaterialButton) bindings[1], (android.widget.TextView) bindings[2]);
            }
            // The select-recipient screen's recipient rows (variant 0 of RecipientItemBinding2: a tap
            // hands on the row's position, as BindingListAdapter's rows give it): written by hand.
            case R.layout.select_recipient_item:
                // RecipientItemBinding2 is used by exactly these two layouts. The two are told
                // apart only by the 0 or 1 that follows the view, so a swapped number gives a row
                // the other layout's tap behaviour.
                return new app.databinding.RecipientItemBinding2(view, 0);
            // The search screen's rows (FilterListAdapter): the recipient row whose tap hands on the item.
            case R.layout.select_recipient_search_item:
                return new app.databinding.RecipientItemBinding2(view, 1);
            // The key-value rows of BaseBottomSheetFragment.showKeyValueList: label and value (written
            // by hand, not by build/binding_layouts.py).
            case R.layout.item_option_bottomsheet: {
                // Asks for 3 slots and passes two TextViews, slot 1 then slot 2, to the two-view
                // OptionItemBinding constructor. The four list-row layouts further down call a
                // one-view form with slot 1 alone, so the class has both overloads in use.
                Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, null);
                return new app.databinding.OptionItemBinding(bindingComponent, view,
                        (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
            }
            // The limits screen's groups (variant 0 of DashboardItemBinding, an expandable section): by hand.
            case R.layout.item_expandable_parent:
                // DashboardItemBinding is used here with variant 0 and for the scheduled payment
                // card with variant 2; no case here passes it 1.
                return new app.databinding.DashboardItemBinding(view, 0);
            // A scheduled payment's card (variant 2 of DashboardItemBinding): by hand.
            case R.layout.item_recurring_payments:
                return new app.databinding.DashboardItemBinding(view, 2);
            // An international payment list's row, its status's, and the payment reviews' rows (variant 3 of ListItemBinding): by hand.
            case R.layout.item_payment_amount_international:
            // Five labels fall through to one return, so all five rows get ListItemBinding variant
            // 3. A label inserted into this run joins them. A row that needs another class or
            // variant must get its own return statement.
            case R.layout.item_payments_listing:
            case R.layout.item_payment_status_international:
            case R.layout.item_payment_review:
            case R.layout.item_payment_review_international:
                return new app.databinding.ListItemBinding(view, 3);
            // A forgotten-MPIN transaction type's row (variant 0 of ListItemBinding, the radio row): by hand.
            case R.layout.item_forgot_mpin_transaction_details:
                // Variant 0 of ListItemBinding is used only by this layout.
                return new app.databinding.ListItemBinding(view, 0);
            // A saved payment's row (variant 4 of ListItemBinding): by hand.
            case R.layout.item_saved_payment_details:
                // Variant 4 of ListItemBinding is used only by this layout.
                return new app.databinding.ListItemBinding(view, 4);
            // A top help topic's row (TopTopicsItemBinding, its slots in hexadecimal): by hand.
            case R.layout.item_help_and_support:
                return new app.databinding.TopTopicsItemBinding(view);
            // The receive-money QR screen (by hand: its toolbar and app bar carry the ids the screen looks up).
            case R.layout.qr_code_view: {
                // Asks for 9 slots and passes slots 1 to 8 in order: AppBarLayout, LinearLayout,
                // CollapsingToolbarLayout, ImageView, three TextViews and the Toolbar. Slot 0 is
                // not passed. Any change in the layout's tagged views must keep this ascending run
                // intact, or a cast fails.
                Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, null);
                return new app.databinding.QrCodeViewBinding(bindingComponent, view, 
                        (com.google.android.material.appbar.AppBarLayout) bindings[1], 
                        (android.widget.LinearLayout) bindings[2], 
                        (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3], 
                        (android.widget.ImageView) bindings[4], 
                        (android.widget.TextView) bindings[5], 
                        (android.widget.TextView) bindings[6], 
                        (android.widget.TextView) bindings[7], 
                        (androidx.appcompat.widget.Toolbar) bindings[8]);
            }
            // Built from the root view alone; bindingComponent is not forwarded.
            case R.layout.activity_contacts_select:
                return new app.databinding.SearchContactsBinding(view);
            // The terms screen (by hand: its two entries carry the ids the screen tells apart).
            case R.layout.activity_terms:
                return new app.databinding.TermsBinding3(view);
            // A scheduled payment's details (by hand: the stop button carries the id its click handler checks).
            case R.layout.fragment_recurring_payments_detail:
                return new app.databinding.RecurringPaymentBinding(view);
            // The help screen (by hand: the container its pages are shown in).
            case R.layout.activity_help_and_support: {
                // Asks for 8 slots but passes only slot 7, a TextView, and slot 4, the Toolbar.
                // Unlike most classes here, HelpAndSupportBinding2 takes the view first and
                // bindingComponent last. Putting the component first would not compile, so the
                // order is checked at build time.
                Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, null);
                return new app.databinding.HelpAndSupportBinding2(view, 
                        (android.widget.TextView) bindings[7], 
                        (androidx.appcompat.widget.Toolbar) bindings[4], bindingComponent);
            }
            // The rating remarks' host: its toolbar.
            case R.layout.activity_app_rating:
                return new app.databinding.AppRatingToolbarBinding(view);
            // The recurring payments screen (by hand: the container its pages are shown in).
            case R.layout.activity_recurring_payments: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, null);
                // Same shape as the help screen above: 8 slots, TextView from slot 7, Toolbar from
                // slot 4, component last. The class is AppBarFragmentBinding here, and
                // InviteFriendsBinding2 is built from the same slots for activity_invite_friends
                // further down.
                return new app.databinding.AppBarFragmentBinding(view, 
                        (android.widget.TextView) bindings[7], 
                        (androidx.appcompat.widget.Toolbar) bindings[4], bindingComponent);
            }
            // The invite-friends number entry (by hand: its invite button carries the id the view model checks).
            case R.layout.fragment_enter_mobile_invite_friends:
                return new app.databinding.MobileNumberBinding2(view);
            // GENERATED CASES START
            case R.layout.bottom_sheet_edit_text_ir: {
                // Asks for 6 slots and passes slots 2 to 5 in order: a ConstraintLayout, an
                // EditText, an ImageView and a TextView. Slots 0 and 1 are not passed.
                Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, null);
                return new app.databinding.OtherTextInputBinding(bindingComponent, view, 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], 
                        (android.widget.EditText) bindings[3], 
                        (android.widget.ImageView) bindings[4], 
                        (android.widget.TextView) bindings[5]);
            }
            case R.layout.bottom_sheet_single_selection: {
                // Asks for 3 slots: the RecyclerView from slot 1 and the TextView from slot 2.
                Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, null);
                return new app.databinding.SelectAreaBinding(bindingComponent, view, 
                        (androidx.recyclerview.widget.RecyclerView) bindings[1], 
                        (android.widget.TextView) bindings[2]);
            }
            case R.layout.bottomsheet_confirm: {
                // BottomSheetProceedBinding is built here and for bottomsheet_proceed,
                // bottomsheet_proceed2 and bottomsheet_document_type_chooser. All four use the
                // same count, 14, and the same slots, 8 to 13: button, text, button, three texts.
                // Each of those layouts must keep those widget classes at those slots, or the
                // casts fail for that layout alone.
                Object[] bindings = ViewDataBinding.mapBindings(view, 14, null, null);
                return new app.databinding.BottomSheetProceedBinding(bindingComponent, view, 
                        (com.google.android.material.button.MaterialButton) bindings[8], 
                        (android.widget.TextView) bindings[9], 
                        (com.google.android.material.button.MaterialButton) bindings[10], 
                        (android.widget.TextView) bindings[11], 
                        (android.widget.TextView) bindings[12], 
                        (android.widget.TextView) bindings[13]);
            }
            case R.layout.bottomsheet_domestic_workers_filter: {
                // Asks for 9 slots and passes a MaterialButton from 6, a LinearLayout from 7 and a
                // RecyclerView from 8. bottomsheet_txn_usecases below gets exactly the same
                // arguments but builds DomesticWorkerFilterBindingImpl instead.
                Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, null);
                return new app.databinding.DomesticWorkerFilterBinding(bindingComponent, view, 
                        (com.google.android.material.button.MaterialButton) bindings[6], 
                        (android.widget.LinearLayout) bindings[7], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[8]);
            }
            case R.layout.bottomsheet_select_doc_type: {
                // Asks for 10 slots and passes 7, 8 and 9: a ConstraintLayout and two TextViews.
                Object[] bindings = ViewDataBinding.mapBindings(view, 10, null, null);
                return new app.databinding.DocTypeSelectBinding(bindingComponent, view, 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], 
                        (android.widget.TextView) bindings[8], 
                        (android.widget.TextView) bindings[9]);
            }
            case R.layout.bottomsheet_txn_usecases: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, null);
                // The arguments match the domestic-worker filter case exactly; only the class
                // differs. The two sheets must keep the same widget classes at slots 6, 7 and 8.
                return new app.databinding.DomesticWorkerFilterBindingImpl(bindingComponent, view, 
                        (com.google.android.material.button.MaterialButton) bindings[6], 
                        (android.widget.LinearLayout) bindings[7], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[8]);
            }
            case R.layout.forgot_mpin_done_fragment: {
                // Asks for 6 slots but passes only slot 5, a TextView; every other view of this
                // screen reaches the binding, if at all, through the root view.
                Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, null);
                return new app.databinding.ForgotMpinCompleteBindingImpl(bindingComponent, view, 
                        (android.widget.TextView) bindings[5]);
            }
            // These four screens are built from the root view alone; none of them receives
            // bindingComponent.
            case R.layout.fragment_dps_card_number:
                return new app.databinding.KarwaCardBinding(view);
            case R.layout.fragment_ekyc_select_id:
                return new app.databinding.RegistrationBinding(view);
            case R.layout.fragment_international_payment_details: {
                // Asks for 13 slots. The arguments run out of slot order: 11, 8, 7, 4, 12, 5. The
                // constructor's parameter list, not the slot numbers, decides which field each
                // view fills.
                Object[] bindings = ViewDataBinding.mapBindings(view, 13, null, null);
                return new app.databinding.PaymentDetailsBinding2(bindingComponent, view, 
                        (android.widget.ImageButton) bindings[11], 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], 
                        (android.widget.LinearLayout) bindings[7], 
                        (android.widget.TextView) bindings[4], 
                        (android.widget.TextView) bindings[12], 
                        (android.widget.TextView) bindings[5]);
            }
            case R.layout.fragment_international_payments_list: {
                // Asks for 5 slots: the RecyclerView from slot 3 and the TextView from slot 4.
                Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, null);
                return new app.databinding.PaymentOptionsBinding2(bindingComponent, view, 
                        (androidx.recyclerview.widget.RecyclerView) bindings[3], 
                        (android.widget.TextView) bindings[4]);
            }
            // The provider, schedule, card-number and salary-history screens are built from the
            // root view alone.
            case R.layout.fragment_intl_payments_provider:
                return new app.databinding.IntlProviderBinding(view);
            case R.layout.fragment_intl_payments_schedule_details:
                return new app.databinding.PaymentSubmitBinding(view);
            case R.layout.fragment_karwa_card_number:
                return new app.databinding.KarwaCardNumberBinding(view);
            case R.layout.fragment_pay_salary_history:
                return new app.databinding.SalariesHistoryBinding(view);
            case R.layout.fragment_payment_review: {
                // Asks for 15 slots and passes 10 to 14 in order, then slot 6 last. Reading the
                // list in order would suggest slot 15; the count of 15 covers only up to slot 14.
                Object[] bindings = ViewDataBinding.mapBindings(view, 15, null, null);
                return new app.databinding.PaymentReviewBinding(bindingComponent, view, 
                        (com.google.android.material.button.MaterialButton) bindings[10], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[11], 
                        (android.widget.TextView) bindings[12], 
                        (android.widget.TextView) bindings[13], 
                        (android.widget.TextView) bindings[14], 
                        (android.widget.TextView) bindings[6]);
            }
            case R.layout.fragment_qr_scanner: {
                // Asks for 3 slots: an ImageView from slot 1 and the SurfaceView from slot 2. If
                // slot 2 is empty, the SurfaceView argument is null.
                Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, null);
                return new app.databinding.ScanQrBinding(bindingComponent, view, 
                        (android.widget.ImageView) bindings[1], 
                        (android.view.SurfaceView) bindings[2]);
            }
            case R.layout.fragment_schedule_pay_calender: {
                // Asks for 11 slots. The ImageButton from 9 is first, then two
                // AutoCompleteTextView fields from 4 and 7, the TextView from 8, and their
                // TextInputLayouts from 3 and 6.
                Object[] bindings = ViewDataBinding.mapBindings(view, 11, null, null);
                return new app.databinding.AutoPayTopUpBindingImpl(bindingComponent, view, 
                        (android.widget.ImageButton) bindings[9], 
                        (android.widget.AutoCompleteTextView) bindings[4], 
                        (android.widget.AutoCompleteTextView) bindings[7], 
                        (android.widget.TextView) bindings[8], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[3], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[6]);
            }
            case R.layout.fragment_select_country: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, null);
                // SearchCountryBinding2 takes the view first and bindingComponent last. From 5
                // slots it gets, in order, TextView 1, ConstraintLayout 4, RecyclerView 3 and
                // TextView 2.
                return new app.databinding.SearchCountryBinding2(view, 
                        (android.widget.TextView) bindings[1], 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[3], 
                        (android.widget.TextView) bindings[2], bindingComponent);
            }
            case R.layout.fragment_select_recipient: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 14, null, null);
                // Asks for 14 slots. Passes ImageView 7, RecyclerView 8, CoordinatorLayout 9,
                // TextViews 10, 11 and 2, then plain Views 12 and 13. The TextView from slot 2
                // sits between the higher slots only because of the parameter order.
                return new app.databinding.RecipientSelectBinding(bindingComponent, view, 
                        (android.widget.ImageView) bindings[7], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[8], 
                        (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9], 
                        (android.widget.TextView) bindings[10], 
                        (android.widget.TextView) bindings[11], 
                        (android.widget.TextView) bindings[2], 
                        (android.view.View) bindings[12], 
                        (android.view.View) bindings[13]);
            }
            case R.layout.fragment_shahry_bill_pay: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 14, null, null);
                // This bill-pay screen is built as MobileNumberBinding from 14 slots, passing 10
                // to 13 in order. MobileNumberBinding2, a different class, serves the
                // invite-friends number entry above.
                return new app.databinding.MobileNumberBinding(bindingComponent, view, 
                        (android.widget.ImageButton) bindings[10], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[11], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[12], 
                        (android.widget.TextView) bindings[13]);
            }
            // The child rows of the limits groups are built from the root view alone.
            case R.layout.item_expandable_child:
                return new app.databinding.TransactionCardBinding(view);
            case R.layout.item_expandable_child_combined_limit: {
                // The combined-limit child row, unlike the plain child row above, gets slots: 6
                // are asked for and TextViews 4 and 5 are passed.
                Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, null);
                return new app.databinding.CombinedLimitBinding(bindingComponent, view, 
                        (android.widget.TextView) bindings[4], 
                        (android.widget.TextView) bindings[5]);
            }
            // These rows and screens take only the root view; the category, redeem and topic rows
            // build their own fields, and bindingComponent is dropped for each.
            case R.layout.item_category_hands:
                return new app.databinding.CategoryItemBinding(view);
            case R.layout.item_up_category:
                return new app.databinding.ItemUpCategoryBinding(view);
            case R.layout.item_up_redeem:
                return new app.databinding.VoucherItemBinding2(view);
            case R.layout.item_related_topics_hands:
                return new app.databinding.TopTopicsBinding(view);
            case R.layout.activity_saved_payment_details:
                return new app.databinding.KarwaDpsBinding(view);
            case R.layout.fragment_recurring_payments:
                return new app.databinding.RecurringPaymentsBinding(view);
            case R.layout.fragment_transaction_limits_tab:
                return new app.databinding.LimitsBinding(view);
            case R.layout.fragment_transfer_method:
                return new app.databinding.SendMoneyDeliveryOptionsBinding(view);
            case R.layout.item_transfer_method_common: {
                // Asks for 19 slots and passes 10 to 18 in order. The last is a
                // CurrencyExchangeView, the same widget class that the item_fx_rate layouts
                // further down pass from their final slot.
                Object[] bindings = ViewDataBinding.mapBindings(view, 19, null, null);
                return new app.databinding.ICBPromotionItemBinding(bindingComponent, view,
                        (androidx.cardview.widget.CardView) bindings[10], (android.widget.ImageView) bindings[11],
                        (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[13],
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[14], (android.widget.TextView) bindings[15],
                        (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[17],
                        (qa.ooredoo.omm.ui.util.CurrencyExchangeView) bindings[18]);
            }
            case R.layout.fragment_valtetec_approval_detail: {
                // Asks for 17 slots. The two AppCompatButtons from 15 and 16 come first, then the
                // NestedScrollView from 1 and TextViews from 3, 4, 7 and 10.
                Object[] bindings = ViewDataBinding.mapBindings(view, 17, null, null);
                return new app.databinding.ValtetecApprovalBinding(bindingComponent, view, 
                        (androidx.appcompat.widget.AppCompatButton) bindings[15], 
                        (androidx.appcompat.widget.AppCompatButton) bindings[16], 
                        (androidx.core.widget.NestedScrollView) bindings[1], 
                        (android.widget.TextView) bindings[3], 
                        (android.widget.TextView) bindings[4], 
                        (android.widget.TextView) bindings[7], 
                        (android.widget.TextView) bindings[10]);
            }
            case R.layout.fragment_valtetec_approval_list: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, null);
                // BankListBinding is built here and again for select_bank_fragment with the same
                // count, 5, and the same order: RecyclerView 3, CoordinatorLayout 4, TextView 2.
                return new app.databinding.BankListBinding(bindingComponent, view, 
                        (androidx.recyclerview.widget.RecyclerView) bindings[3], 
                        (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4], 
                        (android.widget.TextView) bindings[2]);
            }
            case R.layout.fragment_valtetec_childlist:
                // The child list and ID-number screens are built from the root view alone.
                return new app.databinding.ChildListBindingImpl(view);
            case R.layout.fragment_valtetec_qid:
                return new app.databinding.EnterQidBinding2(view);
            case R.layout.fragment_valtetec_takepic: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, null);
                // Asks for 6 slots: a MaterialButton from 3, an ImageView from 4 and a
                // NestedScrollView from 5.
                return new app.databinding.PhotoPickerBinding(bindingComponent, view, 
                        (com.google.android.material.button.MaterialButton) bindings[3], 
                        (android.widget.ImageView) bindings[4], 
                        (androidx.core.widget.NestedScrollView) bindings[5]);
            }
            // The two ID-check screens take only the root view.
            case R.layout.fragment_valtetec_verify_font_qid:
                return new app.databinding.QidCardBinding(view);
            case R.layout.fragment_valtetec_verify_qid:
                return new app.databinding.ValteTecRequestBinding(view);
            case R.layout.fragment_valtetec_viewpic: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 13, null, null);
                // Asks for 13 slots and passes 8 to 12 in order: two ImageButtons, an ImageView, a
                // NestedScrollView and a TextView.
                return new app.databinding.PhotoViewBinding(bindingComponent, view, 
                        (android.widget.ImageButton) bindings[8], 
                        (android.widget.ImageButton) bindings[9], 
                        (android.widget.ImageView) bindings[10], 
                        (androidx.core.widget.NestedScrollView) bindings[11], 
                        (android.widget.TextView) bindings[12]);
            }
            case R.layout.fragment_voucher_status: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, null);
                // Asks for 9 slots and passes 1 to 8 in order. The two Buttons at 5 and 6 sit
                // among the image and text views, so their order in the layout fixes the order
                // here.
                return new app.databinding.FragmentVoucherStatusBinding(bindingComponent, view, 
                        (android.widget.ImageView) bindings[1], 
                        (android.widget.ImageView) bindings[2], 
                        (android.widget.TextView) bindings[3], 
                        (android.widget.TextView) bindings[4], 
                        (android.widget.Button) bindings[5], 
                        (android.widget.Button) bindings[6], 
                        (android.widget.TextView) bindings[7], 
                        (android.widget.TextView) bindings[8]);
            }
            case R.layout.fragment_webview:
                // WebPageBinding is built from the root view alone both here and for
                // activity_webview further down; the two layouts share the class.
                return new app.databinding.WebPageBinding(view);
            case R.layout.fragment_who_is_recipient_local: {
                // Asks for 37 slots, one more than slot 36, the highest read. The 25 arguments
                // jump between slots: 31, 32, 30, 9, 15, 28 and so on. Each must be checked
                // against the constructor's parameter list rather than read in order. Six
                // TextInputEditText and seven TextInputLayout arguments are easy to mispair, since
                // swapping two of one class still passes the casts.
                Object[] bindings = ViewDataBinding.mapBindings(view, 37, null, null);
                return new app.databinding.RecipientDetailsBinding2(bindingComponent, view, 
                        (com.google.android.material.button.MaterialButton) bindings[31], 
                        (android.widget.ProgressBar) bindings[32], 
                        (android.widget.ImageButton) bindings[30], 
                        (android.view.View) bindings[9], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[15], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[28], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[23], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[20], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[13], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[26], 
                        (androidx.constraintlayout.widget.Group) bindings[2], 
                        (androidx.constraintlayout.widget.Group) bindings[3], 
                        (android.widget.ImageView) bindings[4], 
                        (android.widget.TextView) bindings[5], 
                        (android.widget.TextView) bindings[1], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[14], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[27], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[22], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[19], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[12], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[25], 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[36], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[33], 
                        (android.widget.TextView) bindings[34], 
                        (android.view.View) bindings[35]);
            }
            case R.layout.goto_register_bottomsheet: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, null);
                // Asks for 9 slots and passes 6, 7 and 8: an AppCompatButton, a ConstraintLayout
                // and a TextView.
                return new app.databinding.RegisterBinding(bindingComponent, view, 
                        (androidx.appcompat.widget.AppCompatButton) bindings[6], 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], 
                        (android.widget.TextView) bindings[8]);
            }
            case R.layout.item_domestic_worker:
                // The 0 is the variant of DomesticWorkerItemBinding, a class only this layout
                // uses. The payment status rows further down use the separate
                // DomesticWorkerItemBinding2 with variant 3.
                return new app.databinding.DomesticWorkerItemBinding(view, 0);
            // The salary history, child info and request list rows are built from the root view
            // alone.
            case R.layout.item_domestic_worker_salary_history:
                return new app.databinding.DwSalaryHistoryItemBinding(view);
            case R.layout.item_child_layout:
                return new app.databinding.ChildInfoBinding(view);
            case R.layout.item_valtetec_request_listing:
                return new app.databinding.ValteTecItemBinding(view);
            case R.layout.item_valtetec_layout: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, null);
                // Asks for 7 slots and passes 4, 5 and 6: a MaterialButton and two TextViews.
                return new app.databinding.WalletStatusBinding(bindingComponent, view, 
                        (com.google.android.material.button.MaterialButton) bindings[4], 
                        (android.widget.TextView) bindings[5], 
                        (android.widget.TextView) bindings[6]);
            }
            case R.layout.progress_bar: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, null);
                // Asks for 4 slots and passes a ConstraintLayout from 2 and a ProgressBar from 3.
                return new app.databinding.ProgressBarBinding(bindingComponent, view, 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], 
                        (android.widget.ProgressBar) bindings[3]);
            }
            case R.layout.recipient_information_fragment: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 37, null, null);
                // Also asks for 37 slots, like fragment_who_is_recipient_local, but builds
                // RecipientDetailsBinding rather than RecipientDetailsBinding2 and passes 27
                // arguments. Slot 36, a TextView, is the highest read. Eight LinearLayouts and two
                // RelativeLayouts come from scattered slots, so each position needs checking.
                return new app.databinding.RecipientDetailsBinding(bindingComponent, view, 
                        (androidx.appcompat.widget.AppCompatButton) bindings[28], 
                        (android.widget.ImageButton) bindings[31], 
                        (android.widget.CheckBox) bindings[25], 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], 
                        (android.view.View) bindings[32], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[16], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[13], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[33], 
                        (android.widget.ImageView) bindings[8], 
                        (android.widget.LinearLayout) bindings[7], 
                        (android.widget.TextView) bindings[9], 
                        (android.widget.LinearLayout) bindings[17], 
                        (android.widget.LinearLayout) bindings[19], 
                        (android.widget.LinearLayout) bindings[20], 
                        (android.widget.LinearLayout) bindings[24], 
                        (android.widget.LinearLayout) bindings[34], 
                        (android.widget.LinearLayout) bindings[35], 
                        (android.widget.LinearLayout) bindings[2], 
                        (android.widget.RelativeLayout) bindings[27], 
                        (android.widget.RelativeLayout) bindings[30], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[12], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[15], 
                        (android.widget.TextView) bindings[26], 
                        (android.widget.TextView) bindings[10], 
                        (android.widget.TextView) bindings[36], 
                        (android.widget.TextView) bindings[5], 
                        (android.widget.TextView) bindings[6]);
            }
            case R.layout.rewards_dialog_layout: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, null);
                // Asks for 4 slots: ImageView 1, RecyclerView 2, TextView 3. RewardsBinding2 for
                // transfer_method_rewards_dialog further down is built from the same slots in the
                // same order.
                return new app.databinding.RewardListBinding(bindingComponent, view, 
                        (android.widget.ImageView) bindings[1], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[2], 
                        (android.widget.TextView) bindings[3]);
            }
            case R.layout.select_bank_fragment: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, null);
                // Same count and slot order as the list case above, and the same class; both
                // layouts need a RecyclerView at 3, a CoordinatorLayout at 4 and a TextView at 2.
                return new app.databinding.BankListBinding(bindingComponent, view, 
                        (androidx.recyclerview.widget.RecyclerView) bindings[3], 
                        (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4], 
                        (android.widget.TextView) bindings[2]);
            }
            case R.layout.valtetec_change_ownership_fragment: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, null);
                // Asks for 9 slots but passes only slot 8, an AppCompatButton.
                return new app.databinding.ChangeOwnershipBinding(bindingComponent, view, 
                        (androidx.appcompat.widget.AppCompatButton) bindings[8]);
            }
            case R.layout.bottomsheet_key_value_list: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, null);
                // OptionsListBinding takes the view first and bindingComponent last. From 8 slots
                // it gets TextView 5, ConstraintLayout 6 and RecyclerView 7.
                // bottomsheet_options_list further down builds the same class from the same slots.
                return new app.databinding.OptionsListBinding(view, 
                        (android.widget.TextView) bindings[5], 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[7], bindingComponent);
            }
            case R.layout.fragment_select_exchangehouse: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 19, null, null);
                // Asks for 19 slots. The order is 12, 13, 14, 11, 15, 16, 10, 17, 18, so the two
                // lists come from 14 and 11 and the three TextViews from 15, 16 and 10.
                return new app.databinding.SendMoneyExchangeBinding(bindingComponent, view, 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[12], 
                        (com.haipq.android.flagkit.FlagImageView) bindings[13], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[14], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[11], 
                        (android.widget.TextView) bindings[15], 
                        (android.widget.TextView) bindings[16], 
                        (android.widget.TextView) bindings[10], 
                        (android.view.View) bindings[17], 
                        (android.view.View) bindings[18]);
            }
            case R.layout.forgot_mpin_enter_amount_fragment: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, null);
                // Asks for 5 slots and passes 1 to 4 in order. The view at slot 2 must be an
                // EnterAmountEditText for the cast to hold.
                return new app.databinding.ForgotMpinEnterAmountBinding(bindingComponent, view, 
                        (com.google.android.material.button.MaterialButton) bindings[1], 
                        (qa.ooredoo.omm.ui.util.EnterAmountEditText) bindings[2], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[3], 
                        (android.widget.TextView) bindings[4]);
            }
            case R.layout.fragment_enter_amount_common: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, null);
                // Repeats the case above for fragment_enter_amount_common with the same class and
                // slots. Both layouts must keep an EnterAmountEditText at slot 2 and a
                // TextInputLayout at slot 3.
                return new app.databinding.ForgotMpinEnterAmountBinding(bindingComponent, view, 
                        (com.google.android.material.button.MaterialButton) bindings[1], 
                        (qa.ooredoo.omm.ui.util.EnterAmountEditText) bindings[2], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[3], 
                        (android.widget.TextView) bindings[4]);
            }
            // The salary entry, OTP and amount steps and the bank row take only the root view.
            case R.layout.fragment_pay_salary:
                return new app.databinding.PaySalaryBinding2(view);
            case R.layout.fragment_pay_salary_otp:
                return new app.databinding.OtpBinding(view);
            case R.layout.fragment_pay_salary_amount:
                return new app.databinding.EnterAmountBinding7(view);
            case R.layout.item_otherexch_bank_nationality:
                return new app.databinding.BankItemBinding(view);
            case R.layout.bottomsheet_proceed: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 14, null, null);
                return new app.databinding.BottomSheetProceedBinding(bindingComponent, view, 
                        (com.google.android.material.button.MaterialButton) bindings[8], 
                        (android.widget.TextView) bindings[9], 
                        (com.google.android.material.button.MaterialButton) bindings[10], 
                        (android.widget.TextView) bindings[11], 
                        (android.widget.TextView) bindings[12], 
                        (android.widget.TextView) bindings[13]);
            }
            case R.layout.activity_gift_vouchers: {
                // Asks for 9 slots: a LinearLayout from 3, a FlagImageView from 7, a
                // MaterialToolbar from 4 and a TextView from 8.
                Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, null);
                return new app.databinding.GiftVoucherCountryBinding(bindingComponent, view, 
                        (android.widget.LinearLayout) bindings[3], 
                        (com.haipq.android.flagkit.FlagImageView) bindings[7], 
                        (com.google.android.material.appbar.MaterialToolbar) bindings[4], 
                        (android.widget.TextView) bindings[8]);
            }
            case R.layout.activity_international_top_up: {
                // Asks for 6 slots: the SearchView from 5 and the MaterialToolbar from 3.
                Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, null);
                return new app.databinding.InternationalTopUpBinding4(bindingComponent, view, 
                        (androidx.appcompat.widget.SearchView) bindings[5], 
                        (com.google.android.material.appbar.MaterialToolbar) bindings[3]);
            }
            case R.layout.activity_urban_point:
                return new app.databinding.UrbanPointBinding3(view);
            case R.layout.activity_virtualcard:
                return new app.databinding.VirtualCardBinding(view);
            case R.layout.fragment_gift_vouchers_buy_again: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 14, null, null);
                // GiftVoucherReviewBindingImpl is built here and for
                // fragment_gift_vouchers_review. Both use 14 slots, passing AppCompatButton 10,
                // RecyclerView 11 and TextViews 12 and 13.
                return new app.databinding.GiftVoucherReviewBindingImpl(bindingComponent, view, 
                        (androidx.appcompat.widget.AppCompatButton) bindings[10], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[11], 
                        (android.widget.TextView) bindings[12], 
                        (android.widget.TextView) bindings[13]);
            }
            case R.layout.fragment_gift_vouchers_confirmation: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 22, null, null);
                // GiftVoucherBinding takes the view first and bindingComponent last. From 22 slots
                // it gets ImageView 15, LinearLayout 7, TextViews 16 to 20 and RecyclerView 21.
                return new app.databinding.GiftVoucherBinding(view, 
                        (android.widget.ImageView) bindings[15], 
                        (android.widget.LinearLayout) bindings[7], 
                        (android.widget.TextView) bindings[16], 
                        (android.widget.TextView) bindings[17], 
                        (android.widget.TextView) bindings[18], 
                        (android.widget.TextView) bindings[19], 
                        (android.widget.TextView) bindings[20], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[21], bindingComponent);
            }
            // These gift-voucher and top-up screens take only the root view.
            case R.layout.fragment_gift_vouchers_home:
                return new app.databinding.GiftVouchersBinding4(view);
            case R.layout.fragment_international_top_up_country_selection:
                return new app.databinding.InternationalTopUpBindingImpl(view);
            case R.layout.fragment_international_top_up_home:
                return new app.databinding.InternationalTopUpBinding3(view);
            case R.layout.fragment_schedule_pay_amount:
                return new app.databinding.TopUpAmountBinding(view);
            case R.layout.fragment_schedule_pay_confirm: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 16, null, null);
                // Asks for 16 slots and passes a RecyclerView from 12 and TextViews from 13, 14
                // and 15.
                return new app.databinding.RecurringPaymentBinding2(bindingComponent, view, 
                        (androidx.recyclerview.widget.RecyclerView) bindings[12], 
                        (android.widget.TextView) bindings[13], 
                        (android.widget.TextView) bindings[14], 
                        (android.widget.TextView) bindings[15]);
            }
            case R.layout.fragment_schedule_pay_msisdn: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 14, null, null);
                // Asks for 14 slots. The FloatingActionButton from 9 comes first, then
                // TextInputEditText 6, TextInputLayout 5 and TextViews 11 to 13.
                return new app.databinding.MsisdnEntryBinding(bindingComponent, view, 
                        (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[6], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[5], 
                        (android.widget.TextView) bindings[11], 
                        (android.widget.TextView) bindings[12], 
                        (android.widget.TextView) bindings[13]);
            }
            case R.layout.fragment_schedule_pay_review: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 14, null, null);
                // Asks for 14 slots: AppCompatButton 9, RecyclerView 10, TextViews 11 to 13, and
                // then TextView 6 last.
                return new app.databinding.TopUpReviewBinding3(bindingComponent, view, 
                        (androidx.appcompat.widget.AppCompatButton) bindings[9], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[10], 
                        (android.widget.TextView) bindings[11], 
                        (android.widget.TextView) bindings[12], 
                        (android.widget.TextView) bindings[13], 
                        (android.widget.TextView) bindings[6]);
            }
            // The archived offers screen takes only the root view.
            case R.layout.fragment_up_archived_offer:
                return new app.databinding.OffersSearchBinding(view);
            case R.layout.fragment_up_buy_offer: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 16, null, null);
                // Asks for 16 slots. The ShimmerFrameLayout from 12 comes first, two Groups from
                // 13 and 14, a NestedScrollView from 4, and the two RecyclerViews from 15 then 7.
                return new app.databinding.BuyOffersBinding(bindingComponent, view, 
                        (qa.ooredoo.omm.ui.util.shimmer.ShimmerFrameLayout) bindings[12], 
                        (androidx.constraintlayout.widget.Group) bindings[13], 
                        (androidx.constraintlayout.widget.Group) bindings[14], 
                        (androidx.core.widget.NestedScrollView) bindings[4], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[15], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[7]);
            }
            // The number entry and home tabs take only the root view.
            case R.layout.fragment_up_enter_mobile_number:
                return new app.databinding.EnterMsisdnBinding2(view);
            case R.layout.fragment_up_home:
                return new app.databinding.ExpandableTabsBinding(view);
            case R.layout.fragment_up_review_payment: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, null);
                // Asks for 9 slots and passes them in falling order: AppCompatButton 8,
                // RecyclerView 7, TextViews 5 and 2.
                return new app.databinding.ItemReviewBinding(bindingComponent, view, 
                        (androidx.appcompat.widget.AppCompatButton) bindings[8], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[7], 
                        (android.widget.TextView) bindings[5], 
                        (android.widget.TextView) bindings[2]);
            }
            case R.layout.fragment_virtual_card_name: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 11, null, null);
                // Asks for 11 slots and passes 8, 9 and 10: an ImageButton, a TextInputEditText
                // and its TextInputLayout.
                return new app.databinding.VirtualCardNameBinding(bindingComponent, view, 
                        (android.widget.ImageButton) bindings[8], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[9], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[10]);
            }
            case R.layout.fragment_virtual_card_otp: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 14, null, null);
                // Asks for 14 slots. Passes two FloatingActionButtons from 9 and 6, an OtpEditText
                // from 11, a TextInputLayout from 12, and TextViews 13, 7 and 8.
                return new app.databinding.EnterOtpBinding2(bindingComponent, view, 
                        (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9], 
                        (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6], 
                        (qa.ooredoo.omm.ui.util.OtpEditText) bindings[11], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[12], 
                        (android.widget.TextView) bindings[13], 
                        (android.widget.TextView) bindings[7], 
                        (android.widget.TextView) bindings[8]);
            }
            case R.layout.fragment_virtualcard_review: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 26, null, null);
                // Asks for 26 slots and passes 19 to 25 in order: one MaterialButton and six
                // TextViews.
                return new app.databinding.ReviewVoucherBinding(bindingComponent, view, 
                        (com.google.android.material.button.MaterialButton) bindings[19], 
                        (android.widget.TextView) bindings[20], 
                        (android.widget.TextView) bindings[21], 
                        (android.widget.TextView) bindings[22], 
                        (android.widget.TextView) bindings[23], 
                        (android.widget.TextView) bindings[24], 
                        (android.widget.TextView) bindings[25]);
            }
            case R.layout.fragment_gift_vouchers_review: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 14, null, null);
                return new app.databinding.GiftVoucherReviewBindingImpl(bindingComponent, view, 
                        (androidx.appcompat.widget.AppCompatButton) bindings[10], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[11], 
                        (android.widget.TextView) bindings[12], 
                        (android.widget.TextView) bindings[13]);
            }
            // The whom-to-gift and country steps take only the root view.
            case R.layout.fragment_gift_vouchers_whom_to_gift:
                return new app.databinding.GiftVoucherTopUpBinding(view);
            case R.layout.fragment_gift_vouchers_select_country:
                return new app.databinding.GiftVoucherCountriesBinding(view);
            case R.layout.fragment_gift_vouchers_tab: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, null);
                // Asks for 4 slots: a NestedScrollView from 2 and a RecyclerView from 3.
                return new app.databinding.GiftVouchersTabBinding(bindingComponent, view, 
                        (androidx.core.widget.NestedScrollView) bindings[2], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[3]);
            }
            case R.layout.fragment_virtual_card_enter_amount: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 25, null, null);
                // Asks for 25 slots and passes eleven arguments: 15, 21, 1, 2, 22, 23, 24, 9, 12,
                // 13, 14. Two Groups come from slots 1 and 2, and the EnterAmountEditText from 21.
                return new app.databinding.EnterAmountBinding8(bindingComponent, view, 
                        (android.widget.ImageButton) bindings[15], 
                        (qa.ooredoo.omm.ui.util.EnterAmountEditText) bindings[21], 
                        (androidx.constraintlayout.widget.Group) bindings[1], 
                        (androidx.constraintlayout.widget.Group) bindings[2], 
                        (android.widget.ImageView) bindings[22], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[23], 
                        (android.widget.TextView) bindings[24], 
                        (android.widget.TextView) bindings[9], 
                        (android.widget.TextView) bindings[12], 
                        (android.widget.TextView) bindings[13], 
                        (android.widget.TextView) bindings[14]);
            }
            case R.layout.fragment_vc_statement_months: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 12, null, null);
                // Asks for 12 slots: ImageView 9, RecyclerView 10, TextView 11.
                // WalletStatementBinding for fragment_wallet_statement_months is built from the
                // same slots.
                return new app.databinding.WalletStatementBinding2(bindingComponent, view, 
                        (android.widget.ImageView) bindings[9], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[10], 
                        (android.widget.TextView) bindings[11]);
            }
            // The card wallet screen and its transaction rows take only the root view.
            case R.layout.fragment_vc_wallet:
                return new app.databinding.VirtualCardBinding3(view);
            case R.layout.item_virtual_card_transaction:
                return new app.databinding.VirtualCardTransactionItemBinding(view);
            case R.layout.fragment_vc_statement_view: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, null);
                // Asks for 5 slots: a ZoomRecyclerView from 3 and a TextView from 4. The wallet's
                // statement view further down uses ZoomListBinding with only a zoom list at slot 1
                // of 2.
                return new app.databinding.PdfViewerBinding(bindingComponent, view, 
                        (qa.ooredoo.omm.ui.util.ZoomRecyclerView) bindings[3], 
                        (android.widget.TextView) bindings[4]);
            }
            // The offer detail and confirmation, operator row and voucher rows take only the root
            // view.
            case R.layout.fragment_up_buy_offer_detail:
                return new app.databinding.UpVoucherDetailsBinding(view);
            case R.layout.fragment_up_buy_offer_confirmation:
                return new app.databinding.UrbanPointsBinding(view);
            case R.layout.item_international_top_up_operator:
                return new app.databinding.OperatorItemBinding(view);
            case R.layout.item_gift_vouchers_home:
                return new app.databinding.GiftVouchersItemBinding(view);
            case R.layout.item_home_gift_vouchers_buy_again:
                return new app.databinding.GiftVoucherItemBinding2(view);
            case R.layout.item_up_buy_offer:
                return new app.databinding.BuyOfferVoucherBinding(view);
            case R.layout.activity_schedule_pay: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, null);
                // AppBarScheduleBinding takes the view first and bindingComponent last. From 6
                // slots it gets TextView 5 and Toolbar 2.
                return new app.databinding.AppBarScheduleBinding(view, 
                        (android.widget.TextView) bindings[5], 
                        (androidx.appcompat.widget.Toolbar) bindings[2], bindingComponent);
            }
            case R.layout.item_up_archived: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 18, null, null);
                // Asks for 18 slots and passes 10 to 17 in order. Four of them are plain Views
                // (10, 11, 12 and 17), typed only as View, so any widget there passes the cast.
                return new app.databinding.VoucherItemBinding(bindingComponent, view, 
                        (android.view.View) bindings[10], 
                        (android.view.View) bindings[11], 
                        (android.view.View) bindings[12], 
                        (android.widget.TextView) bindings[13], 
                        (android.widget.TextView) bindings[14], 
                        (android.widget.TextView) bindings[15], 
                        (android.widget.TextView) bindings[16], 
                        (android.view.View) bindings[17]);
            }
            // The purchased offers list takes only the root view.
            case R.layout.fragment_up_purchased_offers:
                return new app.databinding.OfferSearchBinding(view);
            case R.layout.fragment_up_purchased_offer_pin: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 16, null, null);
                // Asks for 16 slots. Passes MaterialButton 12, OtpEditText 10, NestedScrollView
                // 13, then TextViews 7, 8, 14 and 15.
                return new app.databinding.VoucherPinBinding(bindingComponent, view,
                        (com.google.android.material.button.MaterialButton) bindings[12],
                        (qa.ooredoo.omm.ui.util.OtpEditText) bindings[10],
                        (androidx.core.widget.NestedScrollView) bindings[13],
                        (android.widget.TextView) bindings[7],
                        (android.widget.TextView) bindings[8],
                        (android.widget.TextView) bindings[14],
                        (android.widget.TextView) bindings[15]);
            }
            // The redeem confirmation and voucher detail take only the root view.
            case R.layout.fragment_up_purchased_offer_confirmation:
                return new app.databinding.RedeemVoucherConfirmationBinding(view);
            case R.layout.fragment_up_purchased_offer_detail:
                return new app.databinding.VoucherDetailBinding(view);
            case R.layout.include_redeem_offer_card: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 12, null, null);
                // Asks for 12 slots and passes 7 to 11 in order: a ShapeableImageView, a
                // MaterialCardView and three TextViews.
                return new app.databinding.VoucherCardBinding(bindingComponent, view, 
                        (com.google.android.material.imageview.ShapeableImageView) bindings[7], 
                        (com.google.android.material.card.MaterialCardView) bindings[8], 
                        (android.widget.TextView) bindings[9], 
                        (android.widget.TextView) bindings[10], 
                        (android.widget.TextView) bindings[11]);
            }
            case R.layout.bottomsheet2: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, null);
                // RecipientListBinding takes the view first and bindingComponent last. From 4
                // slots it gets TextView 1, ConstraintLayout 2 and RecyclerView 3.
                return new app.databinding.RecipientListBinding(view, 
                        (android.widget.TextView) bindings[1], 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[3], bindingComponent);
            }
            case R.layout.bottomsheet_edit_text: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 11, null, null);
                // Asks for 11 slots and passes 7 to 10 in order: an EditText, an ImageView and two
                // TextViews.
                return new app.databinding.AmountHintBinding(bindingComponent, view, 
                        (android.widget.EditText) bindings[7], 
                        (android.widget.ImageView) bindings[8], 
                        (android.widget.TextView) bindings[9], 
                        (android.widget.TextView) bindings[10]);
            }
            case R.layout.activity_transfer_submit: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 40, null, null);
                // Asks for 40 slots and passes all of 1 to 39 in order, one argument per slot.
                // Inserting a slot number in the middle would shift every later argument by one,
                // and most later casts would then fail or mispair.
                return new app.databinding.TransferStatusBaseBinding(bindingComponent, view, 
                        (android.widget.LinearLayout) bindings[1], 
                        (android.widget.ImageButton) bindings[2], 
                        (android.widget.ImageView) bindings[3], 
                        (android.widget.TextView) bindings[4], 
                        (android.widget.TextView) bindings[5], 
                        (android.widget.TextView) bindings[6], 
                        (android.widget.TextView) bindings[7], 
                        (android.widget.TextView) bindings[8], 
                        (android.widget.ImageView) bindings[9], 
                        (android.widget.TextView) bindings[10], 
                        (android.widget.TextView) bindings[11], 
                        (android.widget.TextView) bindings[12], 
                        (android.widget.TextView) bindings[13], 
                        (android.widget.TextView) bindings[14], 
                        (android.widget.TextView) bindings[15], 
                        (android.widget.TextView) bindings[16], 
                        (android.widget.TextView) bindings[17], 
                        (android.widget.TextView) bindings[18], 
                        (android.widget.LinearLayout) bindings[19], 
                        (android.widget.LinearLayout) bindings[20], 
                        (android.widget.LinearLayout) bindings[21], 
                        (androidx.appcompat.widget.AppCompatButton) bindings[22], 
                        (android.widget.LinearLayout) bindings[23], 
                        (android.widget.ImageView) bindings[24], 
                        (android.widget.TextView) bindings[25], 
                        (android.widget.LinearLayout) bindings[26], 
                        (android.widget.ImageView) bindings[27], 
                        (android.widget.TextView) bindings[28], 
                        (android.widget.Button) bindings[29], 
                        (android.widget.ImageButton) bindings[30], 
                        (android.widget.TextView) bindings[31], 
                        (android.widget.ImageButton) bindings[32], 
                        (android.widget.TextView) bindings[33], 
                        (android.widget.ImageButton) bindings[34], 
                        (android.widget.TextView) bindings[35], 
                        (android.widget.ImageButton) bindings[36], 
                        (android.widget.TextView) bindings[37], 
                        (android.widget.TextView) bindings[38], 
                        (android.widget.TextView) bindings[39]);
            }
            // The search screen here takes only the root view.
            case R.layout.activity_aml_ir_search:
                return new app.databinding.SearchBinding3(view);
            case R.layout.activity_ifsc_search: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 28, null, null);
                // Asks for 28 slots. Passes 20 to 26 in order, then the Toolbar from slot 6 and
                // the TextView from 27 last.
                return new app.databinding.IfscSearchBinding(bindingComponent, view, 
                        (android.widget.ImageButton) bindings[20], 
                        (android.view.View) bindings[21], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[22], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[23], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[24], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[25], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[26], 
                        (androidx.appcompat.widget.Toolbar) bindings[6], 
                        (android.widget.TextView) bindings[27]);
            }
            case R.layout.activity_search_recipient: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, null);
                // Asks for 8 slots: RecyclerView 6, SearchView 7, Toolbar 2. The next case builds
                // SearchCountryBinding from the same slots.
                return new app.databinding.SearchRecipientBinding(bindingComponent, view, 
                        (androidx.recyclerview.widget.RecyclerView) bindings[6], 
                        (androidx.appcompat.widget.SearchView) bindings[7], 
                        (androidx.appcompat.widget.Toolbar) bindings[2]);
            }
            case R.layout.activity_search_recipient_country: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, null);
                // Same slots as the recipient search above. The two screens differ only in the
                // class they get.
                return new app.databinding.SearchCountryBinding(bindingComponent, view, 
                        (androidx.recyclerview.widget.RecyclerView) bindings[6], 
                        (androidx.appcompat.widget.SearchView) bindings[7], 
                        (androidx.appcompat.widget.Toolbar) bindings[2]);
            }
            case R.layout.activity_send_money: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, null);
                // Asks for 6 slots and passes 1 to 5 in order. CollapsingHeaderBinding is also
                // built this way for activity_ekyc and activity_sub_wallet_create. For
                // activity_valtetec it comes from 9 slots in the order 1, 4, 2, 8, 7.
                return new app.databinding.CollapsingHeaderBinding(bindingComponent, view, 
                        (com.google.android.material.appbar.AppBarLayout) bindings[1], 
                        (android.widget.LinearLayout) bindings[2], 
                        (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3], 
                        (android.widget.TextView) bindings[4], 
                        (android.widget.TextView) bindings[5]);
            }
            case R.layout.enter_otp_fragment: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 10, null, null);
                // Asks for 10 slots. Passes ImageButtons 9 and 7, OtpEditText 3, TextInputLayout
                // 2, then TextViews 1, 5 and 6.
                return new app.databinding.OtpVerificationBinding4(bindingComponent, view, 
                        (android.widget.ImageButton) bindings[9], 
                        (android.widget.ImageButton) bindings[7], 
                        (qa.ooredoo.omm.ui.util.OtpEditText) bindings[3], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[2], 
                        (android.widget.TextView) bindings[1], 
                        (android.widget.TextView) bindings[5], 
                        (android.widget.TextView) bindings[6]);
            }
            // The recipient, sender, upload and amount steps take only the root view.
            case R.layout.fragment_aml_bank_receipient:
                return new app.databinding.RemittanceBeneficiaryBinding(view);
            case R.layout.fragment_aml_cash_recipient:
                return new app.databinding.SendMoneyInternationalBinding5(view);
            case R.layout.fragment_aml_docs_upload:
                return new app.databinding.SendMoneyInternationalBinding6(view);
            case R.layout.fragment_enter_amount:
                return new app.databinding.SendMoneyAmountBinding2(view);
            case R.layout.fragment_review_transfer: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 51, null, null);
                // Asks for 51 slots and passes 31 arguments in scattered order, from slot 47 first
                // to slot 3 last. Slot 50 is the highest read. Many arguments are TextViews, 20 to
                // 25 and 27 to 31, so a swap among them keeps compiling and casting but shows text
                // in the wrong place.
                return new app.databinding.SendMoneyReviewBinding(bindingComponent, view, 
                        (com.google.android.material.button.MaterialButton) bindings[47], 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], 
                        (android.widget.TextView) bindings[7], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[12], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[15], 
                        (android.widget.ImageView) bindings[2], 
                        (android.widget.LinearLayout) bindings[48], 
                        (android.widget.LinearLayout) bindings[17], 
                        (android.widget.LinearLayout) bindings[49], 
                        (androidx.core.widget.NestedScrollView) bindings[4], 
                        (android.widget.RelativeLayout) bindings[37], 
                        (android.view.View) bindings[36], 
                        (android.widget.LinearLayout) bindings[40], 
                        (android.widget.LinearLayout) bindings[46], 
                        (android.widget.LinearLayout) bindings[5], 
                        (android.widget.TextView) bindings[20], 
                        (android.widget.TextView) bindings[21], 
                        (android.widget.TextView) bindings[22], 
                        (android.widget.TextView) bindings[23], 
                        (android.widget.TextView) bindings[24], 
                        (android.widget.TextView) bindings[25], 
                        (android.widget.TextView) bindings[50], 
                        (android.widget.TextView) bindings[27], 
                        (android.widget.TextView) bindings[28], 
                        (android.widget.TextView) bindings[29], 
                        (android.widget.TextView) bindings[30], 
                        (android.widget.TextView) bindings[31], 
                        (android.widget.TextView) bindings[44], 
                        (android.widget.TextView) bindings[45], 
                        (android.widget.TextView) bindings[3]);
            }
            // The additional information step takes only the root view.
            case R.layout.fragment_additional_information:
                return new app.databinding.AdditionalInfoBinding(view);
            case R.layout.transfer_method_rewards_dialog: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, null);
                return new app.databinding.RewardsBinding2(bindingComponent, view, 
                        (android.widget.ImageView) bindings[1], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[2], 
                        (android.widget.TextView) bindings[3]);
            }
            case R.layout.activity_key_agent_location: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, null);
                // Asks for 6 slots: an ImageButton from 4 and a WebView from 5.
                return new app.databinding.KeyAgentMapBinding(bindingComponent, view, 
                        (android.widget.ImageButton) bindings[4], 
                        (android.webkit.WebView) bindings[5]);
            }
            case R.layout.activity_add_beneficiary_upi_id: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 11, null, null);
                // Asks for 11 slots and passes 1 to 10 in order. Two MaterialButtons from 5 and 10
                // and two input pairs (TextInputLayout then TextInputEditText) at 2–3 and 8–9.
                return new app.databinding.AddBeneficiaryUpiBinding(bindingComponent, view, 
                        (androidx.appcompat.widget.Toolbar) bindings[1], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[2], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[3], 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], 
                        (com.google.android.material.button.MaterialButton) bindings[5], 
                        (android.widget.TextView) bindings[6], 
                        (android.view.View) bindings[7], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[8], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[9], 
                        (com.google.android.material.button.MaterialButton) bindings[10]);
            }
            // The locator screen takes only the root view.
            case R.layout.activity_ssm_locator:
                return new app.databinding.SelectAreaBinding2(view);
            case R.layout.fragment_international_acc_id: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 13, null, null);
                // Asks for 13 slots and passes 8 to 12 in order: ImageButton, TextInputEditText,
                // two TextViews and TextInputLayout.
                return new app.databinding.KarwaCardBinding2(bindingComponent, view, 
                        (android.widget.ImageButton) bindings[8], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[9], 
                        (android.widget.TextView) bindings[10], 
                        (android.widget.TextView) bindings[11], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[12]);
            }
            // The pay-again and duration steps take only the root view.
            case R.layout.fragment_intl_payments_pay_again:
                return new app.databinding.PayAgainBinding(view);
            case R.layout.fragment_intl_payments_schedule_duration:
                return new app.databinding.ExchangeRateBinding2(view);
            case R.layout.fragment_other_merchants_confirm: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 27, null, null);
                // Asks for 27 slots. Passes 17, 18, 10 and 14, then 19 to 26, with slot 16 placed
                // between 22 and 23. The Button at 26 is last.
                return new app.databinding.OtherMerchantsBinding(bindingComponent, view, 
                        (android.widget.ImageView) bindings[17], 
                        (android.widget.ImageView) bindings[18], 
                        (android.widget.LinearLayout) bindings[10], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[14], 
                        (android.widget.ScrollView) bindings[19], 
                        (android.widget.TextView) bindings[20], 
                        (android.widget.TextView) bindings[21], 
                        (android.widget.TextView) bindings[22], 
                        (android.widget.TextView) bindings[16], 
                        (android.widget.TextView) bindings[23], 
                        (android.widget.TextView) bindings[24], 
                        (android.widget.ImageView) bindings[25], 
                        (android.widget.Button) bindings[26]);
            }
            case R.layout.other_merchants_review_fragment: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 15, null, null);
                // Asks for 15 slots and passes 10 to 14 in order: an AppCompatButton, a
                // RecyclerView and three TextViews.
                return new app.databinding.OtherMerchantsReviewBinding(bindingComponent, view, 
                        (androidx.appcompat.widget.AppCompatButton) bindings[10], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[11], 
                        (android.widget.TextView) bindings[12], 
                        (android.widget.TextView) bindings[13], 
                        (android.widget.TextView) bindings[14]);
            }
            // The voucher, transfer, review, QR and profile screens down to the QR review take
            // only the root view.
            case R.layout.fragment_starzplay_voucher_details:
                return new app.databinding.VoucherStarzPlayBinding(view);
            case R.layout.fragment_starzplay_voucher_status:
                return new app.databinding.VoucherSubscriptionBinding(view);
            case R.layout.fragment_starzplay_voucher_review:
                return new app.databinding.VoucherReviewBinding2(view);
            case R.layout.local_transfer_activity:
                return new app.databinding.CollapsingToolbarBinding8(view);
            case R.layout.fragment_karwa_payment_review:
                return new app.databinding.KarwaPaymentReviewBinding(view);
            case R.layout.activity_voucher_subscription:
                return new app.databinding.VoucherSubscriptionBinding2(view);
            case R.layout.fragment_international_payments_enter_prn_number:
                return new app.databinding.EnterPrnNumberBinding(view);
            case R.layout.item_home_banner:
                return new app.databinding.LogoImageBinding(view);
            // NotificationItemBinding serves this layout, and the separate
            // NotificationItemBinding3 serves item_notification further down.
            case R.layout.item_notification_active_transfers:
                return new app.databinding.NotificationItemBinding(view);
            case R.layout.item_transfer_history_notification:
                return new app.databinding.TxnStatusItemBinding(view);
            case R.layout.item_recipient:
                return new app.databinding.RecipientBinding(view);
            case R.layout.activity_profile_view:
                return new app.databinding.ViewProfileBinding(view);
            case R.layout.activity_promotions:
                return new app.databinding.ContainerBinding(view);
            case R.layout.fragment_karwa_qr_payment:
                return new app.databinding.EnterAmountBinding2(view);
            case R.layout.fragment_karwa_qr_review:
                return new app.databinding.KarwaQrReviewBinding(view);
            case R.layout.bottomsheet_options_list: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, null);
                // Same class and slots as bottomsheet_key_value_list: 8 slots, TextView 5,
                // ConstraintLayout 6, RecyclerView 7, component last.
                return new app.databinding.OptionsListBinding(view, 
                        (android.widget.TextView) bindings[5], 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[7], bindingComponent);
            }
            case R.layout.bottomsheet_item_list: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, null);
                // Asks for 8 slots: a LinearLayout from 5, a RecyclerView from 6 and a TextView
                // from 7.
                return new app.databinding.ViewBarListBinding(bindingComponent, view, 
                        (android.widget.LinearLayout) bindings[5], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[6], 
                        (android.widget.TextView) bindings[7]);
            }
            case R.layout.bottomsheet_picker: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, null);
                // Asks for 7 slots and passes 4, 5, 3, 6. The SpinPickerView comes from slot 3,
                // between the button from 5 and the TextView from 6.
                return new app.databinding.SpinPickerBinding2(bindingComponent, view, 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], 
                        (com.google.android.material.button.MaterialButton) bindings[5], 
                        (qa.ooredoo.omm.ui.util.spinpicker.SpinPickerView) bindings[3], 
                        (android.widget.TextView) bindings[6]);
            }
            case R.layout.bottomsheet_proceed2: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 14, null, null);
                // The third of the four BottomSheetProceedBinding layouts, with the same 14 slots
                // and order as the others.
                return new app.databinding.BottomSheetProceedBinding(bindingComponent, view, 
                        (com.google.android.material.button.MaterialButton) bindings[8], 
                        (android.widget.TextView) bindings[9], 
                        (com.google.android.material.button.MaterialButton) bindings[10], 
                        (android.widget.TextView) bindings[11], 
                        (android.widget.TextView) bindings[12], 
                        (android.widget.TextView) bindings[13]);
            }
            case R.layout.help_dialog_layout: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, null);
                // Asks for 8 slots and passes a MaterialButton from 6 and TextViews from 2 and 7.
                return new app.databinding.BottomSheetConfirmBinding(bindingComponent, view, 
                        (com.google.android.material.button.MaterialButton) bindings[6], 
                        (android.widget.TextView) bindings[2], 
                        (android.widget.TextView) bindings[7]);
            }
            case R.layout.bottomsheet_document_type_chooser: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 14, null, null);
                // The fourth BottomSheetProceedBinding layout; its slots 8 to 13 must hold the
                // same widget classes as the three others.
                return new app.databinding.BottomSheetProceedBinding(bindingComponent, view, 
                        (com.google.android.material.button.MaterialButton) bindings[8], 
                        (android.widget.TextView) bindings[9], 
                        (com.google.android.material.button.MaterialButton) bindings[10], 
                        (android.widget.TextView) bindings[11], 
                        (android.widget.TextView) bindings[12], 
                        (android.widget.TextView) bindings[13]);
            }
            case R.layout.bottomsheet_app_rating: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, null);
                // Asks for 6 slots and passes five TextViews, 1 to 5 in order.
                return new app.databinding.BottomSheetAppRatingBinding(bindingComponent, view, 
                        (android.widget.TextView) bindings[1], 
                        (android.widget.TextView) bindings[2], 
                        (android.widget.TextView) bindings[3], 
                        (android.widget.TextView) bindings[4], 
                        (android.widget.TextView) bindings[5]);
            }
            case R.layout.bottomsheet_prominent_disclosure: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, null);
                // Asks for 6 slots and passes 1 to 5 in order: a ConstraintLayout, a TextView, a
                // MaterialButton and two TextViews.
                return new app.databinding.PermissionDisclosureBinding(bindingComponent, view, 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], 
                        (android.widget.TextView) bindings[2], 
                        (com.google.android.material.button.MaterialButton) bindings[3], 
                        (android.widget.TextView) bindings[4], 
                        (android.widget.TextView) bindings[5]);
            }
            case R.layout.dialog_virtual_card_details: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 12, null, null);
                // Asks for 12 slots and passes four TextViews, 8 to 11 in order.
                return new app.databinding.CardCvvExpiryBinding(bindingComponent, view, 
                        (android.widget.TextView) bindings[8], 
                        (android.widget.TextView) bindings[9], 
                        (android.widget.TextView) bindings[10], 
                        (android.widget.TextView) bindings[11]);
            }
            case R.layout.activity_invite_friends: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, null);
                // Same slots and argument order as the help and recurring payment hosts: TextView
                // 7, Toolbar 4, component last.
                return new app.databinding.InviteFriendsBinding2(view, 
                        (android.widget.TextView) bindings[7], 
                        (androidx.appcompat.widget.Toolbar) bindings[4], bindingComponent);
            }
            // The invite-friends fragment takes only the root view.
            case R.layout.fragment_invite_friends:
                return new app.databinding.InviteFriendsBinding4(view);
            case R.layout.item_option: {
                // Four row layouts (item_option, item_list, item_list_with_flag and
                // item_list_without_radio) run the same code. Each asks for 2 slots and passes the
                // TextView at slot 1 to the one-view OptionItemBinding constructor.
                Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, null);
                return new app.databinding.OptionItemBinding(bindingComponent, view, 
                        (android.widget.TextView) bindings[1]);
            }
            case R.layout.item_list: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, null);
                return new app.databinding.OptionItemBinding(bindingComponent, view, 
                        (android.widget.TextView) bindings[1]);
            }
            case R.layout.item_list_with_flag: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, null);
                return new app.databinding.OptionItemBinding(bindingComponent, view, 
                        (android.widget.TextView) bindings[1]);
            }
            case R.layout.item_list_without_radio: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, null);
                return new app.databinding.OptionItemBinding(bindingComponent, view, 
                        (android.widget.TextView) bindings[1]);
            }
            case R.layout.item_payment_new:
                // DashboardItemBinding2 is used by two row layouts only, variant 0 here and 1 for
                // item_recent_payment.
                return new app.databinding.DashboardItemBinding2(view, 0);
            case R.layout.item_recent_payment:
                return new app.databinding.DashboardItemBinding2(view, 1);
            case R.layout.activity_payments_new: {
                // Asks for 11 slots: a Group from 8 and two RecyclerViews from 9 and 10.
                Object[] bindings = ViewDataBinding.mapBindings(view, 11, null, null);
                return new app.databinding.RecentPaymentsBinding(bindingComponent, view, 
                        (androidx.constraintlayout.widget.Group) bindings[8], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[9], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[10]);
            }
            // The top-up screens and the bank row take only the root view.
            case R.layout.activity_topup_revamp_common:
                return new app.databinding.TopUpBinding(view);
            case R.layout.fragment_topup_revamp_review:
                return new app.databinding.TopUpReviewBinding2(view);
            case R.layout.fragment_topup_revamp_confirm:
                return new app.databinding.TopUpBinding3(view);
            case R.layout.item_top_up_revamp_review:
                return new app.databinding.TopUpFeeBinding(view);
            case R.layout.activity_topup_revamp_home:
                return new app.databinding.TopUpFragmentBinding(view);
            case R.layout.select_bank_item:
                return new app.databinding.CountryFlagItemBinding(view);
            case R.layout.activity_search: {
                // Asks for 9 slots: an EditText from 6, an ImageView from 7 and a RecyclerView
                // from 8.
                Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, null);
                return new app.databinding.SearchBinding(bindingComponent, view, 
                        (android.widget.EditText) bindings[6], 
                        (android.widget.ImageView) bindings[7], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[8]);
            }
            case R.layout.activity_webview:
                return new app.databinding.WebPageBinding(view);
            case R.layout.review_transfer_fragment: {
                // Asks for 63 slots, the second-largest count here after 67. Passes 40, 1, 2, 41
                // to 48, 12, 22, 49, 50, 26, then 51 to 62. Seven TextInputEditText fields come in
                // one run from 41 to 47, so their order must match the parameter list exactly.
                Object[] bindings = ViewDataBinding.mapBindings(view, 63, null, null);
                return new app.databinding.TransferReviewBinding(bindingComponent, view, 
                        (com.google.android.material.button.MaterialButton) bindings[40], 
                        (android.view.View) bindings[1], 
                        (android.view.View) bindings[2], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[41], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[42], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[43], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[44], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[45], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[46], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[47], 
                        (android.widget.ImageView) bindings[48], 
                        (android.widget.LinearLayout) bindings[12], 
                        (android.widget.LinearLayout) bindings[22], 
                        (androidx.core.widget.NestedScrollView) bindings[49], 
                        (android.widget.RelativeLayout) bindings[50], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[26], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[51], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[52], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[53], 
                        (android.widget.TextView) bindings[54], 
                        (android.widget.TextView) bindings[55], 
                        (android.widget.TextView) bindings[56], 
                        (android.widget.TextView) bindings[57], 
                        (android.widget.TextView) bindings[58], 
                        (android.widget.TextView) bindings[59], 
                        (android.widget.TextView) bindings[60], 
                        (android.widget.TextView) bindings[61], 
                        (android.widget.TextView) bindings[62]);
            }
            // The reset-MPIN step takes only the root view.
            case R.layout.fragment_ekyc_reset_mpin:
                return new app.databinding.ResetMpinBinding(view);
            case R.layout.fragment_ekyc_video_verification: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 15, null, null);
                // Asks for 15 slots and passes 10 to 14 in order, with a CheckBox at 11.
                return new app.databinding.VideoVerificationBinding(bindingComponent, view, 
                        (com.google.android.material.button.MaterialButton) bindings[10], 
                        (android.widget.CheckBox) bindings[11], 
                        (android.widget.TextView) bindings[12], 
                        (android.widget.TextView) bindings[13], 
                        (android.widget.TextView) bindings[14]);
            }
            // These ID and review steps take only the root view.
            case R.layout.fragment_ekyc_id_number:
                return new app.databinding.EnterQidBinding(view);
            case R.layout.fragment_ekyc_confirmation:
                return new app.databinding.EkycStatusBinding(view);
            case R.layout.fragment_ekyc_video_status:
                return new app.databinding.EkycVideoStatusBinding(view);
            case R.layout.fragment_ekyc_emp_review:
                return new app.databinding.EkycEmploymentDetailsBinding(view);
            case R.layout.fragment_ekyc_id_review:
                return new app.databinding.EkycReviewDetailsBinding(view);
            case R.layout.fragment_intl_payments_enter_prn: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 17, null, null);
                // Asks for 17 slots. Passes 13 to 16 in order, then the Button from slot 11 last.
                return new app.databinding.PaymentDetailsBinding3(bindingComponent, view, 
                        (android.widget.ImageButton) bindings[13], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[14], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[15], 
                        (android.widget.TextView) bindings[16], 
                        (android.widget.Button) bindings[11]);
            }
            case R.layout.item_common_id_name: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, null);
                // Asks for 4 slots and passes 1 to 3: a ConstraintLayout, an ImageView and a
                // TextView.
                return new app.databinding.CommonIdNameItemBinding(bindingComponent, view, 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], 
                        (android.widget.ImageView) bindings[2], 
                        (android.widget.TextView) bindings[3]);
            }
            case R.layout.select_country_header_item: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, null);
                // Asks for 3 slots and passes only the TextView at slot 2.
                return new app.databinding.CountryListHeaderBinding(bindingComponent, view, 
                        (android.widget.TextView) bindings[2]);
            }
            case R.layout.select_country_item_no_divider: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, null);
                // Asks for 7 slots and passes 4, 5 and 6. The next case passes the same three
                // widget kinds one slot later, 5, 6 and 7 of 8. Both classes take the view first
                // and the component last.
                return new app.databinding.CountryFlagBinding3(view, 
                        (android.widget.ImageView) bindings[4], 
                        (android.widget.TextView) bindings[5], 
                        (com.haipq.android.flagkit.FlagImageView) bindings[6], bindingComponent);
            }
            case R.layout.select_country_item: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, null);
                // The divider version of the country row above; each layout keeps its own count
                // and slot numbers, so the two cannot swap classes.
                return new app.databinding.CountryItemBinding4(view, 
                        (android.widget.ImageView) bindings[5], 
                        (android.widget.TextView) bindings[6], 
                        (com.haipq.android.flagkit.FlagImageView) bindings[7], bindingComponent);
            }
            // The upload, submitted and list row screens take only the root view.
            case R.layout.activity_documents_upload:
                return new app.databinding.SuccessScreenBinding(view);
            case R.layout.fragment_transfer_submitted:
                return new app.databinding.TransferStatusBinding3(view);
            case R.layout.bottom_sheet_list_item:
                return new app.databinding.OptionTypeBinding(view);
            case R.layout.bottom_sheet_relationlist_item: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 10, null, null);
                // Asks for 10 slots and passes 5 to 9 in order, ending with a plain View at 9.
                return new app.databinding.SelectionBinding(bindingComponent, view, 
                        (android.widget.ImageView) bindings[5], 
                        (android.widget.LinearLayout) bindings[6], 
                        (android.widget.TextView) bindings[7], 
                        (android.widget.TextView) bindings[8], 
                        (android.view.View) bindings[9]);
            }
            // The merchant OTP step takes only the root view.
            case R.layout.fragment_other_merchant_otp:
                return new app.databinding.OtpEntryBinding2(view);
            case R.layout.item_fx_rate_common: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, null);
                // The only generated-style case that passes slot 0, cast to ConstraintLayout,
                // alongside ImageView 5, TextView 7 and CurrencyExchangeView 8 of 9.
                return new app.databinding.CurrencyExchangeBinding4(bindingComponent, view, 
                        (android.widget.ImageView) bindings[5], 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], 
                        (android.widget.TextView) bindings[7], 
                        (qa.ooredoo.omm.ui.util.CurrencyExchangeView) bindings[8]);
            }
            case R.layout.item_fx_rate_wallet_child: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, null);
                // Asks for 7 slots: a ConstraintLayout from 4, a TextView from 5 and a
                // CurrencyExchangeView from 6.
                return new app.databinding.ExchangeRateBinding(bindingComponent, view, 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], 
                        (android.widget.TextView) bindings[5], 
                        (qa.ooredoo.omm.ui.util.CurrencyExchangeView) bindings[6]);
            }
            case R.layout.item_fx_rate_wallet_parent: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, null);
                // Asks for 6 slots: an ImageView from 4 and a TextView from 5.
                return new app.databinding.SendMoneyInfoBinding(bindingComponent, view, 
                        (android.widget.ImageView) bindings[4], 
                        (android.widget.TextView) bindings[5]);
            }
            case R.layout.item_fx_rate_wallet_parent_name: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, null);
                // Asks for 6 slots and passes two TextViews, 4 and 5.
                return new app.databinding.SendMoneyDetailBinding(bindingComponent, view, 
                        (android.widget.TextView) bindings[4], 
                        (android.widget.TextView) bindings[5]);
            }
            case R.layout.item_fx_rate_send_money: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, null);
                // Asks for 4 slots but passes only the MaterialButton at slot 1.
                return new app.databinding.SendMoneyBinding2(bindingComponent, view, 
                        (com.google.android.material.button.MaterialButton) bindings[1]);
            }
            // The sub-wallet list takes only the root view.
            case R.layout.fragment_valtetec_list:
                return new app.databinding.SubwalletsBinding(view);
            case R.layout.item_transfer_method_reward: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, null);
                // Asks for 5 slots and passes 1 to 4: a CardView, an ImageView and two TextViews.
                return new app.databinding.RewardsBinding(bindingComponent, view, 
                        (androidx.cardview.widget.CardView) bindings[1], 
                        (android.widget.ImageView) bindings[2], 
                        (android.widget.TextView) bindings[3], 
                        (android.widget.TextView) bindings[4]);
            }
            // The wallet delivery option, airtime and product rows take only the root view.
            case R.layout.item_send_transfer_wallet:
                return new app.databinding.DeliveryOptionBinding(view);
            case R.layout.item_international_top_up_airtime:
                return new app.databinding.ButtonTextBinding(view);
            case R.layout.item_intl_payments_variable_product:
                return new app.databinding.ProductAmountBinding(view);
            case R.layout.bottomsheet_ir_cashin_confirm: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, null);
                // Asks for 4 slots: a TextView from 1 and two MaterialButtons from 2 and 3.
                return new app.databinding.BottomsheetIrCashinConfirmBinding(bindingComponent, view, 
                        (android.widget.TextView) bindings[1], 
                        (com.google.android.material.button.MaterialButton) bindings[2], 
                        (com.google.android.material.button.MaterialButton) bindings[3]);
            }
            // These sender and recipient form screens take only the root view.
            case R.layout.internal_aml_beneficiary_additional_info:
                return new app.databinding.InternalAmlBeneficiaryAdditionalInfoBinding(view);
            case R.layout.fragment_aml_bank_sender:
                return new app.databinding.SenderInfoFormBinding(view);
            case R.layout.fragment_eh_txn_aml_recipient:
                return new app.databinding.SendMoneyInternationalDetailsBinding(view);
            case R.layout.fragment_eh_txn_aml_sender:
                return new app.databinding.SenderInfoBinding(view);
            case R.layout.activity_aml_ir:
                return new app.databinding.SendMoneyInternationalBinding(view);
            case R.layout.fragment_aml_cash_sender:
                return new app.databinding.SendMoneyFormOwner(view);
            case R.layout.fragment_qid_upload: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 10, null, null);
                // Asks for 10 slots and passes 1 to 9 in order: ImageButton, CardView, two
                // ImageViews, MaterialButton and four TextViews.
                return new app.databinding.QidUploadBinding(bindingComponent, view, 
                        (android.widget.ImageButton) bindings[1], 
                        (androidx.cardview.widget.CardView) bindings[2], 
                        (android.widget.ImageView) bindings[3], 
                        (android.widget.ImageView) bindings[4], 
                        (com.google.android.material.button.MaterialButton) bindings[5], 
                        (android.widget.TextView) bindings[6], 
                        (android.widget.TextView) bindings[7], 
                        (android.widget.TextView) bindings[8], 
                        (android.widget.TextView) bindings[9]);
            }
            // A phone contact's row: initials, name and number, whose tap picks it (ListItemBinding4's contact variant).
            case R.layout.item_search_contact:
                // ListItemBinding4 is used only by this layout, with variant 3.
                return new app.databinding.ListItemBinding4(view, 3);
            case R.layout.activity_splash_screen: {
                // Asks for 5 slots and passes only the ConstraintLayout at slot 4.
                Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, null);
                return new app.databinding.IconBackgroundBinding(bindingComponent, view, 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]);
            }
            case R.layout.activity_deep_link_navigate:
                // The only binding built with bindingComponent but without a slot array; it gets
                // the component and the root view and nothing else.
                return new app.databinding.DeepLinkNavigateBinding(bindingComponent, view);
            // The app update, cash-out and cash-in screens take only the root view.
            case R.layout.activity_app_update:
                return new app.databinding.AppUpdateBinding(view);
            case R.layout.activity_cash_out:
                return new app.databinding.VoucherListBinding(view);
            case R.layout.fragment_cash_out_enter_amount:
                return new app.databinding.VoucherAmountBinding(view);
            case R.layout.fragment_cashin:
                return new app.databinding.CashInBinding3(view);
            case R.layout.fragment_cashin_review:
                return new app.databinding.ReviewVoucherBinding2(view);
            case R.layout.fragment_cashout_otp:
                return new app.databinding.OtpVerificationBinding2(view);
            case R.layout.fragment_voucher_review: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 21, null, null);
                // Asks for 21 slots and passes 19, 14, 9, 17 and 20: a MaterialButton first, then
                // four TextViews.
                return new app.databinding.VoucherReviewBinding(bindingComponent, view, 
                        (com.google.android.material.button.MaterialButton) bindings[19], 
                        (android.widget.TextView) bindings[14], 
                        (android.widget.TextView) bindings[9], 
                        (android.widget.TextView) bindings[17], 
                        (android.widget.TextView) bindings[20]);
            }
            // The language screen takes only the root view.
            case R.layout.activity_change_language:
                return new app.databinding.LanguageSelectionBinding(view);
            case R.layout.activity_ekyc: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, null);
                // Same count, slots and class as activity_send_money: 6 slots, 1 to 5 in order.
                return new app.databinding.CollapsingHeaderBinding(bindingComponent, view, 
                        (com.google.android.material.appbar.AppBarLayout) bindings[1], 
                        (android.widget.LinearLayout) bindings[2], 
                        (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3], 
                        (android.widget.TextView) bindings[4], 
                        (android.widget.TextView) bindings[5]);
            }
            // The biometric, OTP, QID, verification and forgot-MPIN screens take only the root
            // view.
            case R.layout.activity_enroll_biometric:
                return new app.databinding.CollapsingToolbarBinding9(view);
            case R.layout.activity_enter_otp:
                return new app.databinding.OtpBinding3(view);
            case R.layout.activity_enter_qid:
                return new app.databinding.QidBinding(view);
            case R.layout.activity_enter_verification_code:
                return new app.databinding.TempMpinBindingImpl(view);
            case R.layout.activity_forgot_mpin_new:
                return new app.databinding.ForgotMpinBinding(view);
            case R.layout.activity_fx_rate: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 11, null, null);
                // FxRateToolbarBinding takes the view first and bindingComponent last. From 11
                // slots it gets LinearLayout 8, TextViews 9 and 10, Toolbar 6, AppBarLayout 1 and
                // CollapsingToolbarLayout 2.
                return new app.databinding.FxRateToolbarBinding(view, 
                        (android.widget.LinearLayout) bindings[8], 
                        (android.widget.TextView) bindings[9], 
                        (android.widget.TextView) bindings[10], 
                        (androidx.appcompat.widget.Toolbar) bindings[6], 
                        (com.google.android.material.appbar.AppBarLayout) bindings[1], 
                        (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2], bindingComponent);
            }
            case R.layout.activity_karwa_scan_and_pay: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, null);
                // Asks for 5 slots and passes only the MaterialToolbar at slot 4.
                return new app.databinding.ScanAndPayToolbarBinding(bindingComponent, view, 
                        (com.google.android.material.appbar.MaterialToolbar) bindings[4]);
            }
            case R.layout.activity_ooredoo_wallet: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, null);
                // Asks for 5 slots and passes 1 to 4 in order: a LinearLayout, a
                // CollapsingToolbarLayout and two TextViews.
                return new app.databinding.WalletBinding(bindingComponent, view, 
                        (android.widget.LinearLayout) bindings[1], 
                        (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2], 
                        (android.widget.TextView) bindings[3], 
                        (android.widget.TextView) bindings[4]);
            }
            case R.layout.activity_pay_salary: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 10, null, null);
                // Asks for 10 slots and passes 1, 3, 6, 8 and 9; slots 2, 4, 5 and 7 are not
                // passed.
                return new app.databinding.PaySalaryBinding(bindingComponent, view, 
                        (android.widget.LinearLayout) bindings[1], 
                        (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3], 
                        (androidx.appcompat.widget.Toolbar) bindings[6], 
                        (android.widget.TextView) bindings[8], 
                        (android.widget.TextView) bindings[9]);
            }
            case R.layout.activity_recipient_management: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, null);
                // Asks for 9 slots and passes 3, 8, 6, 5, 4. The two TextViews come from 5 then 4.
                return new app.databinding.CollapsingToolbarBinding7(bindingComponent, view, 
                        (android.widget.LinearLayout) bindings[3], 
                        (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8], 
                        (androidx.appcompat.widget.Toolbar) bindings[6], 
                        (android.widget.TextView) bindings[5], 
                        (android.widget.TextView) bindings[4]);
            }
            // The MPIN setup and settings screens take only the root view.
            case R.layout.activity_set_mpin:
                return new app.databinding.MpinSetupBinding(view);
            case R.layout.activity_settings:
                return new app.databinding.SettingsFragmentBinding(view);
            case R.layout.activity_sub_wallet_create: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, null);
                // The third CollapsingHeaderBinding host with 6 slots in order 1 to 5.
                return new app.databinding.CollapsingHeaderBinding(bindingComponent, view, 
                        (com.google.android.material.appbar.AppBarLayout) bindings[1], 
                        (android.widget.LinearLayout) bindings[2], 
                        (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3], 
                        (android.widget.TextView) bindings[4], 
                        (android.widget.TextView) bindings[5]);
            }
            // The limits tabs and wallet host take only the root view.
            case R.layout.activity_transaction_limits:
                return new app.databinding.TabbedLimitsBinding(view);
            case R.layout.activity_wallet:
                return new app.databinding.WalletContainerBindingImpl(view);
            case R.layout.valtetec_change_ownership_activity: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, null);
                // Asks for 8 slots: a LinearLayout from 7, a CollapsingToolbarLayout from 3 and a
                // Toolbar from 6.
                return new app.databinding.CollapsingToolbarBinding11(bindingComponent, view, 
                        (android.widget.LinearLayout) bindings[7], 
                        (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3], 
                        (androidx.appcompat.widget.Toolbar) bindings[6]);
            }
            // These forgot-MPIN, rating, enrolment and rate screens take only the root view.
            case R.layout.forgot_mpin_qid_passport_fragment:
                return new app.databinding.ForgotMpinQidBinding(view);
            case R.layout.fragment_app_rating_remarks:
                return new app.databinding.AppRatingFeedbackBinding(view);
            case R.layout.fragment_enroll_bio_otp:
                return new app.databinding.BioEnrollOtpBinding(view);
            case R.layout.fragment_fx_rate:
                return new app.databinding.FxRateBinding2(view);
            case R.layout.fragment_gift_vouchers_select_product: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 17, null, null);
                // Asks for 17 slots and passes 12 to 16 in order: ShapeableImageView, TabLayout,
                // two TextViews and ViewPager2.
                return new app.databinding.GiftVoucherProductBinding(bindingComponent, view, 
                        (com.google.android.material.imageview.ShapeableImageView) bindings[12], 
                        (com.google.android.material.tabs.TabLayout) bindings[13], 
                        (android.widget.TextView) bindings[14], 
                        (android.widget.TextView) bindings[15], 
                        (androidx.viewpager2.widget.ViewPager2) bindings[16]);
            }
            case R.layout.fragment_help_and_support: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 11, null, null);
                // Asks for 11 slots: RecyclerViews from 8 and 9 and a TextView from 10.
                return new app.databinding.HelpAndSupportBinding3(bindingComponent, view, 
                        (androidx.recyclerview.widget.RecyclerView) bindings[8], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[9], 
                        (android.widget.TextView) bindings[10]);
            }
            case R.layout.fragment_help_n_support_detail_view: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, null);
                // Asks for 7 slots: RecyclerView 4, TextViews 5 and 6. The relationship-list
                // layout further down builds HelpTopicsBinding from the same slots.
                return new app.databinding.HelpTopicsBinding(bindingComponent, view, 
                        (androidx.recyclerview.widget.RecyclerView) bindings[4], 
                        (android.widget.TextView) bindings[5], 
                        (android.widget.TextView) bindings[6]);
            }
            case R.layout.fragment_international_payment_amount: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 50, null, null);
                // Asks for 50 slots and passes 26 arguments. They include three
                // EnterAmountEditText fields from 8, 18 and 21, and four TableRows from 27, 30, 33
                // and 35. Slot 49 is the highest read, so the count leaves no spare slot above it.
                return new app.databinding.EnterAmountBinding5(bindingComponent, view, 
                        (android.widget.ImageButton) bindings[45], 
                        (androidx.constraintlayout.widget.Group) bindings[2], 
                        (androidx.constraintlayout.widget.Group) bindings[3], 
                        (android.view.View) bindings[46], 
                        (qa.ooredoo.omm.ui.util.EnterAmountEditText) bindings[8], 
                        (qa.ooredoo.omm.ui.util.EnterAmountEditText) bindings[18], 
                        (qa.ooredoo.omm.ui.util.EnterAmountEditText) bindings[21], 
                        (com.haipq.android.flagkit.FlagImageView) bindings[9], 
                        (android.widget.ImageView) bindings[29], 
                        (android.widget.ImageView) bindings[32], 
                        (android.widget.LinearLayout) bindings[26], 
                        (android.widget.TableRow) bindings[27], 
                        (android.widget.TableRow) bindings[30], 
                        (android.widget.TableRow) bindings[33], 
                        (android.widget.TableRow) bindings[35], 
                        (android.widget.TextView) bindings[47], 
                        (android.widget.TextView) bindings[6], 
                        (android.widget.TextView) bindings[10], 
                        (android.widget.TextView) bindings[48], 
                        (android.widget.TextView) bindings[49], 
                        (android.widget.TextView) bindings[38], 
                        (android.widget.TextView) bindings[11], 
                        (android.widget.TextView) bindings[13], 
                        (android.widget.TextView) bindings[14], 
                        (android.widget.TextView) bindings[15], 
                        (android.widget.TextView) bindings[16]);
            }
            case R.layout.activity_international_payments: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 12, null, null);
                // Asks for 12 slots and passes 8, 9, 10, 5, 11: a LinearLayout, a FlagImageView, a
                // SearchView, a MaterialToolbar and a TextView.
                return new app.databinding.InternationalPaymentsBinding3(bindingComponent, view, 
                        (android.widget.LinearLayout) bindings[8], 
                        (com.haipq.android.flagkit.FlagImageView) bindings[9], 
                        (androidx.appcompat.widget.SearchView) bindings[10], 
                        (com.google.android.material.appbar.MaterialToolbar) bindings[5], 
                        (android.widget.TextView) bindings[11]);
            }
            case R.layout.fragment_intl_payments_category: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 18, null, null);
                // Asks for 18 slots and passes 13 to 17 in order: AppBarLayout, ConstraintLayout,
                // two RecyclerViews and a TextView.
                return new app.databinding.RecentPaymentsBinding2(bindingComponent, view, 
                        (com.google.android.material.appbar.AppBarLayout) bindings[13], 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[14], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[15], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[16], 
                        (android.widget.TextView) bindings[17]);
            }
            // The country step takes only the root view.
            case R.layout.fragment_intl_payments_country:
                return new app.databinding.IpCountrySelectBinding(view);
            // The country list's rows and section headers (CountryListAdapter): ListItemBinding's country variant.
            case R.layout.item_select_country_common:
            case R.layout.item_select_country_no_divider_common:
            case R.layout.item_select_country_header_common:
                return new app.databinding.ListItemBinding(view, 5);
            // The product, OTP and QID steps take only the root view.
            case R.layout.fragment_intl_payments_product:
                return new app.databinding.InternationalPaymentsBinding5(view);
            case R.layout.fragment_invite_friends_otp:
                return new app.databinding.InviteOtpBindingImpl(view);
            case R.layout.fragment_invite_friends_qid:
                return new app.databinding.QidEntryBinding(view);
            case R.layout.fragment_karwa_qr_status: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 21, null, null);
                // Asks for 21 slots. Passes ImageView 15, RecyclerView 12, LinearLayout 7,
                // ScrollView 16, then TextViews 17 to 20.
                return new app.databinding.KarwaQrCardBinding(bindingComponent, view, 
                        (android.widget.ImageView) bindings[15], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[12], 
                        (android.widget.LinearLayout) bindings[7], 
                        (android.widget.ScrollView) bindings[16], 
                        (android.widget.TextView) bindings[17], 
                        (android.widget.TextView) bindings[18], 
                        (android.widget.TextView) bindings[19], 
                        (android.widget.TextView) bindings[20]);
            }
            // The notifications, onboarding and salary steps down to the schedule take only the
            // root view.
            case R.layout.fragment_notifications_group:
                return new app.databinding.NotificationsBinding(view);
            case R.layout.fragment_onboarding:
                return new app.databinding.OnboardingItemBinding(view);
            case R.layout.fragment_pay_salary_msisdn:
                return new app.databinding.EnterMsisdnBinding(view);
            case R.layout.fragment_pay_salary_qid:
                return new app.databinding.WorkerIdentityBinding(view);
            case R.layout.fragment_pay_salary_review:
                return new app.databinding.PaySalaryDetailsBinding(view);
            case R.layout.fragment_pay_salary_schedule:
                return new app.databinding.SalaryScheduleBinding(view);
            case R.layout.fragment_payment_enter_amount: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 16, null, null);
                // Asks for 16 slots and passes twelve arguments: 11, 10, 4, 3, 5, 12, 9, 1, 2, 6,
                // 8, 13. Slots 0, 7, 14 and 15 are not passed.
                return new app.databinding.EnterAmountBindingImpl(bindingComponent, view, 
                        (android.widget.ImageButton) bindings[11], 
                        (android.view.View) bindings[10], 
                        (qa.ooredoo.omm.ui.util.EnterAmountEditText) bindings[4], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[3], 
                        (android.widget.ImageView) bindings[5], 
                        (android.widget.LinearLayout) bindings[12], 
                        (android.widget.ImageView) bindings[9], 
                        (android.widget.TextView) bindings[1], 
                        (android.widget.TextView) bindings[2], 
                        (android.widget.TextView) bindings[6], 
                        (android.widget.TextView) bindings[8], 
                        (android.widget.TextView) bindings[13]);
            }
            case R.layout.fragment_payment_status: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 20, null, null);
                // Asks for 20 slots. Passes CardViews 14 and 15, ImageView 16, RecyclerView 9,
                // then TextViews 17, 3, 5, 6, 18, 19 and 12.
                return new app.databinding.PaymentStatusItemBinding(bindingComponent, view, 
                        (androidx.cardview.widget.CardView) bindings[14], 
                        (androidx.cardview.widget.CardView) bindings[15], 
                        (android.widget.ImageView) bindings[16], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[9], 
                        (android.widget.TextView) bindings[17], 
                        (android.widget.TextView) bindings[3], 
                        (android.widget.TextView) bindings[5], 
                        (android.widget.TextView) bindings[6], 
                        (android.widget.TextView) bindings[18], 
                        (android.widget.TextView) bindings[19], 
                        (android.widget.TextView) bindings[12]);
            }
            case R.layout.fragment_payment_status_auto_pay: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 32, null, null);
                // Asks for 32 slots. Passes the Group from slot 1, then 22 to 31 in order.
                return new app.databinding.TransferStatusBinding4(bindingComponent, view, 
                        (androidx.constraintlayout.widget.Group) bindings[1], 
                        (android.widget.ImageView) bindings[22], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[23], 
                        (android.widget.LinearLayout) bindings[24], 
                        (android.widget.LinearLayout) bindings[25], 
                        (android.widget.LinearLayout) bindings[26], 
                        (android.widget.TextView) bindings[27], 
                        (android.widget.TextView) bindings[28], 
                        (android.widget.TextView) bindings[29], 
                        (android.widget.TextView) bindings[30], 
                        (android.widget.TextView) bindings[31]);
            }
            // The profile and promotions screens take only the root view.
            case R.layout.fragment_profile:
                return new app.databinding.AmlStatusBinding(view);
            case R.layout.fragment_promotions:
                return new app.databinding.PromotionItemBinding(view);
            case R.layout.fragment_recipient_group: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, null);
                // Asks for 5 slots: an RvSyncTabsRecycleView from 3 and a TabLayout from 4.
                return new app.databinding.RecipientTabsBinding(bindingComponent, view, 
                        (qa.ooredoo.omm.ui.common.recyclerviewsynctabs.RvSyncTabsRecycleView) bindings[3], 
                        (com.google.android.material.tabs.TabLayout) bindings[4]);
            }
            case R.layout.fragment_valtetec_limit_new: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 35, null, null);
                // Asks for 35 slots and passes 23 to 34 in order. Two Sliders sit at 25 and 27
                // with a LinearLayout between them.
                return new app.databinding.MonthlyLimitBinding(bindingComponent, view, 
                        (android.widget.ImageButton) bindings[23], 
                        (androidx.appcompat.widget.AppCompatButton) bindings[24], 
                        (com.google.android.material.slider.Slider) bindings[25], 
                        (android.widget.LinearLayout) bindings[26], 
                        (com.google.android.material.slider.Slider) bindings[27], 
                        (androidx.core.widget.NestedScrollView) bindings[28], 
                        (android.widget.TextView) bindings[29], 
                        (android.widget.TextView) bindings[30], 
                        (android.widget.TextView) bindings[31], 
                        (android.widget.TextView) bindings[32], 
                        (android.widget.TextView) bindings[33], 
                        (android.widget.TextView) bindings[34]);
            }
            case R.layout.fragment_valtetec_relationshiplist: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, null);
                // Same slots and class as fragment_help_n_support_detail_view: 7 slots,
                // RecyclerView 4, TextViews 5 and 6.
                return new app.databinding.HelpTopicsBinding(bindingComponent, view, 
                        (androidx.recyclerview.widget.RecyclerView) bindings[4], 
                        (android.widget.TextView) bindings[5], 
                        (android.widget.TextView) bindings[6]);
            }
            case R.layout.fragment_valtetec_submit: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 12, null, null);
                // Asks for 12 slots and passes 1 to 11 in order.
                return new app.databinding.ValtetecDetailsBinding(bindingComponent, view, 
                        (android.widget.ImageView) bindings[1], 
                        (android.widget.ImageView) bindings[2], 
                        (android.widget.LinearLayout) bindings[3], 
                        (androidx.core.widget.NestedScrollView) bindings[4], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[5], 
                        (android.widget.TextView) bindings[6], 
                        (android.widget.TextView) bindings[7], 
                        (android.widget.TextView) bindings[8], 
                        (android.widget.TextView) bindings[9], 
                        (android.widget.TextView) bindings[10], 
                        (android.widget.TextView) bindings[11]);
            }
            // The wallet fragment takes only the root view.
            case R.layout.fragment_wallet:
                return new app.databinding.FragmentWalletBinding(view);
            case R.layout.item_balance_card: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 20, null, null);
                // Asks for 20 slots and passes 13 to 19 in order, with a LinearProgressIndicator
                // at 15.
                return new app.databinding.WalletBalanceBinding2(bindingComponent, view, 
                        (android.widget.ImageView) bindings[13], 
                        (android.widget.ImageView) bindings[14], 
                        (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[15], 
                        (android.widget.TextView) bindings[16], 
                        (android.widget.TextView) bindings[17], 
                        (android.widget.TextView) bindings[18], 
                        (android.widget.TextView) bindings[19]);
            }
            case R.layout.fragment_wallet_statement_months: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 12, null, null);
                // Same slots as the card statement months case: 12 slots, ImageView 9,
                // RecyclerView 10, TextView 11.
                return new app.databinding.WalletStatementBinding(bindingComponent, view, 
                        (android.widget.ImageView) bindings[9], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[10], 
                        (android.widget.TextView) bindings[11]);
            }
            case R.layout.fragment_wallet_statement_view: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, null);
                // Asks for 2 slots and passes only the ZoomRecyclerView at slot 1.
                return new app.databinding.ZoomListBinding(bindingComponent, view, 
                        (qa.ooredoo.omm.ui.util.ZoomRecyclerView) bindings[1]);
            }
            case R.layout.fragment_wallet_who_is_recipient: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 24, null, null);
                // Asks for 24 slots and passes fifteen arguments, starting 22, 21, 1 and ending
                // 12, 15, 9. Four TextInputEditTexts come from 13, 16, 10 and 19, and their
                // TextInputLayouts are spread over 18, 12, 15 and 9.
                return new app.databinding.WalletDetailsFormBinding(bindingComponent, view, 
                        (com.google.android.material.button.MaterialButton) bindings[22], 
                        (android.widget.ImageButton) bindings[21], 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[13], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[16], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[10], 
                        (com.google.android.material.textfield.TextInputEditText) bindings[19], 
                        (androidx.constraintlayout.widget.Group) bindings[2], 
                        (android.widget.ImageView) bindings[3], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[18], 
                        (android.widget.TextView) bindings[5], 
                        (android.widget.TextView) bindings[4], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[12], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[15], 
                        (com.google.android.material.textfield.TextInputLayout) bindings[9]);
            }
            // The withdrawal OTP step takes only the root view.
            case R.layout.fragment_wallet_withdrawal_otp:
                return new app.databinding.OtpWalletBinding2(view);
            case R.layout.valtetec_review_fragment: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 32, null, null);
                // Asks for 32 slots and passes 20 to 31 in order: an AppCompatButton, two
                // ConstraintLayouts, three RecyclerViews and six TextViews.
                return new app.databinding.ValtetecReviewBinding(bindingComponent, view, 
                        (androidx.appcompat.widget.AppCompatButton) bindings[20], 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[21], 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[22], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[23], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[24], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[25], 
                        (android.widget.TextView) bindings[26], 
                        (android.widget.TextView) bindings[27], 
                        (android.widget.TextView) bindings[28], 
                        (android.widget.TextView) bindings[29], 
                        (android.widget.TextView) bindings[30], 
                        (android.widget.TextView) bindings[31]);
            }
            // These provider, product and category rows take only the root view.
            case R.layout.item_intl_payments_provider:
                return new app.databinding.CountryItemBinding3(view);
            case R.layout.item_intl_payments_fixed_product:
                return new app.databinding.RecipientSkeletonBinding(view);
            case R.layout.item_intl_payment_category:
                return new app.databinding.ServiceItemBinding(view);
            case R.layout.fragment_international_top_up_enter_mobile_number: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 33, null, null);
                // Asks for 33 slots and passes 17 arguments. Two MaterialRadioButtons come from 20
                // and 32, followed by the RadioGroup from 19, and the AppCompatButton from 27 is
                // last.
                return new app.databinding.AirtimeTopupBinding(bindingComponent, view, 
                        (com.google.android.material.appbar.AppBarLayout) bindings[10], 
                        (android.widget.ImageButton) bindings[28], 
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[29], 
                        (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[30], 
                        (android.widget.EditText) bindings[22], 
                        (com.haipq.android.flagkit.FlagImageView) bindings[21], 
                        (android.widget.ImageView) bindings[24], 
                        (android.widget.ImageView) bindings[31], 
                        (android.widget.ImageView) bindings[12], 
                        (com.google.android.material.radiobutton.MaterialRadioButton) bindings[20], 
                        (com.google.android.material.radiobutton.MaterialRadioButton) bindings[32], 
                        (android.widget.RadioGroup) bindings[19], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[15], 
                        (android.widget.TextView) bindings[7], 
                        (android.widget.TextView) bindings[26], 
                        (android.widget.TextView) bindings[13], 
                        (androidx.appcompat.widget.AppCompatButton) bindings[27]);
            }
            case R.layout.fragment_international_top_up_review: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 13, null, null);
                // Asks for 13 slots: AppCompatButton 9, RecyclerView 8, TextViews 10 to 12.
                return new app.databinding.ItuReviewBindingImpl(bindingComponent, view, 
                        (androidx.appcompat.widget.AppCompatButton) bindings[9], 
                        (androidx.recyclerview.widget.RecyclerView) bindings[8], 
                        (android.widget.TextView) bindings[10], 
                        (android.widget.TextView) bindings[11], 
                        (android.widget.TextView) bindings[12]);
            }
            // TopUpAmountBinding2 is built from the root view here and for item_itu_confirmation
            // further down.
            case R.layout.item_itu_review:
                return new app.databinding.TopUpAmountBinding2(view);
            // The active and previous voucher rows and the recharge-again row take only the root
            // view.
            case R.layout.item_vouchers_active:
                return new app.databinding.VoucherItemBinding3(view);
            case R.layout.item_vouchers_previous:
                return new app.databinding.VoucherItemBindingImpl(view);
            case R.layout.item_international_topup_recharge_again:
                return new app.databinding.AirtimeBundleItemBinding(view);
            case R.layout.item_common_confirmation: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 14, null, null);
                // Asks for 14 slots and passes 8 to 13: an ImageView and five TextViews.
                // item_gift_voucher_review further down builds TransferStatusBinding2 from the
                // same slots and widget kinds.
                return new app.databinding.TransferStatusBinding5(bindingComponent, view, 
                        (android.widget.ImageView) bindings[8], 
                        (android.widget.TextView) bindings[9], 
                        (android.widget.TextView) bindings[10], 
                        (android.widget.TextView) bindings[11], 
                        (android.widget.TextView) bindings[12], 
                        (android.widget.TextView) bindings[13]);
            }
            case R.layout.fragment_international_top_up_confirmation: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 27, null, null);
                // Asks for 27 slots and passes 18 to 26 in order.
                return new app.databinding.IntlTopUpBindingImpl(bindingComponent, view,
                        (androidx.recyclerview.widget.RecyclerView) bindings[18], (android.widget.ImageView) bindings[19],
                        (android.widget.LinearLayout) bindings[20], (android.widget.LinearLayout) bindings[21],
                        (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[24],
                        (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[26]);
            }
            case R.layout.item_home_intl_payments_pay_again:
                return new app.databinding.PaymentProductBinding2(view);
            // GENERATED CASES END
            // The international top-up status sheet's rows: the review's row layout and binding (binding-layouts.txt)
            case R.layout.item_itu_confirmation:
                return new app.databinding.TopUpAmountBinding2(view);
            // The sub-wallet screens' rows: LabeledInputBinding's two variants (0 colours a value shown in red),
            // and the request result card's rows
            case R.layout.item_valtetec_detail_view:
                // LabeledInputBinding is used only by these two layouts, with variants 0 and 1.
                return new app.databinding.LabeledInputBinding(view, 0);
            case R.layout.item_valtetec_review:
                return new app.databinding.LabeledInputBinding(view, 1);
            case R.layout.item_valtetec_submit_card_details: {
                // Asks for 3 slots and passes two TextViews, 1 and 2.
                Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, null);
                return new app.databinding.AmountReceiveBindingImpl(bindingComponent, view,
                        (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
            }
            // The salary remarks step: PaySalaryInputBinding's class as the build tools would make it
            case R.layout.fragment_pay_salary_remarks: {
                // Asks for 4 slots and passes 1 to 3: a FloatingActionButton, a TextInputEditText
                // and a TextView.
                Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, null);
                return new app.databinding.PaySalaryInputBindingImpl(bindingComponent, view,
                        (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1],
                        (com.google.android.material.textfield.TextInputEditText) bindings[2], (android.widget.TextView) bindings[3]);
            }
            // The salary status step: PaySalaryStatusBinding2 binds the payment's texts and groups
            case R.layout.fragment_pay_salary_submit_status: {
                // Asks for 67 slots, the largest count here. The twenty arguments are slots 47 to
                // 66 in order, so no slot below 47 is passed. Adding a view to the constructor
                // means adding a slot and keeping 67 above the highest one.
                Object[] bindings = ViewDataBinding.mapBindings(view, 67, null, null);
                return new app.databinding.PaySalaryStatusBinding2(bindingComponent, view, 
                        (android.view.View) bindings[47], 
                        (androidx.constraintlayout.widget.Group) bindings[48], 
                        (androidx.constraintlayout.widget.Group) bindings[49], 
                        (androidx.constraintlayout.widget.Group) bindings[50], 
                        (androidx.constraintlayout.widget.Group) bindings[51], 
                        (androidx.constraintlayout.widget.Group) bindings[52], 
                        (android.widget.ImageView) bindings[53], 
                        (android.widget.TextView) bindings[54], 
                        (android.widget.TextView) bindings[55], 
                        (android.widget.TextView) bindings[56], 
                        (android.widget.TextView) bindings[57], 
                        (android.widget.TextView) bindings[58], 
                        (android.widget.TextView) bindings[59], 
                        (android.widget.TextView) bindings[60], 
                        (android.widget.TextView) bindings[61], 
                        (android.widget.TextView) bindings[62], 
                        (android.widget.TextView) bindings[63], 
                        (android.widget.TextView) bindings[64], 
                        (android.widget.TextView) bindings[65], 
                        (android.widget.TextView) bindings[66]);
            }
            // The sub-wallet screens' host: the approval screen binds it as ActivityValtetecBinding, the list as the collapsing header
            case R.layout.activity_valtetec: {
                // Both branches below read from this one 9-slot array, so the count must cover
                // slot 8 whichever class is chosen.
                Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, null);
                // The choice rests on view.getContext() being an instance of that activity. Any
                // other context, including a wrapper around that activity, goes on to the header
                // branch.
                if (view.getContext() instanceof qa.ooredoo.omm.ui.valtetec.ValteTecApprovalActivity) {
                    // Passes 1, 2, 3, 7, 8, 6 and 4. The Toolbar from slot 3 and the FrameLayout
                    // from slot 6 are used only by this branch.
                    return new app.databinding.ActivityValtetecBinding(bindingComponent, view,
                            (com.google.android.material.appbar.AppBarLayout) bindings[1],
                            (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2],
                            (androidx.appcompat.widget.Toolbar) bindings[3], (android.widget.TextView) bindings[7],
                            (android.widget.TextView) bindings[8], (android.widget.FrameLayout) bindings[6],
                            (android.widget.LinearLayout) bindings[4]);
                }
                // The header branch reads slots 1, 4, 2, 8 and 7, so its two TextViews arrive as 8
                // then 7, the reverse of the branch above.
                return new app.databinding.CollapsingHeaderBinding(bindingComponent, view,
                        (com.google.android.material.appbar.AppBarLayout) bindings[1], (android.widget.LinearLayout) bindings[4],
                        (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2],
                        (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[7]);
            }
            // The cash-in and cash-out flows' hosts: the code has no concrete class of their binding (ToolbarBinding3), so a plain one without variables
            case R.layout.activity_cash_in:
            // Both host layouts fall through to the same anonymous binding, built from 2 slots
            // with the Toolbar at slot 1.
            case R.layout.activity_cash_out_intermediary: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, null);
                // A new anonymous subclass instance is created on each call. Its overrides do
                // nothing, so no variable set on it and no pending-binding pass changes any view.
                return new app.databinding.ToolbarBinding3(bindingComponent, view, (androidx.appcompat.widget.Toolbar) bindings[1]) {
                    // invalidateAll neither marks anything dirty nor schedules a pass.
                    @Override public void invalidateAll() {}
                    // Always false, so there is never a pending binding to run.
                    @Override public boolean hasPendingBindings() { return false; }
                    // Reports false for every variable id, whatever value is given, and stores
                    // nothing.
                    @Override public boolean setVariable(int variableId, Object value) { return false; }
                    // Returns false for every field change, so no change counts as needing a
                    // rebind.
                    @Override protected boolean onFieldChange(Object object, int localFieldId, int fieldId) { return false; }
                    // Writes nothing, so the toolbar keeps whatever its layout gives it.
                    @Override protected void executeBindings() {}
                };
            }
            // The notification row: its binding takes the root view (the layout writer reads no such Kotlin constructor)
            case R.layout.item_notification:
                return new app.databinding.NotificationItemBinding3(view);
            // Login screens whose bindings compile (layouts written with their texts, not generated)
            case R.layout.activity_login:
                // These login screens and rows take only the root view; bindingComponent is
                // dropped for each.
                return new app.databinding.LoginMobileNumberBinding(view);
            case R.layout.activity_set_touch_id_login:
                return new app.databinding.TouchIdLoginBinding(view);
            case R.layout.activity_search_login_country:
                return new app.databinding.SearchBinding2(view);
            case R.layout.item_login_country:
                return new app.databinding.ItemLoginCountryBinding(view);
            case R.layout.item_search_list:
                return new app.databinding.ItemSearchListBinding(view);
            case R.layout.forgot_mpin_select_transaction_fragment:
                return new app.databinding.ForgotMpinTransactionBinding(view);
            case R.layout.activity_registration_done:
                return new app.databinding.RegistrationCompleteBinding(view);
            case R.layout.activity_onboarding:
                return new app.databinding.OnboardingBinding(view);
            // More menu screens (written by hand for the pairs in build/binding-layouts.txt)
            case R.layout.activity_change_mpin:
                return new app.databinding.CollapsingToolbarBinding5(view);
            case R.layout.fragment_change_mpin:
                return new app.databinding.SetupMpinBinding(view);
            // Review rows: the gift voucher's review and confirmation (a GiftVoucherHeadingSubHeading each), and the
            // common review list's (a CommonReviewListHeadingSubHeading each)
            case R.layout.item_gift_voucher_review: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 14, null, null);
                // Asks for 14 slots and passes 8 to 13: an ImageView and five TextViews, the same
                // slots and kinds as item_common_confirmation's TransferStatusBinding5.
                return new app.databinding.TransferStatusBinding2(bindingComponent, view, (android.widget.ImageView) bindings[8],
                        (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11],
                        (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13]);
            }
            // The common review row takes only the root view.
            case R.layout.item_common_review:
                return new app.databinding.BankDetailsBinding(view);
            // The top-up home's recharge-again card (a Denomination each)
            case R.layout.item_topup_recharge_again:
                return new app.databinding.DenominationItemBinding2(view);
            // The payment status screens' rows (a PaymentStatusList each: DomesticWorkerItemBinding2's status variant)
            case R.layout.item_payment_confirmation:
                // DomesticWorkerItemBinding2 is used only here, with variant 3.
                return new app.databinding.DomesticWorkerItemBinding2(view, 3);
            // The voucher subscription review's rows (a PaymentListHeadingSubHeading each)
            case R.layout.item_voucher_subscription_review:
                // The subscription review row takes only the root view.
                return new app.databinding.VoucherFeeBinding(view);
            // The recurring payment details' next payment dates (a CommonKeyValue each)
            case R.layout.item_next_payment_date: {
                // Like activity_main, passes PaymentDurationBinding.sViewsWithIds and no include
                // table. Asks for 8 slots and passes a View from 1 and TextViews from 2 and 3.
                Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, app.databinding.PaymentDurationBinding.sViewsWithIds);
                return new app.databinding.PaymentDurationBinding(bindingComponent, view, (android.view.View) bindings[1],
                        (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
            }
        }
        // Reached only for an id that no case names. The caller gets null rather than an exception
        // and must handle that itself.
        return null;
    }
}
