package qa.ooredoo.omm.ui.login

import com.bumptech.glide.PZj0cndW7H
import qa.ooredoo.omm.ui.ekyc.activity.EKYCActivity

class OpenEkycAction(
    private val activity: LoginActivity
) : Function0<Unit> {

    override fun invoke() {
        EKYCActivity.NO_VALUE
        PZj0cndW7H.H(activity)
    }
}
