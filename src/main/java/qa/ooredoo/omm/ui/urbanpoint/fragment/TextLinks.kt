package qa.ooredoo.omm.ui.urbanpoint.fragment

import android.view.View
import android.widget.TextView
import app.util.TextLinks

/** The offer screens' terms link, under the receiver form they call: [TextLinks.setupLink] does the work. */
fun TextView.setupLink(vararg links: Pair<String, View.OnClickListener>) = TextLinks.setupLink(this, *links)
