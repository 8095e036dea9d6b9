package qa.ooredoo.omm.ui.login

class TouchIdLoginClickAction(private val activity: SetTouchIdLoginActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.submitButton.performClick()
    }
}
