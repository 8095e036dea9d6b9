package qa.ooredoo.omm.ui.viewprofile

import qa.ooredoo.omm.ui.login.LoginNavigation

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.ui.ekyc.activity.EKYCActivity

class ViewProfileActivityAction(private val activity: ViewProfileActivity) :
    Lambda<Unit>(0),
    () -> Unit {
    /**
     * No-argument callback that reads EKYCActivity.initFlag, then passes the owning activity to
     * LoginNavigation.openEkyc.
     */
    override fun invoke() {
        val initFlag = EKYCActivity.NO_VALUE
        LoginNavigation.openEkyc(activity)
    }
}
