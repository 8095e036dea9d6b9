/*
 * Pairs a currency with a Float balance; implements java.io.Serializable.
 */
package qa.ooredoo.omm.data.model.responsemodel

import java.io.Serializable

data class AvailableBalance (var currency: String, var balance: Float) : Serializable
