package qa.ooredoo.omm.ui.ekyc.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import qa.ooredoo.omm.R

/**
 * The eKYC sheets' terms link (the ID-number sheet's terms text, kind 16 of the merged click listener, and the video
 * step's terms link, kind 17): opens the terms page in the flow's web view, the page the login's QID screen opens
 * from the same text.
 */
class EkycTermsClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.findNavController().navigate(
            R.id.WebViewFragment,
            bundleOf("webUrl" to "https://www.wallet.example/web/en/money/terms-and-conditions/")
        )
    }
}
