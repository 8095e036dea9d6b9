package app.factory

import com.google.gson.Gson
import qa.ooredoo.omm.data.remote.ApiService

/*
 * The repository implementations the use cases cast to: each holds the ApiService it posts through
 * and the Gson that turns a request map into the JSON body.
 */

class RemoteApiHolder(val apiService: ApiService) : app.repository.CommonApiRepository {
    val gson: Gson = Gson()
}

class LoginApiRepoImpl(val apiService: ApiService) : app.repository.LoginApiRepo {
    val gson: Gson = Gson()
}

class HomeRemote(val apiService: ApiService) : app.repository.HomeApiRepo {
    val gson: Gson = Gson()
}

class NotificationApiRepoImpl(val apiService: ApiService) : app.repository.NotificationApiRepo {
    val gson: Gson = Gson()
}

class P2PApiRepoImpl(val apiService: ApiService) : app.repository.P2PApiRepo {
    val gson: Gson = Gson()
}

class CashInOutApiRepoImpl(val apiService: ApiService) : app.repository.CashInOutApiRepo {
    val gson: Gson = Gson()
}

class GiftVouchersRemote(val apiService: ApiService) : app.repository.GiftVouchersApiRepo {
    val gson: Gson = Gson()
}

class HelpAndSupportRemote(val apiService: ApiService) : app.repository.HelpAndSupportApiRepo {
    val gson: Gson = Gson()
}

class AmlRepositoryImpl(val api: ApiService) : app.repository.AmlRepository {
    val gson: Gson = Gson()
}

class ChangeMPinRepositoryImpl(val api: ApiService) : app.repository.ChangeMPinRepository {
    val gson: Gson = Gson()
}

class UrbanPointRepositoryImpl(val api: ApiService) : app.repository.AccountRemoteSource {
    val gson: Gson = Gson()
}

class InternationalTopUpService(val apiService: ApiService) : app.repository.InternationalTopUpApiRepo {
    val jsonSerializer: Gson = Gson()
}

class InviteFriendsService(val apiService: ApiService) : app.repository.InviteFriendsApiRepo {
    val jsonSerializer: Gson = Gson()
}

class KarwaQrService(val apiService: ApiService) : app.repository.KarwaQrApiRepo {
    val jsonSerializer: Gson = Gson()
}

class LocalTransferService(val apiService: ApiService) : app.repository.LocalTransferApiRepo {
    val jsonSerializer: Gson = Gson()
}

class LocateSsmService(val apiService: ApiService) : app.repository.LocateSsmApiRepo {
    val jsonSerializer: Gson = Gson()
}
