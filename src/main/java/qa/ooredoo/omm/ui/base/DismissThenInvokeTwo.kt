package qa.ooredoo.omm.ui.base

class DismissThenInvokeTwo(private val host: BaseActivity, private val listenerTwo: () -> Any?): () -> Any? {
    override fun invoke(): Any? {
        // Closes the host's sheet, if any, before running listenerTwo.
        host.dialog?.dismiss()
        listenerTwo.invoke()
        return Unit
    }
}
