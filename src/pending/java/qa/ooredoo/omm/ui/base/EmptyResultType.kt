package qa.ooredoo.omm.ui.base

/**
 * Concrete subclass with no arguments, binding the generic parameter to Any.
 */
class EmptyResultType : va.Rq3gMvslM4<Any>()
