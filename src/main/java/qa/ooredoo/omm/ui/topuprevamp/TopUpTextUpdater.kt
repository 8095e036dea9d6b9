/*
 * A one-argument text callback that stores each new value as the activity's searchQuery, turning
 * null into an empty string.
 */
package qa.ooredoo.omm.ui.topuprevamp

import kotlin.jvm.internal.Lambda

class TopUpTextUpdater(val activity:TopUpRevampHomeActivity):Lambda<Unit>(1), (String?) ->
Unit {
        override fun invoke(text: String?) {
            activity.let {
                it.searchQuery = text ?: ""

                }

            }



}
