package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

// The international recipient form's handlers (GetFieldsResponseHandler) under the names it installs them by.

/** The warning text's tap: the provider's warning link (or the terms page). */
typealias WarningTextClick = WarningLinkOpener

/** A bank field with a list of values (row1): its picker or option sheet, by the field's label. */
typealias BankOptionsClick = FieldRowClickAction

/** A recipient field with a list of values (row4): the option sheet titled by the field's label. */
typealias RecipientOptionsClick = FieldPickerSheetAction

/** A Bangladesh bank, district or branch field: the search list of the field tapped. */
typealias BgdBankFieldClick = IrRecipientFieldClickHandler

/**
 * A currency picked on the transfer-method screen's currency sheet (CurrencySelectionAction): it becomes the
 * chosen currency and the delivery options are asked for it, as ViewActionDispatcher's kind 9 (this reference's
 * body) does.
 */
fun SendMoneyInternationalViewModel5.updateSelectedCurrency(item: CommonKeyValue) {
    ViewActionDispatcher(1, this, SendMoneyInternationalViewModel5::class.java, "updateSelectedCurrency",
        "updateSelectedCurrency(Lqa/ooredoo/omm/data/model/responsemodel/CommonKeyValue;)V", 0, 9).invoke(item)
}
