package qa.ooredoo.omm.data.model

/**
 * Add new types at the end to keep existing ordinals unchanged.
 */
enum class SnackbarType{

    GREEN_BAR,
    RED_BAR,
    DARK_BAR,
    DARK_BAR_INTERNET,
    DARK_BAR_INDEFINITE,
    DARK_BAR_DELETE,
    RED_BAR_INDEFINITE,
    DARK_BAR_NO_INTERNET_INDEFINITE,
    DARK_BAR_ALERT,
    // The pay-salary amount step's limit tooltip (an info bar at the top) and the top-up confirm
    // step's quick-pay notice.
    INFO_GRAVITY_TOP,
    YELLOW_BAR

}
