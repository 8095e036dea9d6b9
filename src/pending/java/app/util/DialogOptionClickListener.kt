package app.util

import android.view.View
import d7.MMF8fdCbPy
import ke.Rq3gMvslM4

class DialogOptionClickListener(
    private val dialog: MMF8fdCbPy,
    private val listener: Rq3gMvslM4,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // There is only an else branch, so index never changes what a click does.
        when (index) {
          else ->  {
                dialog.dismiss()
                listener()
            }
        }
    }
}
