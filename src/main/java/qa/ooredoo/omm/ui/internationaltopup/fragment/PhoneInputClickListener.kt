package qa.ooredoo.omm.ui.internationaltopup.fragment

/**
 * The top-up home's search field listener (mode 0: the field's tap collapses the app bar; mode 1:
 * the field's end icon clears it): the home's click handler, under the name the home builds it by.
 */
typealias PhoneInputClickListener = HomeClickListener
