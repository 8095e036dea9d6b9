package ui.sendmoney.list

import android.view.View

/**
 * Focus listener of the top-up list's amount field (TransferListAdapter; the list names it as kind 3 of a
 * merged listener that exists nowhere else): hands the field's focus state to [callback], the list's
 * focus-change listener (the home screen's listenerFocusChangeVariableTopUp), as ClickForwarder kind 0
 * hands it a tap as true.
 */
class FocusForwarder(
    val kind: Int,
    val callback: Function1<Any?, *>
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        callback.invoke(hasFocus)
    }
}
