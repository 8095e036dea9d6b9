/*
 * Handles the child-info list reply for the list screen. A non-empty list replaces the session's
 * cached child list and asks the view model to load the login customer id. Then, if the view is
 * resumed, it opens the create activity with the parent-initiated extra set to true. An empty list
 * changes nothing and opens nothing.
 */
package qa.ooredoo.omm.ui.valtetec

import android.content.Intent
import qa.ooredoo.omm.data.model.responsemodel.ChildInfo
import kotlin.jvm.internal.Lambda
import kotlin.Function1
import app.valtetec.ValteTecSession

class ValteTecChildListHandler(private val fragment: ValteTecListFragment) :
    Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(it: Any) {
        run {
            val response = it as ArrayList<ChildInfo>
            if (response.size > 0) {
                // Clearing first means the session holds only this reply's entries and no
                // duplicates from an earlier load.
                ValteTecSession.childInfoList.clear()
                for (item in response) {
                    item.let { ValteTecSession.childInfoList.add(it) }
                }
                (fragment.viewModel as ValteTecViewModel).loadLoginCustomerId()
                if (fragment.viewLifecycleOwner.lifecycle.currentState
                    == androidx.lifecycle.Lifecycle.State.RESUMED
                ) {
                    fragment.requireActivity().apply {
                        startActivity(
                            Intent(
                                this,
                                ValteTecCreateActivity::class.java
                            ).apply {
                                putExtra(
                                    "isParentIntiated",
                                    true
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}
