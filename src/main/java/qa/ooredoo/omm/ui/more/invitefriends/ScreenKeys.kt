package qa.ooredoo.omm.ui.more.invitefriends

import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment

// The analytics key of a screen (BaseBottomSheetFragment.getAnalyticsKey) under the names these screens call it by.
fun BaseBottomSheetFragment<*, *>.getScreenName(selectedPage: String): String = getAnalyticsKey(selectedPage)
