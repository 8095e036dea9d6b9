package qa.ooredoo.omm.ui.base

class DismissThenInvokeOne(private val host: BaseActivity, private val listenerOne: () -> Any?): () -> Any? {
    override fun invoke(): Any? {
        // Closes the host's sheet, if any, before running listenerOne.
        host.dialog?.dismiss()
        listenerOne.invoke()
        return Unit
    }
}
