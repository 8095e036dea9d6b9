package qa.ooredoo.omm.ui.dashboard

/**
 * The pages of the home screen's bottom navigation, in the order of its menu items: MainActivity
 * indexes its tab views by ordinal.
 */
enum class DashboardPage {
    HOMEFRAGMENT,
    NOTIFICATIONFRAGMENT,
    QRSCANNER,
    GROUPFRAGMENT,
    MOREFRAGMENT
}
