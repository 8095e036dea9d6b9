package qa.ooredoo.omm.ui.base

class DismissThenInvokeOne(private val host: BaseActivity, private val listenerOne: ke.Rq3gMvslM4): ke.Rq3gMvslM4 {
    override fun invoke(): Any? {
        // Closes the host's bottom sheet, if any, before running listenerOne.
        host.bottomSheet?.dismiss()
        listenerOne.invoke()
        return Unit
    }
}
