package io.talbevo.sdk

import io.talbevo.sdk.core.domain.model.BackgroundCheckType

/** Asks the SDK server to screen the session's person. */
interface BackgroundCheckRepository : BaseRepository {
    suspend fun runBackgroundCheck(authorization: String, type: BackgroundCheckType, isContinuousScreeningEnabled: Boolean): Unit?
}
