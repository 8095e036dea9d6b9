/*
 * Carries a status plus a worker name and Long id; both may be null, so callers must check them.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class ValidateAndCreateDomesticWorkerResponse(val status: Status,
                                                   val dwName: String?,
                                                   val dwId:Long?)
