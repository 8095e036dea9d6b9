/*
 * Action mode callback that returns false from create, prepare and item-click and does nothing on
 * destroy, whatever type holds.
 */
package app.util

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class EmptyActionModeCallback(val type: Int) : ActionMode.Callback {

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return when (type) {
            0 -> false
            1 -> false
            else -> false
        }
    }

    /**
     * Returning false from onCreateActionMode aborts the action mode, so no action mode started
     * with this callback is ever shown.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return when (type) {
            0 -> false
            1 -> false
            else -> false
        }
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        when (type) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return when (type) {
            0 -> false
            1 -> false
            else -> false
        }
    }
}
