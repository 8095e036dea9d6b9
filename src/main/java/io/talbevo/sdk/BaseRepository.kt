package io.talbevo.sdk

/** The common type of the SDK's server repositories (RepositoryAction keeps its repository as one); it declares no member of its own. */
interface BaseRepository
