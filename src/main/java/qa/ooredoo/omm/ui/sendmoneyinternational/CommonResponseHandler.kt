/*
 * Hides the progress bar for every reply, then passes the reply to commonResponse only if it is a
 * CommonResponse; any other object is dropped.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class CommonResponseHandler(private val this0: IrEnterAmountViewModel) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        this0.showProgressBar(false, true)
        if (p1 is CommonResponse) {
            this0.commonResponse.setValue(p1)
        }
    }
}
