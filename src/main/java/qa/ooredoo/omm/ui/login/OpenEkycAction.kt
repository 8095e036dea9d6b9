/*
 * When invoked, opens the eKYC flow from the login screen through LoginNavigation.openEkyc.
 */
package qa.ooredoo.omm.ui.login


import qa.ooredoo.omm.ui.ekyc.activity.EKYCActivity

class OpenEkycAction(
    private val activity: LoginActivity
) : Function0<Unit> {

    override fun invoke() {
        EKYCActivity.NO_VALUE
        LoginNavigation.openEkyc(activity)
    }
}
