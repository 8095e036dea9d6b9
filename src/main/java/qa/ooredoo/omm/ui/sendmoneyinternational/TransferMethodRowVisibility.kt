package qa.ooredoo.omm.ui.sendmoneyinternational

import app.base.BaseAdapterItem

/**
 * A transfer-method row's update for the login type (the transfer-method screen calls it on each
 * row when the recipient relation changes, before showing the rows again). The rows carry nothing
 * that depends on the login type: nothing in the code tells which rows a guest does not see, so
 * every row stays shown.
 */
fun BaseAdapterItem.updateVisibility(loginType: String?) {
}
