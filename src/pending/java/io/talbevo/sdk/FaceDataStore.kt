/*
 * Wraps a FaceApiClient and exposes it through faceRepository, typed as FaceRepository.
 */
package io.talbevo.sdk

class FaceDataStore(faceRepository: FaceApiClient) : UseCase<String?, Any>() {

    val faceRepository: FaceRepository = faceRepository
}
