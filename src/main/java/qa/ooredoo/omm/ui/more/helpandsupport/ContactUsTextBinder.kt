/*
 * Shows the contact-us text as linked text in tvContactUs only when the language is not Arabic;
 * the text must then be non-null.
 */
package qa.ooredoo.omm.ui.more.helpandsupport

import app.util.CommonUtils
import app.databinding.DualListBinding

class ContactUsTextBinder(
    private val fragment: HelpAndSupportFragment,
) : (String?) -> Unit {

    override fun invoke(text: String?) {
        if (!CommonUtils.isArabic) {
            val view = (fragment.binding as DualListBinding).tvContactUs
            // Escape backslashes are stripped before the text is linked.
            fragment.setLinkedText(view, text!!.replace("\\", ""))
        }
    }
}
