/*
 * Starts a contacts permission request whose picked contact goes to the activity's
 * listenerContactPicked; nothing happens while the shared permissionHelper is null.
 */
package qa.ooredoo.omm.ui.topuprevamp

import qa.ooredoo.omm.ui.base.BaseActivity

class ContactPickerRegistration(private val activity: TopUpRevampHomeActivity) : () -> Unit {
    override fun invoke() {
        BaseActivity.permissionHelper?.requestContacts(activity::listenerContactPicked)
    }
}
