/*
 * Handles the date range picked in the statement months picker. A range of up to 90 days, as
 * counted by CommonUtils.daysBetween, is formatted as slash dates. It is then stored with the
 * picker's header text as the fragment's selected month, and a download is requested through
 * resendTimer.requestStorageAccess. A longer range posts a red-bar date range error instead.
 */
package qa.ooredoo.omm.ui.wallet

import androidx.core.util.Pair
import com.google.android.material.datepicker.MaterialDatePicker
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel
import model.KeyValueItem
import app.util.CommonUtils
import app.util.DateFormatType

class StatementDateRangeHandler(
    private val picker: MaterialDatePicker<Pair<Long, Long>>,
    private val fragment: WalletStatementMonthsFragment
) : Function1<Pair<Long, Long>, Unit> {
    override  fun invoke(p1: Pair<Long, Long>) {
        // Both bounds are asserted non-null, so a pair with a missing bound throws.
        val startOfDate = p1.first!!
        val endOfDate = p1.second!!
        val diff = CommonUtils.daysBetween(startOfDate, endOfDate)
        // The limit is inclusive: a 90-day difference is accepted and a 91-day difference is
        // rejected.
        if (diff <= 90) {
            val startDate = CommonUtils.formatMillis(startOfDate.toString(), DateFormatType.SLASH_DATE_MON_YEAR)
            val endDate = CommonUtils.formatMillis(endOfDate.toString(), DateFormatType.SLASH_DATE_MON_YEAR)
            val header = picker.headerText
            fragment.selectedMonth = KeyValueItem(value1 = header, fromDate = startDate, toDate = endDate)


            val callback = StatementMonthsReloadLambda(fragment)
            // When resendTimer is null, the safe call skips the request and no download starts.
            BaseBottomSheetFragment.resendTimer?.requestStorageAccess(callback)
        } else {
            (fragment.viewModel as WalletViewModel).uiErrorLiveData.setValue(
                UiErrorModel(
                    fragment.getString(R.string.txt_date_range_error), SnackbarType.RED_BAR
                )
            )
        }
    }

}
