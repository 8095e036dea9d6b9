/*
 * Whenever a key-value choice changes, including to null, the view model re-evaluates whether
 * submit is enabled; the value itself is ignored.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class KeyValueSelectedHandler(private val this0: SendMoneyInternationalViewModel3) : (CommonKeyValue?) -> Unit {
    override fun invoke(p1: CommonKeyValue?) {
        this0.updateSubmitEnabled()
    }
}
