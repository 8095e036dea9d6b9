package qa.ooredoo.omm.ui.sendmoneyinternational

/** The amount entered on the international amount screen, kept by IrEnterAmountViewModel. */
class IrEnterAmountData
