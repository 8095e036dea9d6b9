package io.talbevo.sdk

/**
 * Uploads the six files read from a Turkish ID card's chip (PassportNfcReader: those the Algerian reader
 * uploads) to the SDK server. No file names the Turkish path: it is api/v2/read/<country>/id, as every
 * other ID reader posts to.
 */
class PassportReaderRepository(networkManager: NetworkManager) :
    ReaderRepositoryImpl by IdReadApiClient(networkManager, "api/v2/read/tur/id")
