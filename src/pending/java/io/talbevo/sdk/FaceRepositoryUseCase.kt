/*
 * Keeps a FaceRepository privately as a ReaderApi inside a UseCase.
 */
package io.talbevo.sdk

class FaceRepositoryUseCase(
    faceRepository: FaceRepository
) : UseCase<Unit, Any>() {
    private val faceRepository: ReaderApi = faceRepository
}
