/*
 * Serves as one click listener for several screens, picking the action by an integer kind. Each
 * branch casts target to the type its kind expects, so a mismatched pair throws
 * ClassCastException. Some kinds replay a click on another button. Others open the contact picker,
 * navigate, reload data, toggle the balance or close a popup.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import android.view.View
import android.widget.PopupWindow
import app.network.ApiRequestType
import app.ekyc.model.BalanceCardData
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.permissions.MediaAccessHelper
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.UrbanPointsRequestHashMap
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPOtpFragment
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOfferDetailFragment
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOffersFragment
import qa.ooredoo.omm.ui.urbanpoint.fragment.UpMobileNumberFragment
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.PurchasedOffersBinder
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel
import qa.ooredoo.omm.ui.virtualcard.VCStatementMonthsFragment
import qa.ooredoo.omm.ui.virtualcard.VirtualCardOtpFragment
import qa.ooredoo.omm.ui.wallet.WalletFragment
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel
import app.util.CommonUtils
import app.util.TooltipAndScanHelper

// Click actions of several screens; kind selects the action, target is the object it works on
internal class ClickHandler(
  val kind: Int,
  val target: Any
 ) : View.OnClickListener {
  override fun onClick(v: android.view.View?)  {
   // Kinds 9 and 10, and any kind without its own branch, fall to the last branch. It treats
   // target as MediaAccessHelper and closes its bottom sheet if one exists.
   when (kind) {
    // Kinds 0 and 5 do nothing when resendTimer is null. Otherwise they pass a CallbackDispatcher
    // that names the fragment's listenerContactPicked method.
    0  -> BaseBottomSheetFragment.resendTimer?.let {
     it.requestContacts(CallbackDispatcher(
      1, target as SchedulePayMsisdnFragment, SchedulePayMsisdnFragment::class.java, "listenerContactPicked", "listenerContactPicked(Landroid/content/Intent;)V", 0, 2))}
    // Kinds 1, 2, 6 and 7 call performClick on an existing button, so that button's own listener
    // runs.
    1  -> (target as SchedulePayOtpFragment).binding.backButton.performClick()
    2  -> (target as UPOtpFragment).binding.backButton.performClick()
    // The outlet name is passed as the webUrl argument of the navigation.
    3  -> (target as UPPurchasedOfferDetailFragment).let {
     NavHostFragment.findNavController(it)
      .navigate(R.id.action_UPPurchasedOfferDetailFragment_to_UPWebView, bundleOf(Pair("webUrl", it.outletName)))}
    // Shows the progress bar, then requests the archived purchase history, whose response goes to
    // PurchasedOffersBinder.
    4  -> (target as UPPurchasedOffersFragment).let {
     (it.viewModel as UrbanPointViewModel).also{
      it.showProgressBar(true, false)
      it.urbanPointUseCase.execute(UrbanPointsRequestHashMap.getUpPurchasedOffersHistoryRequestHashMap("archive"), ApiRequestType.GETUPPURCHASEDOFFERSHISTORY, PurchasedOffersBinder(it))
     }}
    5  -> BaseBottomSheetFragment.resendTimer?.let {
     it.requestContacts(CallbackDispatcher(
      1, target as UpMobileNumberFragment, UpMobileNumberFragment::class.java, "listenerContactPicked", "listenerContactPicked(Landroid/content/Intent;)V", 0, 10))}
    6  -> (target as VCStatementMonthsFragment).binding.mIconView.performClick()
    7  -> (target as VirtualCardOtpFragment).binding.btnNext.performClick()
    8  -> (target as WalletFragment).also{
     // The flag is flipped first, so the posted card data uses the new value. For example, hidden
     // (false) becomes true, and the animation then gets false.
     CommonUtils.isBalanceVisible = !CommonUtils.isBalanceVisible
     (it.viewModel as WalletViewModel).optionsLiveData.setValue(BalanceCardData(cardNumber = CommonUtils.cardNumber, balanceVisible = CommonUtils.isBalanceVisible, balanceAmount = CommonUtils.balanceValue.toInt()))
     it.animateBalanceProgress(!CommonUtils.isBalanceVisible)}
    // A null popup, or one already closed, is left alone.
    11  -> ((target as TooltipAndScanHelper).popUpWin as PopupWindow?)?.also{
     if (it.isShowing)
      it.dismiss()
    }
    else  -> (target as MediaAccessHelper).bottomSheetDialog?.dismiss()
   }
  }

 }
