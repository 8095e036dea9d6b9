/*
 * Supplies a CommonResponse callback for a RecipientGroupFragment; invoking it changes no state.
 */
package qa.ooredoo.omm.ui.dashboard

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class RecipientGroupResponseHandler(private val fragment: RecipientGroupFragment) : (CommonResponse) -> Unit {
    override fun invoke(response: CommonResponse) {
        // The response is not used
    }
}
