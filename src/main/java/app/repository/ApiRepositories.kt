package app.repository

/*
 * The repository types the use cases are built with. The use cases that post through ApiService
 * themselves cast their repository to its implementation in app.factory (which holds the
 * ApiService and the Gson that writes the request maps) and read nothing else from these types.
 */

interface AccountRemoteSource
interface AmlRepository
interface CashInOutApiRepo
interface ChangeMPinRepository
interface CommonApiRepository
interface GiftVouchersApiRepo
interface HelpAndSupportApiRepo
interface HomeApiRepo
interface InternationalTopUpApiRepo
interface InviteFriendsApiRepo
interface KarwaQrApiRepo
interface LocalTransferApiRepo
interface LocateSsmApiRepo
interface LoginApiRepo
interface NotificationApiRepo
interface P2PApiRepo
interface TopUpApiRepo
interface BillRemoteSource
interface CustomerRemoteSource
interface DataBundleApiRepo
interface PaymentRemoteSource
interface ProfileRemoteSource
interface SalaryRemoteSource
interface ScheduleRemoteSource
interface WorkerRemoteSource
