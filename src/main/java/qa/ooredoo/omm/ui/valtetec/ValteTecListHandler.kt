/*
 * Receives the sub-wallet list for the list fragment and copies it into the session's sub-wallets
 * and the fragment's items. If a row's activation was just toggled, it reports the change as a
 * green snackbar, and it then rebuilds the adapter. The helper's selected position marks the
 * toggled row; it is checked against the new data and then reset to -1.
 */
package qa.ooredoo.omm.ui.valtetec

import android.view.View
import app.databinding.ListFabBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.ValteTec
import app.valtetec.ValteTecSession

class ValteTecListHandler(private val mFragment: ValteTecListFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val wallets = (value as ArrayList<ValteTec>)
        mFragment.items.clear()
        if (wallets.size>0){
            (mFragment.viewModel as ValteTecViewModel).apply {
                // The session list is replaced rather than merged. An empty result skips this
                // block, so the session list stays as it was.
                ValteTecSession.getSubWallets().clear()
                for (valteTec in wallets) {
                    ValteTecSession.getSubWallets().add(valteTec)
                }
                loadLoginCustomerId()
            }
            // Expanding the list
            for (wallet in wallets){
                mFragment.items.add(wallet)
            }
        }
        if (mFragment.helper.getSelectedPosition() != -1){
            // A snackbar appears only when the index is in range and the new active flag differs
            // from the helper's checked state. For example, if the helper is checked true and the
            // row comes back inactive, the deactivated message is shown.
            if (mFragment.helper.getSelectedPosition() < mFragment.items.size && mFragment.helper.isChecked() != mFragment.items[mFragment.helper.getSelectedPosition()].active){
                (mFragment.viewModel as ValteTecViewModel).apply {
                    if (mFragment.items[mFragment.helper.getSelectedPosition()].active){
                        uiErrorLiveData.value = UiErrorModel(mFragment.getString(R.string.valtetec_activated), SnackbarType.GREEN_BAR)
                    }
                    else uiErrorLiveData.value = UiErrorModel(mFragment.getString(R.string.valtetec_deactivated), SnackbarType.GREEN_BAR)
                }
            }
            // The position is reset even when no message was shown, so the next list delivery does
            // not report the same row again.
            mFragment.helper.setSelectedPosition(-1)
        }
        if(mFragment.items.size > 0) {
            (mFragment.binding as ListFabBinding).itemList.visibility = View.VISIBLE
            // A new adapter over a copy of the items is built each time, so later changes to items
            // do not reach it.
            mFragment.valteTecAdapter = ValteTecAdapter(ArrayList(mFragment.items))
            (mFragment.binding as ListFabBinding).itemList.adapter = mFragment.valteTecAdapter
        }else{
            (mFragment.binding as ListFabBinding).itemList.visibility = View.GONE
        }
    }
}
