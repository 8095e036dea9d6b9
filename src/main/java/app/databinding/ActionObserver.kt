package app.databinding

/**
 * The AML upload sheet's base binding under the name its binding (SubmitPictureBinding) extends:
 * the same views in the same constructor order (close button, card, two icons, action button, four
 * labels) and the AML view model.
 */
typealias ActionObserver = AmlFlowBinding2
