/*
 * Bundles a Status, five nullable spare strings and a QRData payload.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class ProcessQRDataResponse(val status:Status,val spare1:String?,val spare2:String?,val spare3:String?,val spare4:String?,
                       val spare5:String?,val respBean:QRData)
