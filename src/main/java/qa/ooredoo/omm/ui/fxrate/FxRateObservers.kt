package qa.ooredoo.omm.ui.fxrate

import androidx.core.os.bundleOf
import app.base.BaseAdapterItem
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.AdditionalInfoRequiredResponse
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import app.network.ApiRequestType
import qa.ooredoo.omm.ui.sendmoneyinternational.SelectRecipientCountryFragment

// The FX rate screen's observers of its view model (FxRateFragment.initViews).

/** The FX list's rows (the delivery options by method): shown in the screen's list. */
class ExchangeRateHandler(private val fragment: FxRateFragment) : (ArrayList<BaseAdapterItem>?) -> Unit {
    override fun invoke(rows: ArrayList<BaseAdapterItem>?) {
        val items = rows ?: arrayListOf()
        fragment.itemCount = items.size
        fragment.pinnedAdapter?.setItems(items)
    }
}

/** The screen's loading state. */
class SalaryHistoryHandler(private val fragment: FxRateFragment) : (Boolean?) -> Unit {
    override fun invoke(isLoading: Boolean?) = fragment.setFxRateLoading(isLoading == true)
}

/** A tap on the country (showSelectionList "countryList"): the recipient-country picker of the FX flow. */
class CountryListVisibilityHandler(private val fragment: FxRateFragment) : (Boolean?) -> Unit {
    override fun invoke(visible: Boolean?) {
        if (visible != true) return
        (fragment.viewModel as FxRateViewModel).countryListVisible.value = false
        fragment.isSelectingCountry = true
        val picker = SelectRecipientCountryFragment()
        picker.arguments = bundleOf("selectFragment" to "fx_rate")
        fragment.requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fx_rate_fragment, picker, null)
            .addToBackStack(null)
            .commit()
    }
}

/** The selected currency: its name is the screen's currency label. */
class SelectedCountryHandler(private val fragment: FxRateFragment) : (CommonKeyValue?) -> Unit {
    override fun invoke(currency: CommonKeyValue?) {
        currency ?: return
        (fragment.viewModel as FxRateViewModel).currencyLabel.value = currency.value
    }
}

/**
 * A tap on the currency with more than one to choose from (showSelectionList "currencyList"): the
 * currencies in a sheet; another currency picked becomes the selected one and its delivery
 * options are requested.
 */
class CurrencyListUpdateHandler(
    private val fragment: FxRateFragment,
    private val viewModel: FxRateViewModel
) : (ArrayList<CommonKeyValue>?) -> Unit {
    override fun invoke(currencies: ArrayList<CommonKeyValue>?) {
        if (currencies.isNullOrEmpty() || !fragment.isResumed) return
        fragment.bottomSheet.showItemList(fragment.requireActivity(), BottomSheetData(list = currencies)) { currency ->
            if (currency.key != viewModel.selectedCountry.value?.key) {
                viewModel.selectedCountry.value = currency
                viewModel.showProgressBar(true, false)
                viewModel.sendMoneyUseCase.execute(
                    SendMoneyRequestHashMap.getDeliveryOptionListRequestHashMap(fragment.recipientId, currency.key),
                    ApiRequestType.DELIVERYOPTIONLIST,
                    ExecuteConfigurator(viewModel)
                )
            }
        }
    }
}

/** A tap on the send button (showSelectionList "fxFab"): the recipients for the country, currency and amount are requested (RecipientCountObserver goes on). */
class FxFabVisibilityHandler(private val fragment: FxRateFragment) : (Boolean?) -> Unit {
    override fun invoke(visible: Boolean?) {
        if (visible != true) return
        val viewModel = fragment.viewModel as FxRateViewModel
        viewModel.fxFabVisible.value = false
        viewModel.loadRecipients(fragment.recipientId, viewModel.selectedCountry.value?.key.orEmpty(), viewModel.amountMultiplier.value)
    }
}

/** The login type; a guest ("guest") is offered registration instead of sending (the send row's listener reads it). */
class LoginTypeHandler(private val fragment: FxRateFragment) : (String?) -> Unit {
    override fun invoke(loginType: String?) {
        fragment.sourceCode = loginType.orEmpty()
    }
}

/** A flag code to show in the country's flag view. */
class FlagHandler(private val fragment: FxRateFragment) : (String?) -> Unit {
    override fun invoke(flagCode: String?) {
        fragment.binding.flagView.setCountryCode(flagCode)
    }
}

/** The additional-info reply: the sender-info flags it stores are read again. */
class DefaultResponseHandler(private val fragment: FxRateFragment) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        if (response !is AdditionalInfoRequiredResponse) return
        val viewModel = fragment.viewModel as FxRateViewModel
        fragment.isCountryChanged = viewModel.isSenderAdditionalInfoReq()
        fragment.isFxRateEnabled = viewModel.isAdditionalInfoSkippable()
    }
}
