package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.payments.PaymentActionInvoker
import app.model2.PaySalarySessionHolder
import app.util.CommonUtils

/**
 * Share button — on the creation status screen requests storage access first so that
 * [storageResultHandler] runs afterwards; otherwise shares the stored share text, or shows
 * a share error when there is none.
 */
class ShareStatusClickHandler(
    private val fragment: PaySalaryStatusFragment,
) : Function0<Unit> {
    override fun invoke() {
        if (PaySalarySessionHolder.session.isCreationStatus) {
            // If mediaAccessHelper is null nothing happens. storageResultHandler is named by
            // string and signature, so renaming that method breaks the callback.
            BaseBottomSheetFragment.resendTimer?.requestStorageAccess(
                PaymentActionInvoker(
                    0,
                    fragment,
                    PaySalaryStatusFragment::class.java,
                    "storageResultHandler",
                    "storageResultHandler()V",
                    0,
                    3,
                ),
            )
        } else if (PaySalarySessionHolder.session.shareText != "") {
            // An empty shareText falls through to the red error bar below.
            CommonUtils.shareScreenshotWithText(
                fragment.requireActivity(),
                PaySalarySessionHolder.session.shareText,
                null,
            )
        } else {
            (fragment.viewModel as PaySalaryViewModel).uiErrorLiveData.value =
                UiErrorModel(fragment.getString(R.string.txt_share_error), SnackbarType.RED_BAR)
        }
    }
}
