package io.talbevo.sdk.core.domain.model

/** The screening service a background check runs on: RDC or Dow Jones. */
enum class BackgroundCheckType { RDC, DOW_JONES }
