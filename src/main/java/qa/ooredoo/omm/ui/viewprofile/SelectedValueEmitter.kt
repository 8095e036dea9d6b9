/*
 * Stores the chosen key-value pair as the source of income state; a null choice throws
 * NullPointerException.
 */
package qa.ooredoo.omm.ui.viewprofile

import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class SelectedValueEmitter(
    private val viewModel: ProfileViewModel
) : (CommonKeyValue?) -> Unit {
    override fun invoke(keyValue: CommonKeyValue?) {
        viewModel.sourceOfIncomeState.value = keyValue!!
    }
}
