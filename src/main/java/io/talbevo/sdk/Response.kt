package io.talbevo.sdk

/**
 * The SDK server's reply as the Emirati ID upload (UaeIdRepository, which asks for no body: Unit) and
 * the face view model's results (PostFaceViewModel) type it. No caller reads a field of it.
 */
typealias Response = Any
