/*
 * Turns a delivery-option list response into the rows of the transfer-method screen and publishes
 * them through the view model. The progress bar is hidden first. A success status then updates the
 * response in place: a single promotion is attached to matching options, while several are
 * classified into a PromoDOType and deduplicated. The response is stored in optionsLive and read
 * back, and one flat list is built: a header, an optional promotion row and option items for each
 * non-empty UPI, bank, cash and wallet section. A failing status goes to handleApiError, and any
 * other input type only hides the bar.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import rg.WalletProviders
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.DeliveryOption
import qa.ooredoo.omm.data.model.responsemodel.DeliveryOptionListResponse
import qa.ooredoo.omm.data.model.responsemodel.ICBPromotion
import qa.ooredoo.omm.data.model.responsemodel.PromoDOType

/**
 * Each call changes the response object it receives (icbPromotion on options, promoDoType,
 * icbpromotionsList) before publishing it, so observers see those changes.
 */
class DeliveryOptionListResponseHandler(
    private val viewModel: SendMoneyInternationalViewModel5,
) : Function1<Any, Unit>, Lambda<Unit>(1) {
    override operator fun invoke(value: Any) {
        // The progress bar is hidden whatever the input is, even when it is not a
        // DeliveryOptionListResponse.
        viewModel.showProgressBar(false, false)
        if (value is DeliveryOptionListResponse) {
            // Only status code "0" takes the success path; every other code is reported through
            // handleApiError.
            if (value.status.code == "0") {
                // A null or empty promotion list skips both branches, and promoDoType keeps
                // whatever value the response already carries.
                value.icbpromotionsList?.takeIf { it.isNotEmpty() }?.let { promotions ->
                    if (promotions.size == 1) {
                        val promo = promotions[0]
                        // An option matches a promotion when exchangeHouse, deliveryOption and
                        // receiveAgentId are all equal.
                        fun filterDeliveryOption(promo: ICBPromotion): (DeliveryOption) -> Boolean =
                            {
                                it.exchangeHouse == promo.exchangeHouse && it.deliveryOption == promo.deliveryOption && it.receiveAgentId == promo.receiveAgentId
                            }

                        // With exactly one promotion, promoDoType is not assigned, so the later
                        // section logic uses the value the response already holds.
                        value.cashDOList.filter(filterDeliveryOption(promo)).forEach { it.icbPromotion = promo }
                        // Wallet options also need an equal receiveAgentAbbr, so a wallet from
                        // another provider under the same agent id gets no promotion.
                        value.walletDOList.filter { filterDeliveryOption(promo)(it) && it.receiveAgentAbbr == promo.receiveAgentAbbr }
                            .forEach { it.icbPromotion = promo }
                        value.accountDOList.filter(filterDeliveryOption(promo)).forEach { it.icbPromotion = promo }

                    } else {
                        // Raw codes are mapped to display labels so that a code and its label
                        // count as one option, and a null deliveryOption becomes "".
                        val deliveryOptions = mutableListOf<String>()
                        for (item in promotions) {
                            when (item.deliveryOption) {
                                "DIRECT_TO_ACCT" -> deliveryOptions.add("mWallet")
                                "BANK_DEPOSIT" -> deliveryOptions.add("Bank Account")
                                else -> deliveryOptions.add(item.deliveryOption ?: "")
                            }
                        }
                        // For example, promotions with BANK_DEPOSIT, Bank Account and WILL_CALL
                        // map to Bank Account, Bank Account and WILL_CALL, giving 2 distinct
                        // labels.
                        val deliveryOptionSize = deliveryOptions.distinct().size
                        // This counts promotions from one exchange house; the branches below check
                        // whether every promotion belongs to it.
                        val mgPromoItemSize = promotions.filter { it.exchangeHouse == "MONEY_GRAM" }.size
                        // More than one label gives the multiple-option type when all promotions
                        // share that exchange house, otherwise ALL. With one label, promotions[0]
                        // stands for every promotion. Its raw code or its label picks the single
                        // type, and any other value, null included, falls to the cash or WALLET
                        // default. For example, three WILL_CALL promotions where only two have
                        // that exchange house give CASH.
                        value.promoDoType = if (deliveryOptionSize > 1) {
                            if (promotions.size == mgPromoItemSize) PromoDOType.MONEY_GRAM_MULTIPLE_DO else PromoDOType.ALL
                        } else {
                            when {
                                promotions.size == mgPromoItemSize -> when (promotions[0].deliveryOption) {
                                    "BANK_DEPOSIT" -> PromoDOType.MONEY_GRAM_SINGLE_DO_BANK
                                    "DIRECT_TO_ACCT" -> PromoDOType.MONEY_GRAM_SINGLE_DO_WALLET
                                    "WILL_CALL" -> PromoDOType.MONEY_GRAM_SINGLE_DO_CASH
                                    "mWallet" -> PromoDOType.MONEY_GRAM_SINGLE_DO_WALLET
                                    "Bank Account" -> PromoDOType.MONEY_GRAM_SINGLE_DO_BANK
                                    else -> PromoDOType.MONEY_GRAM_SINGLE_DO_CASH
                                }

                                else -> when (promotions[0].deliveryOption) {
                                    "BANK_DEPOSIT", "Bank Account" -> PromoDOType.BANK
                                    "WILL_CALL" -> PromoDOType.CASH
                                    else -> PromoDOType.WALLET
                                }
                            }
                        }

                        // keep one promotion per promo id
                        value.icbpromotionsList = promotions.groupBy { it.promoId }
                            .mapValues { it.value.map { it } }
                            .mapNotNull { it.value.firstOrNull() }
                    }
                }

                // Only ALL and the multiple-option exchange-house type publish the promotion list
                // to remitPurposeLive. sourceOfFundsLive is set to "" for ALL and to the
                // exchange-house string resource otherwise, and other types leave both untouched.
                when (value.promoDoType) {
                    PromoDOType.ALL -> {
                        viewModel.sourceOfFundsLive.setValue("")
                        viewModel.remitPurposeLive.setValue(value.icbpromotionsList)
                    }

                    PromoDOType.MONEY_GRAM_MULTIPLE_DO -> {
                        viewModel.sourceOfFundsLive.setValue(viewModel.app.getString(R.string.moneygram))
                        viewModel.remitPurposeLive.setValue(value.icbpromotionsList)
                    }

                    else -> {
                        /* NO NEED */
                    }
                }
                // The list is built from the value read back from optionsLive, so the NONE and
                // empty-list fallbacks below apply only if that read gives null.
                viewModel.optionsLive.setValue(value)
                val optionsList = mutableListOf<Any>()
                val response = viewModel.optionsLive.value as DeliveryOptionListResponse?

                val promoDoType = response?.promoDoType ?: PromoDOType.NONE
                val promotions = response?.icbpromotionsList ?: emptyList()

                // Only these types give promotion rows the exchange-house label; all other types
                // pass "".
                val mgDOType = listOf(
                    PromoDOType.MONEY_GRAM_SINGLE_DO_BANK,
                    PromoDOType.MONEY_GRAM_SINGLE_DO_CASH,
                    PromoDOType.MONEY_GRAM_SINGLE_DO_WALLET,
                    PromoDOType.MONEY_GRAM_SINGLE_DO_UPI
                )

                val promoDoTypeValue =
                    if (mgDOType.contains(promoDoType)) viewModel.app.getString(R.string.moneygram) else ""

                // Sections are added in a fixed order: UPI, bank account, cash, then wallet. An
                // empty or null list adds nothing, not even its header.
                response?.upiDOList?.takeIf { it.isNotEmpty() }?.let { upiDollars ->
                    optionsList.add(
                        TransferMethodHeader(
                            R.drawable.ic_bank_grey_20,
                            "UPI",
                            viewModel.app.applicationContext.getString(R.string.txt_indian_bank_upi)
                        )
                    )

                    // Each promotion type matches the condition of at most one section, so the
                    // promotion row appears under one header at most. ALL, the multiple-option
                    // type and NONE never get one.
                    if (promotions.isNotEmpty() && (promoDoType == PromoDOType.UPI || promoDoType == PromoDOType.MONEY_GRAM_SINGLE_DO_UPI)) {
                        optionsList.add(
                            TransferMethodPromotion(
                                promoDoType,
                                promoDoTypeValue,
                                promotions
                            )
                        )
                    }
                    optionsList.addAll(upiDollars.map { viewModel.buildOptionItem(it) })
                }


                response?.accountDOList?.takeIf { it.isNotEmpty() }?.let { accDollars ->
                    optionsList.add(
                        TransferMethodHeader(
                            R.drawable.ic_bank_grey_20,
                            "Bank Account",
                            viewModel.app.applicationContext.getString(R.string.txt_deposit_bank)
                        )
                    )

                    // Same rule as the UPI section, for BANK and its single exchange-house
                    // variant.
                    if (promotions.isNotEmpty() && (promoDoType == PromoDOType.BANK || promoDoType == PromoDOType.MONEY_GRAM_SINGLE_DO_BANK)) {
                        optionsList.add(
                            TransferMethodPromotion(
                                promoDoType,
                                promoDoTypeValue,
                                promotions
                            )
                        )
                    }
                    optionsList.addAll(accDollars.map { viewModel.buildOptionItem(it) })
                }

                response?.cashDOList?.takeIf { it.isNotEmpty() }?.let { cashDollars ->
                    optionsList.add(
                        TransferMethodHeader(
                            R.drawable.ic_cash_grey_20,
                            "WILL_CALL",
                            viewModel.app.applicationContext.getString(R.string.txt_cash_pickup)
                        )
                    )

                    // Same rule, for CASH and its single exchange-house variant.
                    if (promotions.isNotEmpty() && (promoDoType == PromoDOType.CASH || promoDoType == PromoDOType.MONEY_GRAM_SINGLE_DO_CASH)) {
                        optionsList.add(
                            TransferMethodPromotion(
                                promoDoType,
                                promoDoTypeValue,
                                promotions
                            )
                        )
                    }
                    optionsList.addAll(cashDollars.map { viewModel.buildOptionItem(it) })
                }

                // wallets are only offered when there are no UPI options
                if(response?.upiDOList.isNullOrEmpty()){
                    response?.walletDOList?.takeIf { it.isNotEmpty() }?.let { wlltDollars ->
                        optionsList.add(
                            TransferMethodHeader(
                                R.drawable.ic_wallet_grey_20,
                                "mWallet",
                                viewModel.app.applicationContext.getString(R.string.txt_digital_wallet)
                            )
                        )

                        // Same rule, for WALLET and its single exchange-house variant; it is never
                        // reached when UPI options exist.
                        if (promotions.isNotEmpty() && (promoDoType == PromoDOType.WALLET || promoDoType == PromoDOType.MONEY_GRAM_SINGLE_DO_WALLET)) {
                            optionsList.add(
                                TransferMethodPromotion(
                                    promoDoType,
                                    promoDoTypeValue,
                                    promotions
                                )
                            )
                        }

                        // A lone wallet is added as a plain item, with no grouping.
                        if (wlltDollars.size == 1) {
                            optionsList.add(viewModel.buildOptionItem(wlltDollars[0]))
                        } else {
                            // Grouping by upper-cased receiveAgentAbbr ignores case, and a null
                            // abbreviation joins the "" group. Keys keep first-seen order:
                            // abbreviations "abc", "ABC" and "xyz" give group ABC with 2 entries
                            // and then XYZ with 1.
                            val sublistMap = wlltDollars.groupBy { it.receiveAgentAbbr?.uppercase() ?: "" }
                                .mapValues { it.value.map { it } }
                            sublistMap.keys.forEach { key ->
                                sublistMap[key]?.run {
                                    // A group of one becomes a plain option item; a larger group
                                    // becomes a parent row followed by one child row per wallet.
                                    if (size == 1) {
                                        optionsList.add(viewModel.buildOptionItem(get(0)))
                                    } else {
                                        // The count message is filled in with the group size, for
                                        // example 3 for three wallets sharing an abbreviation.
                                        val topupsMessage = String.format(
                                            viewModel.app.getString(R.string.txt_exchange_houses_count),
                                            this@run.size
                                        )
                                        // The parent class depends on whether the first entry's
                                        // upper-cased abbreviation appears in either name
                                        // collection of WalletProviders. Both variants copy every
                                        // field from that first entry.
                                        val deliveryOptionItem =
                                            if (WalletProviders.regionalWalletNames.contains(get(0).receiveAgentAbbr?.uppercase()) || WalletProviders.mobileMoneyNames.contains(
                                                    get(
                                                        0
                                                    ).receiveAgentAbbr?.uppercase()
                                                )
                                            ) {
                                                TransferMethodWalletParent(
                                                    countryCode = get(0).countryCode,
                                                    countryName = get(0).countryName,
                                                    deliveryOption = get(0).deliveryOption,
                                                    doDescription = get(0).doDescription,
                                                    currencyCode = get(0).currencyCode,
                                                    currencyName = get(0).currencyName,
                                                    deliverySpeed = get(0).deliverySpeed,
                                                    exchangeHouse = get(0).exchangeHouse,
                                                    exchangeHouseDesc = get(0).exchangeHouseDesc,
                                                    receiveAgentId = get(0).receiveAgentId,
                                                    receiveAgentAbbr = get(0).receiveAgentAbbr,
                                                    piType = get(0).piType,
                                                    exchangeHousesCountMsg = topupsMessage
                                                )
                                            } else {
                                                TransferMethodWalletParentName(
                                                    countryCode = get(0).countryCode,
                                                    countryName = get(0).countryName,
                                                    deliveryOption = get(0).deliveryOption,
                                                    doDescription = get(0).doDescription,
                                                    currencyCode = get(0).currencyCode,
                                                    currencyName = get(0).currencyName,
                                                    deliverySpeed = get(0).deliverySpeed,
                                                    exchangeHouse = get(0).exchangeHouse,
                                                    exchangeHouseDesc = get(0).exchangeHouseDesc,
                                                    receiveAgentId = get(0).receiveAgentId,
                                                    receiveAgentAbbr = get(0).receiveAgentAbbr,
                                                    piType = get(0).piType,
                                                    exchangeHousesCountMsg = topupsMessage
                                                )
                                            }
                                        optionsList.add(deliveryOptionItem)
                                        optionsList.addAll(
                                            map {
                                                // Children keep their own fxRate and promotion.
                                                // selectedCurrencyType is the key of
                                                // selectedOptionLive, or "" when there is no
                                                // selection. The promotion flag is set whenever
                                                // icbPromotion is non-null, and the instant icon
                                                // only for deliverySpeed exactly "Instant".
                                                TransferMethodWalletChild(
                                                    countryCode = it.countryCode,
                                                    countryName = it.countryName,
                                                    deliveryOption = it.deliveryOption,
                                                    doDescription = it.doDescription,
                                                    currencyCode = it.currencyCode,
                                                    currencyName = it.currencyName,
                                                    deliverySpeed = it.deliverySpeed,
                                                    exchangeHouse = it.exchangeHouse,
                                                    exchangeHouseDesc = it.exchangeHouseDesc,
                                                    receiveAgentId = it.receiveAgentId,
                                                    receiveAgentAbbr = it.receiveAgentAbbr,
                                                    fxRate = it.fxRate,
                                                    piType = it.piType,
                                                    selectedCurrencyType = (viewModel.selectedOptionLive.value as CommonKeyValue?)?.key
                                                        ?: "",
                                                    icbPromotion = it.icbPromotion,
                                                    isShowPromotion = it.icbPromotion != null,
                                                    isShowInstantIcon = it.deliverySpeed == "Instant"
                                                )
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // The header count equals the number of sections shown. For example, with UPI
                // empty and bank, cash and wallet lists non-empty, the value is 3.
                viewModel.piTypeLive.setValue(optionsList.filterIsInstance<TransferMethodHeader>().count())
                viewModel.countryListLive.setValue(optionsList)
            } else {
                // The response's status value and code are passed on unchanged, to be shown as a
                // red snackbar.
                viewModel.handleApiError(
                    ApiErrorModel(
                        value.status.value, value.status.code, SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
