/*
 * Use case over a FaceApiClient, held in a field typed FaceRepository.
 */
package io.talbevo.sdk

internal class FaceDataSource(
    faceRepository: FaceApiClient
) : UseCase<String, Any>() {
    private val faceRepository: FaceRepository = faceRepository
}
