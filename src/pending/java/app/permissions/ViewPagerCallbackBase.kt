/*
 * Holds three nullable references, one of them a MediaAccessHelper, and has no behavior of its
 * own.
 */
package app.permissions

import com.google.android.gms.internal.location.qCtGUHGl4r
import kotlin.jvm.internal.m_2

class ViewPagerCallbackBase(
    val callback: m_2?,
    val lazyState: MediaAccessHelper?,
    val viewConfig: qCtGUHGl4r?
)
