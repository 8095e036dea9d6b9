package qa.ooredoo.omm.ui.ekyc.fragment

import qa.ooredoo.omm.ui.ekyc.AppState
import qa.ooredoo.omm.ui.login.LoginNavigation
import kotlin.Function0
import kotlin.jvm.internal.Lambda

/** Passes the eKYC mobile number and extra info on with status ACTIVE from EKYCConfirmationFragment. */
class ActivateConfirmationAction(
    private val fragment: EKYCConfirmationFragment
) : Lambda<Unit>(0), Function0<Unit> {

    public override fun invoke(): Unit {
        // Status is always "ACTIVE" and the dialling code is fixed at "+974", whatever the flow
        // type.
        LoginNavigation.openEnterMpin(
            fragment.requireActivity(),
            AppState.ekycUiData.mobNo,
            "+974",
            "ACTIVE",
            "",
            "",
            AppState.ekycUiData.extraInfo
        )
        return Unit
    }
}
