package app.util

/**
 * Handed to every use case (BaseApiUseCase keeps it as errorUtil); the use cases read no member of
 * it.
 */
class ErrorUtil
