/*
 * Pairs a status, qid and mobile number with nullable, mutable ArrayLists of ChildInfo and
 * CommonIdName.
 */
package qa.ooredoo.omm.data.model.responsemodel

import java.util.ArrayList

data class GetChildInfoListResponse(
    val status: Status,
    var qid: String,
    var mobileNumber: String,
    var childInfoList : ArrayList<ChildInfo>?,
    var relationShipList: ArrayList<CommonIdName>?,
)
