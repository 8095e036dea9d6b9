/*
 * Row data for an adapter: a heading, an optional sub-heading and a red-colour flag.
 */
package app.valtetec

import app.base.BaseAdapterItem

data class CommonLabelSublabel(val heading: String,
                               val subHeading: String? , val showRedColor:Boolean): BaseAdapterItem()
