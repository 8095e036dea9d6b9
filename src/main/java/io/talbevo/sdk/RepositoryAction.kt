/*
 * Wraps a BackgroundCheckRepository as a UseCase and stores it as a BaseRepository.
 */
package io.talbevo.sdk

class RepositoryAction(repository: BackgroundCheckRepository) : UseCase<Unit, Any>() {

    private val repository: BaseRepository = repository
}
