/*
 * Builds a PostFaceViewModel from the five face use cases it holds, passing each under its
 * matching faceValidate, faceVerify, faceMatch or incomplete parameter name.
 */
package io.talbevo.sdk

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactory2(
    private val postFaceValidate: FaceRepositoryUseCase,
    private val postFaceVerify: FaceDataStore,
    private val postFaceMatch: FaceMatchUseCase,
    private val postIncompleteFaceMatch: FaceRepositoryStore,
    private val postIncompleteFaceVerify: FaceDataSource,
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, so a request for any other class still returns a PostFaceViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PostFaceViewModel(
            faceValidateUseCase = postFaceValidate,
            faceVerifyUseCase = postFaceVerify,
            faceMatchUseCase = postFaceMatch,
            incompleteFaceMatchUseCase = postIncompleteFaceMatch,
            incompleteFaceVerifyUseCase = postIncompleteFaceVerify,
        ) as T
    }
}
