package qa.ooredoo.omm.ui.more.savedpaymentdetails

import qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel

/**
 * The pay-salary remarks field's text (PaymentActionHandler's default kind, the input binding's two-way
 * field): the remark PaySalaryRemarksFragment restores into dateRangeLiveData.
 */
val PaySalaryViewModel.amountText get() = dateRangeLiveData
