package qa.ooredoo.omm.ui.sendmoneyinternational

/**
 * A step of a flow and what its screen is to do, as AmlIrActivity's flow observer reads it: a forced
 * update during the document upload asks the customer to confirm the additional information.
 */
data class FlowStatus(val flowType: FlowType, val actionStatus: ActionStatus)

/** The flow a status belongs to. */
enum class FlowType { DOCUMENT_UPLOAD }

/** What the flow's screen is to do. */
enum class ActionStatus { FORCE_UPDATE }
