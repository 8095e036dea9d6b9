package model

/**
 * The identity SDK server's reply to an ID lookup's PUT (IdLookupService.verifyIdentity); no
 * caller reads a field of it, so it holds none.
 */
class ResponseModel
