package qa.ooredoo.omm.ui.sendmoneyinternational

import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

// The international recipient form's handlers (GetFieldsResponseHandler) under the names it installs them by.

/** The warning text's tap: the provider's warning link (or the terms page). */
typealias WarningTextClick = WarningLinkOpener

/** A bank field with a list of values (row1): its picker or option sheet, by the field's label. */
typealias BankOptionsClick = FieldRowClickAction

/** A recipient field with a list of values (row4): the option sheet titled by the field's label. */
typealias RecipientOptionsClick = FieldPickerSheetAction

/** A Bangladesh bank, district or branch field: the search list of the field tapped. */
typealias BgdBankFieldClick = IrRecipientFieldClickHandler

// The send-money callback blocks' handlers under the names those blocks install them by.

/** ReceiverUseCaseInitializer's failure on the select-recipient view model: progress off, the error shown. */
typealias ReceiverErrorHandler = ThrowableErrorHandlerQuiet

/**
 * ReceiverUseCaseInitializer's success on the select-recipient view model. No request names that block and
 * no file tells where its reply goes, so it only ends the progress and shows a reply whose status is not "0".
 */
class ReceiverSuccessHandler(private val viewModel: SendMoneyInternationalViewModel6) : (Any) -> Unit {
    override fun invoke(reply: Any) {
        viewModel.showProgressBar(false, false)
        if (reply is CommonResponse && !ResponseUtils.hasStatusCode(reply, "0")) {
            viewModel.handleApiError(ApiErrorModel(reply.status.value, reply.status.code, SnackbarType.RED_BAR))
        }
    }
}

/**
 * A currency picked on the transfer-method screen's currency sheet (CurrencySelectionAction): it becomes the
 * chosen currency and the delivery options are asked for it, as ViewActionDispatcher's kind 9 (this reference's
 * body) does.
 */
fun SendMoneyInternationalViewModel5.updateSelectedCurrency(item: CommonKeyValue) {
    ViewActionDispatcher(1, this, SendMoneyInternationalViewModel5::class.java, "updateSelectedCurrency",
        "updateSelectedCurrency(Lqa/ooredoo/omm/data/model/responsemodel/CommonKeyValue;)V", 0, 9).invoke(item)
}
