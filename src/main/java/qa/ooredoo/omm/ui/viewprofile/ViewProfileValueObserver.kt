/*
 * Passes each observed selection to the view model's employerState flow through tryEmit, which
 * never suspends.
 */
package qa.ooredoo.omm.ui.viewprofile

import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class ViewProfileValueObserver(private val viewModel: ProfileViewModel) : (CommonKeyValue?) -> Unit {
    override fun invoke(it: CommonKeyValue?) {
        viewModel.employerState.tryEmit(it!!)
    }
}
