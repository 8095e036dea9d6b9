/*
 * Handles the no-QID choice by logging it and posting a red-bar error message to uiErrorLiveData;
 * no navigation happens, so the user stays on ID selection.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel

class SelectIdNoQidAction(private val fragment: EKYCSelectIdFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.logScreenEvent("click", "btn_dont_have_qid", fragment.getAnalyticsKey(""))
        fragment.viewModel.uiErrorLiveData.value =
            UiErrorModel(fragment.getString(R.string.txt_without_qid_message), SnackbarType.RED_BAR)
    }
}
