/*
 * Reacts to the payment type chosen on the recurring payments screen. Own Shahry or Hala numbers
 * get a confirmation sheet showing "+974" plus the stored number, and its yes action starts
 * scheduling. International payments and top-ups open their own activities. Any other key becomes
 * paymentType and starts scheduling at once. Each launch path sets reloadPending first, so the
 * fragment's onResume reloads the lists on return.
 */
package qa.ooredoo.omm.ui.more.recurringpayments

import android.content.Intent
import androidx.lifecycle.Lifecycle
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.internationaltopup.activity.InternationalTopUpActivity
import strings.StringUtils
import app.util.CommonUtils

class ScheduleOptionListener(
    private val context: RecurringPaymentsFragment
) : Function1<String?, Unit> {
    override fun invoke(option: String?) {
        context.apply {
            // LiveData delivers a held value when the view reaches STARTED, before RESUMED, so
            // this check drops a replayed choice instead of reopening a flow.
            if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return
            when (option) {
                "shahry_own", "hala_own" -> {
                    val mainText: Int
                    if (option == "shahry_own") {
                        paymentType = "shahry"
                        mainText = R.string.want_to_pay_for_shahry_number
                    } else {
                        paymentType = "HALA_TOPUP"
                        mainText = R.string.want_to_pay_for_hala_number
                    }
                    val data = BottomSheetData(
                        getString(R.string.schedule_payment),
                        StringUtils.concat(
                            getString(mainText),
                            "\n ",
                            bidiFormatter.unicodeWrap(CommonUtils.formatCardNumber("+974" + phoneNumber))
                        ),
                        getString(R.string.yes),
                        getString(R.string.want_to_pay)
                    )
                    // The confirm action calls listenerSchedulePayOwn; the second callback clears
                    // the "sheetPin" field.
                    showConfirmSheet(
                        data,
                        this::listenerSchedulePayOwn,
                        { viewModel.clearField("sheetPin") },
                        {}
                    )
                }

                "INTL_PAYMENTS" -> {
                    reloadPending = true
                    startActivity(Intent(requireContext(), IntlPaymentsActivity::class.java).putExtra(CommonUtils.launchActionKey, "schedulePay"))
                }

                "INTL_TOPUP" -> {
                    // This flag is set on CommonUtils before the top-up activity starts.
                    CommonUtils.navigatedFromTopUp = true
                    reloadPending = true
                    // This local context hides the fragment reference and is only used to start
                    // the activity.
                    val context = requireContext()
                    context.startActivity(
                        Intent(
                            context, InternationalTopUpActivity::class.java
                        ).apply { putExtra("navigatedFrom", true) })
                }
                else -> {
                    // option must be non-null here; the key itself becomes the billerId for
                    // schedulePay.
                    paymentType = option!!
                    schedulePay()
                }
            }
        }
    }

}
