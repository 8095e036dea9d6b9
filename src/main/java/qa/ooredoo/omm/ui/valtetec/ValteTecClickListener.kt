/*
 * Click listener for the back-picture view screen, with its behaviour chosen by id. An id of 0
 * tracks a retake event and relaunches the camera flow; any other id clicks the binding's close
 * button.
 */
package qa.ooredoo.omm.ui.valtetec

import android.view.View
import app.databinding.ScrollableDetailBinding
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment

class ValteTecClickListener(private val mFragment: ValteTecViewBackPicFragment,private val id:Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(id){
            0->{
                (mFragment.viewModel as ValteTecViewModel).trackEvent("click", "btn_valtetec_retakepic_click", mFragment.getAnalyticsKey(""))
                // The retaken image is delivered to the fragment's camera result listener.
                BaseBottomSheetFragment.resendTimer?.launchCameraBase64Flow(mFragment::listenerCameraResult)
            }
            else->{
                (mFragment.binding as ScrollableDetailBinding).closeButton.performClick()
            }
        }
    }
}
