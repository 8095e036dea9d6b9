package io.talbevo.sdk

import android.widget.Button
import android.widget.RelativeLayout

/** Views of the background-check consent screen (uq_bg_check_background_check_activity). */
class BackgroundCheckBinding(
    val rootLayout: RelativeLayout,
    val consentButton: Button,
    val declineButton: Button,
    val frameBtnConsent: RelativeLayout
)
