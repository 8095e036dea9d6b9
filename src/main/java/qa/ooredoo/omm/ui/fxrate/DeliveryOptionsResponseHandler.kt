/*
 * Turns a delivery-options response into the flat list of rows the transfer-method screen shows,
 * and publishes that list with related state on the view model. On status code "0" it first sets
 * an elapsed-time caption from lastUpdatedDate and stores the raw response. It then appends a
 * header and rows for the UPI, bank account and cash sections, in that order. A wallet section
 * follows only when there is no UPI list. A closing key item ends any non-empty list, the header
 * count goes to selectedTab, and the list is published last; any other status goes to
 * handleApiError, and inputs that are not this response type are ignored.
 */
package qa.ooredoo.omm.ui.fxrate

import app.base.BaseAdapterItem as ListItem
import android.text.BidiFormatter
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.DeliveryOption
import qa.ooredoo.omm.data.model.responsemodel.DeliveryOptionListResponse
import qa.ooredoo.omm.ui.sendmoneyinternational.FxRateSendMoneyKey
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodHeader
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodWalletChild
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodWalletParent
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodWalletParentName
import rg.WalletProviders

internal class DeliveryOptionsResponseHandler(
    private val viewModel: FxRateViewModel
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit {
        if (p1 is DeliveryOptionListResponse){
            if (p1.status.code=="0"){
                val lastUpdatedDate = p1.lastUpdatedDate
                // The caption is written to amountInput; it is an empty string when the timestamp
                // is null or not positive.
                viewModel.amountInput.value =
                    if (lastUpdatedDate != null && lastUpdatedDate > 0L) {
                        // time elapsed since the rates were last updated, as "x days, y hours" etc.
                        val elapsedMillis = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis - (p1.lastUpdatedDate ?: 0L)
                        // A timestamp equal to or later than the current UTC time gives empty
                        // elapsed text, but that text is still formatted into the caption.
                        val elapsedText =
                            if (elapsedMillis > 0L) {
                                val hours = TimeUnit.MILLISECONDS.toHours(elapsedMillis)
                                // Minutes are the remainder within the current hour, e.g.
                                // 3,900,000 ms is 1 hour and 65 minutes, 65 % 60 = 5, giving "1
                                // hour, 5 minutes".
                                val minutes = TimeUnit.MILLISECONDS.toMinutes(elapsedMillis) % TimeUnit.HOURS.toMinutes(1L)
                                // Only strictly more than 24 hours switches to days, so exactly 24
                                // hours reads "24 hours" plus any minutes; the day form leaves
                                // minutes out.
                                if (hours > 24L) {
                                    val days = hours / 24
                                    // Leftover hours after whole days, e.g. 50 hours gives "2
                                    // days, 2 hours", 49 gives "2 days, 1 hour", 48 gives just "2
                                    // days".
                                    val remainingHours = hours.mod(24)
                                    (if (days > 1L) "$days days" else "$days day") +
                                        if (remainingHours > 1) ", $remainingHours hours"
                                        else if (remainingHours == 1) ", $remainingHours hour"
                                        else ""
                                } else if (hours >= 1L) {
                                    (if (hours > 1L) "$hours hours" else "$hours hour") +
                                        if (minutes > 1L) ", $minutes minutes"
                                        else if (minutes == 1L) ", $minutes minute"
                                        else ""
                                } else {
                                    // Under one hour only minutes are shown; counts of 0 or 1 take
                                    // the singular word.
                                    if (minutes > 1L) "$minutes minutes" else "$minutes minute"
                                }
                            } else {
                                ""
                            }
                        // The elapsed text is wrapped by BidiFormatter so its text direction is
                        // kept when it is inserted into a localized right-to-left string.
                        String.format(viewModel.app.getString(R.string.last_update_dynamic),
                            BidiFormatter.getInstance().unicodeWrap(elapsedText))
                    } else {
                        ""
                    }
                // The response is stored before the list is built because the next steps read it
                // back from this LiveData rather than from p1.
                viewModel.deliveryOptionsLiveData.value=p1
                val deliveryItemList = arrayListOf<ListItem>()

                val deliveryOptionsResponse =viewModel.deliveryOptionsLiveData.value
                val application = viewModel.app

                // Each section adds one header and then one row per option, built by
                // toSendMoneyModel and kept in response order.
                if (!deliveryOptionsResponse?.upiDOList.isNullOrEmpty()){
                    val description= application.applicationContext.getString(R.string.txt_indian_bank_upi)
                    val transferUPIKey = TransferMethodHeader(R.drawable.ic_bank_grey_20, "UPI", description)
                    deliveryItemList.add(transferUPIKey)

                    val upiHouseList =arrayListOf<ListItem>()
                    deliveryOptionsResponse?.upiDOList?.forEach {
                        upiHouseList.add(viewModel.toSendMoneyModel(it))
                    }
                    deliveryItemList.addAll(upiHouseList)
                }

                if (!deliveryOptionsResponse?.accountDOList.isNullOrEmpty()){
                    val depositBank= application.applicationContext.getString(R.string.txt_deposit_bank)
                    val transferAccountKey = TransferMethodHeader(R.drawable.ic_bank_grey_20, "Bank Account", depositBank)
                    deliveryItemList.add(transferAccountKey)

                    val accountsHouseList =arrayListOf<ListItem>()
                    deliveryOptionsResponse?.accountDOList?.forEach {
                        accountsHouseList.add(viewModel.toSendMoneyModel(it))
                    }
                    deliveryItemList.addAll(accountsHouseList)
                }

                if (!deliveryOptionsResponse?.cashDOList.isNullOrEmpty()){
                    val cashPickup= application.applicationContext.getString(R.string.txt_cash_pickup)
                    val transferCashKey = TransferMethodHeader(R.drawable.ic_cash_grey_20, "WILL_CALL", cashPickup)
                    deliveryItemList.add(transferCashKey)

                    val cashHouseList =arrayListOf<ListItem>()
                    deliveryOptionsResponse?.cashDOList?.forEach {
                        cashHouseList.add(viewModel.toSendMoneyModel(it))
                    }
                    deliveryItemList.addAll(cashHouseList)
                }

                // The wallet section is skipped whenever UPI options exist, so the UPI and wallet
                // sections never appear together.
                if (
                    deliveryOptionsResponse?.upiDOList.isNullOrEmpty() &&
                    !deliveryOptionsResponse?.walletDOList.isNullOrEmpty()){
                    val digitalWallet= application.applicationContext.getString(R.string.txt_digital_wallet)
                    val transferWalletKey = TransferMethodHeader(R.drawable.ic_wallet_grey_20, "mWallet", digitalWallet)
                    deliveryItemList.add(transferWalletKey)

                    val walletDOList: List<DeliveryOption>? = deliveryOptionsResponse?.walletDOList
                    // A single wallet option becomes a plain row with no grouping.
                    if (walletDOList?.size == 1) {
                        val addOnItem = walletDOList.get(0)
                        val singleItem = viewModel.toSendMoneyModel(addOnItem)
                        deliveryItemList.add(singleItem)
                    } else {
                        // wallets grouped by their receive agent, one parent row per group with several entries
                        val receiveAgentMap: Map<String, List<DeliveryOption>>
                        // Wallets are grouped by receive agent, uppercased with Locale.ROOT, with
                        // null treated as an empty string, so "abc" and "ABC" share a group. The
                        // list is non-null here because of the emptiness check above, and groupBy
                        // keeps keys in first-appearance order.
                        receiveAgentMap = walletDOList?.groupBy {
                            (it.receiveAgentAbbr ?: "").uppercase(Locale.ROOT)
                        }!!

                        // Groups are copied to mutable lists without reordering, so groups are
                        // visited in the order their first option appeared.
                        val sortedMap = receiveAgentMap.mapValues { it.value.toMutableList() }
                        sortedMap.keys.forEach { groupName ->
                            val groupItems = sortedMap[groupName]
                            // A group with one option is shown as a plain row, the same as the
                            // single-wallet case.
                            if (groupItems?.size == 1) {
                                val singleItem = groupItems[0]
                                val addOnItem = viewModel.toSendMoneyModel(singleItem)
                                deliveryItemList.add(addOnItem)
                            } else if (groupItems != null) {
                                // The count message uses the group size, e.g. a group of 3 fills
                                // the placeholder with 3.
                                val sub = String.format(application.getString(R.string.txt_exchange_houses_count), groupItems.size)
                                groupItems.forEachIndexed { i, item ->

                                    if (i == 0) {
                                        // The parent row type depends on whether the uppercased
                                        // agent abbreviation is in the regional wallet list or the
                                        // mobile money list.
                                        val isRegional = WalletProviders.regionalWalletNames.contains(item.receiveAgentAbbr?.uppercase(
                                            Locale.ROOT))
                                                || WalletProviders.mobileMoneyNames.contains(item.receiveAgentAbbr?.uppercase(Locale.ROOT))
                                        val key =
                                            if (isRegional)
                                                TransferMethodWalletParent(item.countryCode,
                                                    item.countryName, item.deliveryOption, item.doDescription,
                                                    item.currencyCode, item.currencyName, item.deliverySpeed,
                                                    item.exchangeHouse, item.exchangeHouseDesc, item.receiveAgentId,
                                                    item.receiveAgentAbbr, item.piType,
                                                    exchangeHousesCountMsg = sub)
                                            else
                                                TransferMethodWalletParentName(item.countryCode,
                                                    item.countryName, item.deliveryOption, item.doDescription,
                                                    item.currencyCode, item.currencyName, item.deliverySpeed,
                                                    item.exchangeHouse, item.exchangeHouseDesc, item.receiveAgentId,
                                                    item.receiveAgentAbbr, item.piType,
                                                    exchangeHousesCountMsg = sub)
                                        deliveryItemList.add(key)
                                    }
                                    // Every child row gets the selected country's key, or an empty
                                    // string when no country is selected.
                                    val countryCode =
                                        (viewModel.selectedCountry.value)?.key ?: ""
                                    val fxRange = item.icbPromotion
                                    // Commas are removed from the amount, e.g. "1,250" becomes
                                    // "1250"; "1" is used when no multiplier is set.
                                    val amount = viewModel.amountMultiplier.value?.replace(",", "") ?: "1"
                                    val optionsKey = TransferMethodWalletChild(
                                        item.countryCode,
                                        item.countryName, item.deliveryOption, item.doDescription,
                                        item.currencyCode, item.currencyName, item.deliverySpeed,
                                        item.exchangeHouse, item.exchangeHouseDesc, item.receiveAgentId,
                                        item.receiveAgentAbbr, item.fxRate, item.piType, countryCode,
                                        fxRange, enteredAmount = amount)

                                    deliveryItemList.add(optionsKey)
                                }
                            }
                        }
                    }
                }

                // The key item is added only after at least one row, so an empty response still
                // publishes an empty list.
                if (deliveryItemList.isNotEmpty()) {
                    val keyItem = FxRateSendMoneyKey()
                    deliveryItemList.add(keyItem)
                }

                // selectedTab gets the number of section headers. Because UPI and wallet exclude
                // each other, this is 0 to 3.
                viewModel.selectedTab.value=
                    if(deliveryItemList.isNullOrEmpty()) 0 else {
                        deliveryItemList.count { it is TransferMethodHeader }
                    }

                // The list is published last, so observers see the caption and stored response
                // already set.
                viewModel.deliveryItemsLiveData.value=deliveryItemList
            }else{
                // On a non-zero status the caption, stored response and list keep their previous
                // values; the status text and code go to the error handler as a red bar.
                viewModel.handleApiError(ApiErrorModel(p1.status.value, p1.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
