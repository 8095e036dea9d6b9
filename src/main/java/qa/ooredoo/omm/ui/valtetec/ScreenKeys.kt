package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment

// The analytics key of a screen (BaseBottomSheetFragment.getAnalyticsKey) under the names these screens call it by.
fun BaseBottomSheetFragment<*, *>.getPageName(selectedPage: String): String = getAnalyticsKey(selectedPage)

fun BaseBottomSheetFragment<*, *>.getScreenName(selectedPage: String): String = getAnalyticsKey(selectedPage)

fun BaseBottomSheetFragment<*, *>.analyticsKey(selectedPage: String): String = getAnalyticsKey(selectedPage)
