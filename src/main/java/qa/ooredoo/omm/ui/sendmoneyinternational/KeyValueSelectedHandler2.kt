/*
 * Re-evaluates whether submit is enabled whenever a key-value option is picked; the chosen value
 * itself is ignored.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class KeyValueSelectedHandler2(
  private val viewModel: SendMoneyInternationalViewModel3,
) : Function1<CommonKeyValue, Unit> {
    override fun invoke(value: CommonKeyValue) {
      viewModel.updateSubmitEnabled()
    }
  }
