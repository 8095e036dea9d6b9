package qa.ooredoo.omm.ui.amlflow

/**
 * The callbacks of the beneficiary's additional-information submit (UPDATEBENFADDINFO): the
 * verify step's (AmlVerifyExecuteBlock), whose success completes the step.
 */
typealias BenfAddInfoCallback = AmlVerifyExecuteBlock
