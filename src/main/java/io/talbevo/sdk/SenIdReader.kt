package io.talbevo.sdk

/**
 * Uploads the six files read from a Senegalese ID card's chip (those the Algerian reader uploads) to the
 * SDK server. No file names the Senegalese path: it is api/v2/read/<country>/id, as every other ID
 * reader posts to.
 */
class SenIdReader(networkManager: NetworkManager) :
    ReaderRepositoryImpl by IdReadApiClient(networkManager, "api/v2/read/sen/id")
