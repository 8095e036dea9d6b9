/*
 * Builds the product tabs and pages for the select-product screen from a products response. For a
 * non-empty list it clears emptyState and creates an "All" tab plus one tab per distinct
 * receiverValue. Each tab is paired with a GiftVouchersTabFragment whose tabType argument matches
 * the tab's tag, and the pages are bound through a PagerAdapter. It then links tab selection and
 * page changes, and keeps the listener and callback in fields so that a later response removes the
 * old ones before adding new ones. A null or empty list only sets emptyState to true.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import android.os.Bundle
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GiftVoucherProduct
import qa.ooredoo.omm.data.model.responsemodel.GiftVouchersProductsResponse
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel
import pager.PagerAdapter

class ProductsResponseHandler(
    private val fragmentViewModel: GiftVouchersViewModel,
    private val fragment: GiftVouchersSelectProductFragment
) : (GiftVouchersProductsResponse) -> Unit {
    /**
     * Kept across calls so each new response can detach the previous listener; without this,
     * repeated responses would stack listeners on the same views.
     */
    private var tabListener: TabLayout.OnTabSelectedListener? = null
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    override fun invoke(result: GiftVouchersProductsResponse) {
        val productsList = result.productsList

        if (!productsList.isNullOrEmpty()) {
            fragmentViewModel.emptyState.value = false
            // Pages and tabs are rebuilt together, so page index i matches tab index i.
            fragment.products.clear()

            val tabLayout = fragment.binding.tabLayout
            tabLayout.removeAllTabs()
            val bundle = Bundle()
            bundle.putString("tabType", "All")
            val giftVouchersTabFragment = GiftVouchersTabFragment()
            giftVouchersTabFragment.arguments = bundle
            fragment.products.add(giftVouchersTabFragment)
            var tab = tabLayout.newTab()
            tab.text = fragment.getString(R.string.txt_all)
            tab.tag = "All"
            // Only the first tab added is selected, because tabCount is 0 only at that point.
            tabLayout.addTab(tab, tabLayout.tabCount == 0)

            // distinctBy keeps the first product for each receiverValue, so products with values
            // 10, 10 and 25 give the tabs All, 10 and 25.
            for (voucher in (result.productsList as ArrayList<GiftVoucherProduct>).distinctBy { voucher -> voucher.receiverValue }) {
                val receiverValue = voucher.receiverValue.orEmpty()
                val bundle = Bundle()
                bundle.putString("tabType", receiverValue)
                val giftVouchersTabFragment = GiftVouchersTabFragment()
                giftVouchersTabFragment.arguments = bundle
                fragment.products.add(giftVouchersTabFragment)
                tab = tabLayout.newTab()
                tab.text = "${voucher.receiverValue} ${voucher.currency}"
                tab.tag = voucher.receiverValue
                tabLayout.addTab(tab, tabLayout.tabCount == 0)

            }

            val adapter = PagerAdapter(fragment.requireActivity(), fragment.products)
            fragment.binding.viewPager.adapter = adapter
            // Child 0 of the TabLayout is taken as the strip that holds the tab views, and each
            // tab view gets 6-pixel side margins.
            for (i in 0 until tabLayout.tabCount) {
                val tab = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
                val p = tab.layoutParams as ViewGroup.MarginLayoutParams
                p.setMargins(6, 0, 6, 0)
                tab.requestLayout()
            }
            tabListener?.let { tabLayout.removeOnTabSelectedListener(it) }
            tabListener = d8.PagerTabSelectedListener(2, fragment)
            tabLayout.addOnTabSelectedListener(tabListener!!)
            pageCallback?.let { fragment.binding.viewPager.unregisterOnPageChangeCallback(it) }
            // Mode 0 makes each page change select the tab at the same position, which keeps the
            // two views in step.
            pageCallback = PageChangeDispatcher(0, tabLayout)
            fragment.binding.viewPager.registerOnPageChangeCallback(pageCallback!!)
        } else {
            fragmentViewModel.emptyState.value = true
        }
    }
}
