/*
 * Fills the schedule-pay confirmation list from a SchedulePayData value. It stores the data on the
 * fragment, attaches an adapter and stamps the current time into dateState. It then rebuilds items
 * as four rows, in order: amount, mobile number, occurrence text and next payment date.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import app.model3.CommonConfirmationListData
import java.util.Calendar
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import app.topup2.SchedulePayData
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.RecyclerDividerDecoration

internal class ConfirmDetailsPopulator(
 private val fragment : SchedulePayConfirmFragment)
  : Lambda<Unit>(1), Function1<Any?,Unit>
 {
  override fun invoke(p1: Any?){
   fragment.schedulePayData = p1 as SchedulePayData
   // A new adapter and a new divider decoration are attached on every call.
   fragment.confirmationAdapter = BindingListAdapter(R.layout.item_common_confirmation)
   fragment.binding.recyclerView.addItemDecoration(
    RecyclerDividerDecoration(fragment.requireContext()))
   fragment.binding.recyclerView.adapter = fragment.confirmationAdapter
   fragment.viewModel.dateState.setValue(CommonUtils.formatMillis(Calendar.getInstance().timeInMillis.toString(), DateFormatType.LANG_DATE_MON_12HR_YEAR_TIME))
   var paymentDate = ""
   // paymentDate should be day, month and year separated by spaces. For example, "5 M Y" becomes
   // "5", then its day suffix, then " of M Y". Without a space the next-payment row stays empty,
   // and fewer than three parts throws.
   if (fragment.schedulePayData.paymentDate.contains(" ")) {
    val date = fragment.schedulePayData.paymentDate.split(" ")
    paymentDate =
     date[0] + CommonUtils.getDayOfMonthSuffix(date[0].toInt()) + " of " + date[1] + " " + date[2]
   }
   val amount = fragment.schedulePayData.amount
   val mobile = fragment.schedulePayData.msisdn
   val occ = fragment.schedulePayData.occurrenceMsg
   fragment.items.clear()
   // billerId is checked before payType, so a HALA_TOPUP record shows its amount even when payType
   // is FULL. A FULL bill shows fixed text with no currency. Other records show the grouped amount
   // in QAR, or "0" when formatting gives null.
   if (fragment.schedulePayData.billerId == "HALA_TOPUP") {
    fragment.items.add(
     CommonConfirmationListData(
      denominationValue = fragment.resources.getString(R.string.txt_amount_paid),
      denominationDescription = (CommonUtils.formatAmountWithGrouping(amount) ?: "0"),
      denominationAmount = fragment.resources.getString(R.string.qar)
     )
    )
   } else if (fragment.schedulePayData.payType == "FULL") {
    fragment.items.add(
     CommonConfirmationListData(
      denominationValue = fragment.resources.getString(R.string.txt_amount_paid),
      denominationDescription = fragment.resources.getString(R.string.full_bill_amount),
      denominationAmount = ""
     )
    )
   } else {
    fragment.items.add(
     CommonConfirmationListData(
      denominationValue = fragment.resources.getString(R.string.txt_amount_paid),
      denominationDescription = (CommonUtils.formatAmountWithGrouping(amount) ?: "0"),
      denominationAmount = fragment.resources.getString(R.string.qar)
     )
    )
   }

   // The number is prefixed with +974, formatted, then bidi-wrapped so it keeps its order inside
   // right-to-left text.
   fragment.items.add(
    CommonConfirmationListData(
     denominationValue = fragment.resources.getString(R.string.mobile_number),
     denominationDescription = fragment.bidiFormatter.unicodeWrap(
      CommonUtils.formatCardNumber("+974$mobile"))
    )
   )
   fragment.items.add(
    CommonConfirmationListData(
     denominationValue = fragment.resources.getString(R.string.txt_occuring),
     denominationDescription = occ
    )
   )
   fragment.items.add(
    CommonConfirmationListData(
     denominationValue = fragment.resources.getString(R.string.txt_next_payment),
     denominationDescription = paymentDate
    )
   )
   fragment.confirmationAdapter!!.setItems(fragment.items)
  }



 }
