/*
 * Holds the limit lists and the reset date for the transaction limits screen as LiveData, and
 * converts API sub-groups into display rows. createDailyChildItem and createMonthlyChildItem
 * follow the same steps on different fields. Each divides the raw amounts by 100, works out how
 * much of the limit is used, and picks a warning once usage reaches 90 percent. runIfNotNull and
 * runIfPositive let callers run an adder only when a value is present or positive.
 */
package qa.ooredoo.omm.ui.more.transactionlimits

import androidx.lifecycle.MutableLiveData
import app.ekyc.model.ChildItem
import model.ExpandableListData
import android.app.Application
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.SubGroupItem
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.usecase.TransactionLimitsUseCase
import app.util.CommonUtils

class TransactionLimitsViewModel(
        val transactionLimitsUseCase: TransactionLimitsUseCase,
        val commonUseCase: ApiRequestHandler,
        val ooredooApplication: Application
) : BaseViewModel() {

    /**
     * Each state is created by lazy on its first .value access and starts with no value, so
     * observers get nothing until a value is set.
     */
    val dailyLimitsState = lazy {
        MutableLiveData<ExpandableListData?>()
    }

    val monthlyLimitsState = lazy {
        MutableLiveData<ExpandableListData?>()
    }

    val dateState = lazy {
        MutableLiveData<String>()
    }

    /**
     * Read by both row builders; while false, the remittance migration warning is never chosen and
     * the generic limit warning is used instead.
     */
    var migrationWarningEnabled = false

    fun trackEvent(action: String, id: String, screenName: String) =
        transactionLimitsUseCase.sendEvent(action, id, getSelectedLanguage(), screenName)

    /**
     * Cancels the work of both use cases when the view model is discarded.
     */
    override fun onCleared() {
        super.onCleared()
        transactionLimitsUseCase.cancelJobs()
        commonUseCase.cancelJobs()
    }

    companion object {
        @JvmStatic
        fun runIfNotNull(value: Long?, action: () -> Any?) {
            // Runs the action for any non-null value, including zero and negatives; the action's
            // result is dropped.
            if (value != null)
                action()
        }

        @JvmStatic
        fun runIfPositive(value: Long?, action: () -> Any?) {
            // Zero, negative and null all skip the action.
            if (value != null && value > 0)
                action()
        }

        @JvmStatic
        fun createDailyChildItem(viewModel: TransactionLimitsViewModel, subGroupItem: SubGroupItem): ChildItem {

            // Consumed and left amounts that are null, zero or negative become 0.0; positive ones
            // are divided by 100, e.g. 9000 becomes 90.0.
            val progress = subGroupItem.dailyConsumed?.takeIf { it > 0 }?.let {
                it.toDouble().div(100)
            } ?: 0.0

            val available = subGroupItem.dailyLeft?.takeIf { it > 0 }?.let {
                it.toDouble().div(100)
            } ?: 0.0

            // The max is not clamped, so a negative dailyMax stays negative and then fails the
            // positivity check below.
            val maxLimit = (subGroupItem.dailyMax?.toDouble() ?: 0.0).div(100)

            // percentage of the limit already used; close to zero when there is no usage or no limit
            val proportion = (progress * 100).div(maxLimit.takeIf { progress > 0.0 && it > 0.0 }
                    ?: Double.MAX_VALUE)

            // Worked case: consumed 9000 and max 10000 give progress 90.0 and maxLimit 100.0, so
            // proportion is 90.0 and a warning is chosen. With consumed 8900 the proportion is
            // 89.0 and the warning is empty.
            val warning = when {
                proportion < 90 -> ""
                // The migration text is used only when the global flag, this sub-group id and the
                // view model flag are all true. Otherwise the daily warning is formatted with the
                // max limit.
                CommonUtils.isRemittanceMigrationEnabled && subGroupItem.idSubGroup == "INTL_REMITTANCE" && viewModel.migrationWarningEnabled -> viewModel.ooredooApplication.applicationContext.getString(R.string.txt_limit_migration_warning_ir_daily)
                else -> String.format(viewModel.ooredooApplication.getString(R.string.txt_limit_warning_daily), CommonUtils.formatAmount("$maxLimit"))
            }

            // Copies the computed values onto a fresh ChildItem. A null idSubGroup or description
            // becomes an empty string, and the header and id share the same value.
            return ChildItem().run {

                sectionHeader = subGroupItem.idSubGroup ?: ""

                this.key = "2"

                id = subGroupItem.idSubGroup ?: ""

                enName = subGroupItem.enDesc ?: ""
                arName = subGroupItem.arDesc ?: ""

                this.maxLimit = maxLimit
                this.progress = progress
                this.available = available

                this.progressTint = 0
                this.warning = warning

                this
            }

        }

        @JvmStatic
        fun createMonthlyChildItem(viewModel: TransactionLimitsViewModel, subGroupItem: SubGroupItem): ChildItem {

            // Non-positive or null monthly consumed and left values become 0.0; positive ones are
            // divided by 100.
            val progress = subGroupItem.monthlyConsumed?.takeIf { it > 0 }?.let {
                it.toDouble().div(100)
            } ?: 0.0

            val available = subGroupItem.monthlyLeft?.takeIf { it > 0 }?.let {
                it.toDouble().div(100)
            } ?: 0.0

            val maxLimit = (subGroupItem.monthlyMax?.toDouble() ?: 0.0).div(100)

            // percentage of the limit already used; close to zero when there is no usage or no limit
            val proportion = (progress * 100).div(
                    maxLimit.takeIf { progress > 0.0 && it > 0.0 }
                        ?: Double.MAX_VALUE)

            // Worked case: monthlyConsumed 5000 against monthlyMax 5000 gives proportion 100.0, so
            // a warning is chosen.
            val warning = when {
                proportion < 90 -> ""
                // Requires all three conditions; otherwise the monthly warning is formatted with
                // the max limit.
                CommonUtils.isRemittanceMigrationEnabled && subGroupItem.idSubGroup == "INTL_REMITTANCE" && viewModel.migrationWarningEnabled -> viewModel.ooredooApplication.applicationContext.getString(R.string.txt_limit_migration_warning_ir_monthly)
                else -> String.format(viewModel.ooredooApplication.getString(R.string.txt_limit_warning_monthly), CommonUtils.formatAmount("$maxLimit"))
            }

            return ChildItem().run {

                sectionHeader = subGroupItem.idSubGroup ?: ""

                this.key = "2"

                id = subGroupItem.idSubGroup ?: ""

                enName = subGroupItem.enDesc ?: ""
                arName = subGroupItem.arDesc ?: ""

                this.maxLimit = maxLimit
                this.progress = progress
                this.available = available

                this.progressTint = 0
                this.warning = warning

                this
            }

        }
    }

}
