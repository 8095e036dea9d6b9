/*
 * Builds and shows a document-type bottom sheet each time a subscription-validation result
 * arrives. The dialog is stored in the fragment's docTypeDialog field, and the sheet's two views
 * are wired to the fragment's dismiss and cancel actions through debounced clicks. The layout
 * direction follows CommonUtils.isArabic.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.ConstraintFormBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.ValidateSubscriptionResponse
import app.util.CommonUtils

/**
 * Validate-subscription observer: shows the "select document type" bottom sheet with
 * QID/Passport choices, laid out right-to-left for Arabic.
 */
class DocTypeBottomSheetLambda(
    private val fragment: PaySalaryMsisdnFragment,
) : Function1<ValidateSubscriptionResponse, Unit> {
    override fun invoke(it: ValidateSubscriptionResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // A new dialog replaces whatever docTypeDialog held before, so each resumed emission
            // builds a fresh sheet.
            fragment.docTypeDialog = BottomSheetDialog(fragment.requireContext())
            val sheetBinding = DataBindingUtil.inflate<ConstraintFormBinding>(
                fragment.layoutInflater,
                R.layout.bottomsheet_select_doc_type,
                null,
                false,
            )
            fragment.docTypeDialog?.setContentView(sheetBinding.root)
            // With a transparent window background, only the container's rounded drawable set
            // below is visible.
            fragment.docTypeDialog?.window?.setBackgroundDrawableResource(
                android.R.color.transparent,
            )
            // The direction is set on the window's decor view, so the whole sheet follows the app
            // language.
            if (CommonUtils.isArabic) {
                fragment.docTypeDialog!!.window!!.decorView.layoutDirection =
                    View.LAYOUT_DIRECTION_RTL
            } else {
                fragment.docTypeDialog!!.window!!.decorView.layoutDirection =
                    View.LAYOUT_DIRECTION_LTR
            }
            if (fragment.docTypeDialog != null) {
                sheetBinding.container.background =
                    ResourcesCompat.getDrawable(
                        fragment.resources,
                        R.drawable.white_round_corners_withstroke,
                        null,
                    )
            }

            // The sheet is shown first and the click handlers are attached afterwards, to views
            // that were already inflated into it.
            fragment.docTypeDialog?.show()

            // labelView runs the msisdn dismiss action and valueView runs the cancel action, both
            // through the fragment's debounced click helper.
            fragment.setDebouncedClick(
                sheetBinding.labelView,
                PaySalaryMsisdnDismissAction(fragment),
            )
            fragment.setDebouncedClick(
                sheetBinding.valueView,
                PaySalaryMsisdnCancelAction(fragment),
            )
        }
        return Unit
    }
}
