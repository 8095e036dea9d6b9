package qa.ooredoo.omm.ui.urbanpoint.fragment

/** The app's web page screen under the name the offer details screen opens it by. */
typealias WebViewActivity = qa.ooredoo.omm.ui.common.WebviewActivity
