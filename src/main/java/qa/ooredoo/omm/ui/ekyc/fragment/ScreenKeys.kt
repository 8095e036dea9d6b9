package qa.ooredoo.omm.ui.ekyc.fragment

import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment

// The analytics key of a screen (BaseBottomSheetFragment.getAnalyticsKey) under the names the eKYC
// screens and their handlers call it by.
fun BaseBottomSheetFragment<*, *>.getScreenName(selectedPage: String): String = getAnalyticsKey(selectedPage)

fun BaseBottomSheetFragment<*, *>.eventParams(selectedPage: String): String = getAnalyticsKey(selectedPage)
