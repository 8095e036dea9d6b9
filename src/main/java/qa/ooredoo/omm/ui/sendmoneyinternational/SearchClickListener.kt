/*
 * Opens the IFSC search screen when searchType is 0 and the routing-number search for any other
 * value.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import android.view.View

class SearchClickListener(
    private val fragment: IRWhoIsRecipientFragmentNew,
    private val index: Int,
    private val searchType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (searchType == 0) {
            // The index is stored on the fragment before launch, so it is already set when the
            // launched activity returns its result.
            fragment.ifscIndex = index
            val intent = Intent(fragment.requireContext(), IFSCSearchActivity::class.java)
            fragment.ifscLauncher.launch(intent)
        } else {
            fragment.routingIndex = index
            val intent = Intent(fragment.requireContext(), RoutingNumberSearchActivity::class.java)
            fragment.routingLauncher.launch(intent)
        }
    }
}
