package qa.ooredoo.omm.ui.ekyc.viewmodel

/** The capture-ID reply's handler, under the name the capture request's set-up (ResponseRequestSetup) gives it. */
typealias ResponseSuccessHandler = CaptureIdResultHandler
