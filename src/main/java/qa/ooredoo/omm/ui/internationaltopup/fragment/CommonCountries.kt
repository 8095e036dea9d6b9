package qa.ooredoo.omm.ui.internationaltopup.fragment

/**
 * The countries choice the international top-up number screen starts afresh when it goes on (its
 * next button sets a new one on the view model); the screens read nothing of it yet.
 */
class CommonCountries
