package qa.ooredoo.omm.ui.more.helpandsupport

import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment

// The analytics key of a screen (BaseBottomSheetFragment.getAnalyticsKey) under the name these screens call it by.
fun BaseBottomSheetFragment<*, *>.analyticsScreenName(selectedPage: String): String = getAnalyticsKey(selectedPage)
