package qa.ooredoo.omm.ui.base

class DismissThenInvokeTwo(private val host: BaseActivity, private val listenerTwo: ke.Rq3gMvslM4): ke.Rq3gMvslM4 {
    override fun invoke(): Any? {
        // Closes the host's bottom sheet, if any, before running listenerTwo.
        host.bottomSheet?.dismiss()
        listenerTwo.invoke()
        return Unit
    }
}
