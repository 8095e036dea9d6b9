/*
 * A child's msisdn and subscription type, kept as a serializable adapter list item whose two
 * fields stay mutable.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem
import java.io.Serializable

data class ChildInfo(var msisdn:String, var subscriptionType:String) : BaseAdapterItem(), Serializable
