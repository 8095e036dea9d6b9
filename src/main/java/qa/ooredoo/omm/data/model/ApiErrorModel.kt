/*
 * Holds an error message and code with the snackbar style to show; the one-argument constructor
 * leaves both null.
 */
package qa.ooredoo.omm.data.model

 class ApiErrorModel(val message: String?, val code: String?, @Transient var snackbarType: SnackbarType) {
    constructor(snackbarType: SnackbarType) : this(null,null,  snackbarType)
}
