/*
 * A ViewModel that exposes its five constructor-supplied face use cases under new property names,
 * alongside five LiveData holders for their responses. Only the two incomplete results accept null
 * values, so observers of those must handle null. The class itself never posts to any holder.
 */
package io.talbevo.sdk

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

internal class PostFaceViewModel(
    postFaceValidate: FaceRepositoryUseCase,
    postFaceVerify: FaceDataStore,
    postFaceMatch: FaceMatchUseCase,
    postIncompleteFaceMatch: FaceRepositoryStore,
    postIncompleteFaceVerify: FaceDataSource
) : ViewModel() {

    val faceValidateUseCase = postFaceValidate
    val faceVerifyUseCase = postFaceVerify
    val faceMatchUseCase = postFaceMatch
    val incompleteFaceMatchUseCase = postIncompleteFaceMatch
    val incompleteFaceVerifyUseCase = postIncompleteFaceVerify

    val validateResult = MutableLiveData<Response>()
    val verifyResult = MutableLiveData<Response>()
    val matchResult = MutableLiveData<Response>()
    val incompleteMatchResult = MutableLiveData<Response?>()
    val incompleteVerifyResult = MutableLiveData<Response?>()
}
