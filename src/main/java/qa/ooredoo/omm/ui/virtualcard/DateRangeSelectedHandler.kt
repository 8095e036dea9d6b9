/*
 * Checks a date range picked in the Material range picker for a virtual card statement. A range
 * that is too long raises a red error snackbar. A valid range becomes the fragment's selected
 * month, and the code then asks for storage access, which ends in the fragment's
 * storageResultHandler.
 */
package qa.ooredoo.omm.ui.virtualcard

import com.google.android.material.datepicker.MaterialDatePicker
import model.KeyValueItem as MonthInfo
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.SelectFragmentActionLambda
import app.util.CommonUtils
import app.util.DateFormatType

class DateRangeSelectedHandler(
    private val picker: MaterialDatePicker<androidx.core.util.Pair<Long, Long>>,
    private val fragment: VCStatementMonthsFragment
) : Function1<Any?, Unit>,
    com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener<androidx.core.util.Pair<Long, Long>> {
    /**
     * The picker calls this listener method, and it forwards to invoke, so the same code runs for
     * both entry points.
     */
    override fun onPositiveButtonClick(selection: androidx.core.util.Pair<Long, Long>) = invoke(selection)

    override fun invoke(p1: Any?) {
        val it = p1 as androidx.core.util.Pair<Long, Long>
        // Any range that CommonUtils.daysBetween counts as over 90 days is refused. Nothing is
        // stored and no storage request is made.
        if (CommonUtils.daysBetween(it.first, it.second) > 90) {
            fragment.viewModel.uiErrorLiveData.value =
                UiErrorModel(
                    fragment.getString(R.string.txt_date_range_error),
                    SnackbarType.RED_BAR
                )
        } else {
            // The picker's millisecond bounds are passed in as strings and formatted as
            // slash-separated dates.
            val startDate = CommonUtils.formatMillis(
                it.first.toString(),
                DateFormatType.SLASH_DATE_MON_YEAR
            )
            val endDate = CommonUtils.formatMillis(
                it.second.toString(),
                DateFormatType.SLASH_DATE_MON_YEAR
            )
            // The picker's header text becomes the label, and the two formatted dates are the
            // bounds.
            fragment.selectedMonth =
                MonthInfo(picker.headerText, startDate, endDate, 49)
            // If resendTimer is null, the safe call skips the storage request silently.
            BaseBottomSheetFragment.resendTimer?.requestStorageAccess(
                SelectFragmentActionLambda(
                    0,
                    fragment,
                    VCStatementMonthsFragment::class.java,
                    "storageResultHandler",
                    "storageResultHandler()V",
                    0,
                    29
                )
            )
        }
    }
}
