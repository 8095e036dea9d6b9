/*
 * One MenuProvider drives the toolbar for many screens: the integer variant picks a branch in each
 * override, and host is cast to that branch's activity or fragment type. onCreateMenu usually
 * inflates R.menu.toolbar_menu, then shows or hides the save, edit, done and cancel items or turns
 * cancel into a share icon, sometimes storing the menu or item on the host. onMenuItemSelected
 * handles up and cancel clicks by stepping back, finishing, or returning to MainActivity after
 * clearing flags in CommonUtils or other shared state. Variants without their own branch fall
 * through to a wallet statement share handler. onPrepareMenu and onMenuClosed do nothing.
 */
package qa.ooredoo.omm.ui.promotions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.core.content.FileProvider
import androidx.core.view.MenuProvider
import app.network.ApiRequestType
import com.bumptech.glide.AppUtils
import com.bumptech.glide.UiBindingHelper
import java.io.File
import java.util.HashMap
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.recipientmanagement.RecipientManagementActivity
import qa.ooredoo.omm.ui.recipientmanagement.viewmodel.RecipientManagementViewModel
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.IFSCSearchActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.IRWhoIsRecipientFragmentNew
import qa.ooredoo.omm.ui.sendmoneyinternational.IrReviewTransfertFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.RecipientMode
import qa.ooredoo.omm.ui.sendmoneyinternational.RoutingNumberSearchActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.SearchRecipientActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.SearchRecipientCountryActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel
import qa.ooredoo.omm.ui.ssm.SsmLocationsActivity
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalActivity
import qa.ooredoo.omm.ui.valtetec.ValteTecCreateActivity
import qa.ooredoo.omm.ui.valtetec.ValteTecLimitFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecListActivity
import qa.ooredoo.omm.ui.valtetec.ValteTecViewModel
import qa.ooredoo.omm.ui.valtetec.ValtetecChangeOwnershipActivity
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampCommonActivity
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayActivity
import qa.ooredoo.omm.ui.urbanpoint.activity.UrbanPointActivity
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel
import qa.ooredoo.omm.ui.viewprofile.ProfileViewModel
import qa.ooredoo.omm.ui.viewprofile.UpdateProfileRequestBuilder
import qa.ooredoo.omm.ui.viewprofile.ViewProfileActivity
import qa.ooredoo.omm.ui.virtualcard.VCStatementViewFragment
import qa.ooredoo.omm.ui.virtualcard.VirtualCardActivity
import qa.ooredoo.omm.ui.virtualcard.VirtualCardAmountFragment
import qa.ooredoo.omm.ui.virtualcard.VirtualCardOtpFragment
import qa.ooredoo.omm.ui.virtualcard.VirtualCardReviewFragment
import qa.ooredoo.omm.ui.wallet.WalletActivity
import qa.ooredoo.omm.ui.wallet.WalletStatementViewFragment
import app.valtetec.ValteTecSession
import app.compliance.aml.SharedState
import app.util.CommonUtils

/**
 * variant and host must be paired correctly. Each branch casts host to one fixed screen type only
 * when that branch runs, so a mismatched pair constructs without error but throws
 * ClassCastException on the first menu creation or click that reaches the cast.
 */
class ToolbarMenuProvider(val variant: Int, val host: Any) : MenuProvider {

            /**
             * Takes a Menu and returns Unit without reading or changing it; every emptyMenuHandler
             * below has this same one-expression body.
             */
            private fun emptyMenuHandler01(menu: Menu) = Unit

            private fun emptyMenuHandler02(menu: Menu) = Unit

            private fun emptyMenuHandler03(menu: Menu) = Unit

            private fun emptyMenuHandler04(menu: Menu) = Unit

            private fun emptyMenuHandler05(menu: Menu) = Unit

            private fun emptyMenuHandler06(menu: Menu) = Unit

            private fun emptyMenuHandler07(menu: Menu) = Unit

            private fun emptyMenuHandler08(menu: Menu) = Unit

            private fun emptyMenuHandler09(menu: Menu) = Unit

            private fun emptyMenuHandler10(menu: Menu) = Unit

            private fun emptyMenuHandler11(menu: Menu) = Unit

            private fun emptyMenuHandler12(menu: Menu) = Unit

            private fun emptyMenuHandler13(menu: Menu) = Unit

            private fun emptyMenuHandler14(menu: Menu) = Unit

            private fun emptyMenuHandler15(menu: Menu) = Unit

            private fun emptyMenuHandler16(menu: Menu) = Unit

            private fun emptyMenuHandler17(menu: Menu) = Unit

            private fun emptyMenuHandler18(menu: Menu) = Unit

            private fun emptyMenuHandler19(menu: Menu) = Unit

            private fun emptyMenuHandler20(menu: Menu) = Unit

            private fun emptyMenuHandler21(menu: Menu) = Unit

            private fun emptyMenuHandler22(menu: Menu) = Unit

            private fun emptyMenuHandler23(menu: Menu) = Unit

            private fun emptyMenuHandler24(menu: Menu) = Unit

            private fun emptyMenuHandler25(menu: Menu) = Unit

            private fun emptyMenuHandler26(menu: Menu) = Unit

            private fun emptyMenuHandler27(menu: Menu) = Unit

            private fun emptyMenuHandler28(menu: Menu) = Unit

            private fun emptyMenuHandler29(menu: Menu) = Unit

            private fun emptyMenuHandler30(menu: Menu) = Unit

            private fun emptyMenuHandler31(menu: Menu) = Unit

            private fun emptyMenuHandler32(menu: Menu) = Unit

            private fun emptyMenuHandler33(menu: Menu) = Unit

            private fun emptyMenuHandler34(menu: Menu) = Unit

            private fun emptyMenuHandler35(menu: Menu) = Unit

            private fun emptyMenuHandler36(menu: Menu) = Unit

            private fun emptyMenuHandler37(menu: Menu) = Unit

            private fun emptyMenuHandler38(menu: Menu) = Unit

            private fun emptyMenuHandler39(menu: Menu) = Unit

            private fun emptyMenuHandler40(menu: Menu) = Unit

            private fun emptyMenuHandler41(menu: Menu) = Unit

            private fun emptyMenuHandler42(menu: Menu) = Unit

            private fun emptyMenuHandler43(menu: Menu) = Unit

            private fun emptyMenuHandler44(menu: Menu) = Unit

            private fun emptyMenuHandler45(menu: Menu) = Unit

            private fun emptyMenuHandler46(menu: Menu) = Unit

            private fun emptyMenuHandler47(menu: Menu) = Unit

            private fun emptyMenuHandler48(menu: Menu) = Unit

            private fun emptyMenuHandler49(menu: Menu) = Unit

            private fun emptyMenuHandler50(menu: Menu) = Unit

            private fun emptyMenuHandler51(menu: Menu) = Unit

            private fun emptyMenuHandler52(menu: Menu) = Unit

            private fun emptyMenuHandler53(menu: Menu) = Unit

            private fun emptyMenuHandler54(menu: Menu) = Unit

            private fun emptyMenuHandler55(menu: Menu) = Unit

            private fun emptyMenuHandler56(menu: Menu) = Unit

    /**
     * Returns true when the click is consumed and false to leave it for another handler. Each
     * numbered branch returns from inside the when, so only variants with no branch of their own,
     * such as 0, negatives or anything above 26, reach the trailing share block. Inside a branch,
     * an item id that matches no case still ends at that branch's final return true, so unknown
     * items are reported as consumed.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // A local val is used so that each bare owner-as-type statement smart-casts owner for the
        // rest of its branch, letting the branch call screen members without repeating the cast.
        val owner = host
        when (variant) {
            // Kind 0 (the promotion screen) stands in PromotionsMenuProvider.
            1 -> {
                // Standalone cast: it throws ClassCastException right here if host is not this
                // activity, before any item id is examined.
                owner as RecipientManagementActivity
                when (item.itemId) {
                    android.R.id.home -> {
                        owner.navigateBack()
                    }

                    // Save, edit and done are reported unconsumed so another handler can act on
                    // them; this provider does nothing for them on this screen.
                    R.id.txt_save -> {
                        return false
                    }
                    R.id.txt_edit -> {
                        return false
                    }
                    R.id.txt_done -> {
                        return false
                    }
                    R.id.txt_cancel -> {
                        // The cast throws if the host's view model is not a
                        // RecipientManagementViewModel, and it does so before SharedState is
                        // reset.
                        val recipientViewModel = owner.viewModel as RecipientManagementViewModel
                        // Shared state is reset only on cancel; the up path above leaves it
                        // untouched.
                        SharedState.reset()
                        // MainActivity is started first, and this activity then calls
                        // finishAffinity, which finishes this activity and every activity below it
                        // in the task that shares its affinity. The new MainActivity sits above
                        // them, so it survives as the remaining screen.
                        owner.startActivity(
                            Intent(
                                owner,
                                MainActivity::class.java
                            )
                        )
                        owner.finishAffinity()
                    }
                }
                return true
            }
            2 -> {
                owner as OtherMerchantsActivity
                when (item.itemId) {
                    android.R.id.home -> {
                        owner.navigateBack()
                    }

                    // Each flag is cleared only when set; the net effect is the same as assigning
                    // false, so both flags end false whatever their earlier values.
                    R.id.txt_cancel -> {
                        if (CommonUtils.enabledFlag) {
                            CommonUtils.enabledFlag = false
                        }
                        if (CommonUtils.pendingRetry) {
                            CommonUtils.pendingRetry = false
                        }
                        // Same return-to-MainActivity sequence as the recipient management cancel,
                        // but it clears the two CommonUtils flags instead of SharedState.
                        owner.startActivity(
                            Intent(
                                owner,
                                MainActivity::class.java
                            )
                        )
                        owner.finishAffinity()
                    }
                }
                return true
            }
            3 -> {
                owner as AmlIrActivity
                when (item.itemId) {
                    android.R.id.home -> {
                        owner.navigateBack()
                    }

                    // Cancel returns to MainActivity without touching CommonUtils or SharedState.
                    R.id.txt_cancel -> {
                        owner.startActivity(
                            Intent(
                                owner,
                                MainActivity::class.java
                            )
                        )
                        owner.finishAffinity()
                    }
                }
                return true
            }
            4 -> {
                owner as IFSCSearchActivity
                when (item.itemId) {
                    android.R.id.home -> {
                        owner.navigateBack()
                    }

                    R.id.txt_save -> {
                        return false
                    }
                    // Unlike most screens here, cancel on the IFSC search only steps back, exactly
                    // as up does, rather than returning to MainActivity.
                    R.id.txt_cancel -> {
                        owner.navigateBack()
                    }
                }
                return true
            }
            5 -> {
                // The host here is a fragment, and this branch has no up case, so up and any item
                // other than done and edit are consumed with no action.
                owner as IRWhoIsRecipientFragmentNew
                when (item.itemId) {
                    R.id.txt_done -> {
                        // Focus leaves the input field on every done click, whichever path
                        // follows.
                        owner.binding.inputField.clearFocus()
                        // onCreateMenu sets editingEnabled to false when the recipient-management
                        // screen opens in MGMT_EDIT mode; while it is false, done takes the else
                        // path instead of submitting the form.
                        if (owner.editingEnabled) {
                            // The form's submit button (closeButton is the delete button) is clicked
                            // only while it is both enabled and clickable. Otherwise done just clears focus.
                            if (owner.binding.submitButton.isEnabled && owner.binding.submitButton.isClickable) {
                                // The soft keyboard is hidden using the root layout's window token
                                // and flags 0 before the click is simulated, so it is already
                                // dismissed when the submit handler runs.
                                val keyboard = owner.requireContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                keyboard.hideSoftInputFromWindow(
                                    owner.binding.rootLayout.windowToken,
                                    0
                                )
                                owner.binding.submitButton.performClick()
                            }
                        } else {
                            // With editing off, done moves the captured recipient to MGMT_EDIT
                            // and, only if a pending value exists, passes it through setValue on
                            // the object held by routingNumberLazy.
                            owner.capturedRecipientInfo.naviMode = RecipientMode.MGMT_EDIT
                            if (owner.pendingValue != null) {
                                (owner.viewModel as SendMoneyInternationalViewModel).routingNumberLazy.value
                                    .setValue(owner.pendingValue!!)
                            }
                        }
                    }
                    // Edit switches the captured recipient to BENF_EDIT before navigating, then
                    // shows the progress bar and requests the form fields for the recipient's
                    // country, delivery option, currency and receive agent, all read from
                    // capturedRecipientInfo.
                    R.id.txt_edit -> {
                        owner.capturedRecipientInfo.naviMode = RecipientMode.BENF_EDIT
                        owner.navigateTo(RecipientMode.BENF_EDIT)
                        (owner.viewModel as SendMoneyInternationalViewModel).showProgressBar(true, false)
                        (owner.viewModel as SendMoneyInternationalViewModel).fetchFields(
                            owner.capturedRecipientInfo.countryCode,
                            owner.capturedRecipientInfo.deliveryOption,
                            owner.capturedRecipientInfo.currencyCode,
                            owner.capturedRecipientInfo.receiveAgentId
                        )
                    }
                }
                return true
            }
            // The review-transfer screen consumes every click with no action; its only menu logic
            // is the cancel visibility chosen in onCreateMenu.
            6 -> {
                return true
            }
            7 -> {
                owner as RoutingNumberSearchActivity
                when (item.itemId) {
                    android.R.id.home -> {
                        owner.navigateBack()
                    }

                    R.id.txt_save -> {
                        return false
                    }
                    // Same return-to-MainActivity sequence as the other send-money screens, with
                    // no flags cleared.
                    R.id.txt_cancel -> {
                        owner.startActivity(
                            Intent(
                                owner,
                                MainActivity::class.java
                            )
                        )
                        owner.finishAffinity()
                    }
                }
                return true
            }
            8 -> {
                // Up finishes with RESULT_CANCELED and an empty Intent. Any other item finishes
                // without setting a result, leaving whatever was set before, which for an activity
                // is RESULT_CANCELED by default.
                owner as SearchRecipientActivity
                when (item.itemId) {
                    android.R.id.home -> {
                        owner.setResult(Activity.RESULT_CANCELED, Intent())
                        owner.finish()
                    }
                    else -> {
                        owner.finish()
                    }
                }
                return true
            }
            9 -> {
                // Up and every other item both step back, so every click on this screen has the
                // same effect.
                owner as SearchRecipientCountryActivity
                when (item.itemId) {
                    android.R.id.home -> {
                        owner.navigateBack()
                    }
                    else -> {
                        owner.navigateBack()
                    }
                }
                return true
            }
            10 -> {
                owner as SendMoneyActivity
                when (item.itemId) {
                    android.R.id.home -> {
                        owner.navigateBack()
                    }

                    R.id.txt_save -> {
                        return false
                    }
                    R.id.txt_edit -> {
                        return false
                    }
                    R.id.txt_done -> {
                        return false
                    }
                    R.id.txt_cancel -> {
                        owner.startActivity(
                            Intent(
                                owner,
                                MainActivity::class.java
                            )
                        )
                        owner.finishAffinity()
                    }
                }
                return true
            }
            11 -> {
                // Subjectless when: host is cast only inside the up case, so a cancel click never
                // requires host to be an SsmLocationsActivity and simply returns false.
                when {
                    item.itemId == android.R.id.home -> {
                        (owner as SsmLocationsActivity).navigateBack()
                    }
                    item.itemId == R.id.txt_cancel -> {
                        return false
                    }
                }
                return true
            }
            12 -> {
                owner as ValteTecApprovalActivity
                when (item.itemId) {
                    android.R.id.home -> {
                        // Up clears only enabledFlag before stepping back; pendingRetry keeps its
                        // value.
                        if (CommonUtils.enabledFlag) {
                            CommonUtils.enabledFlag = false
                        }
                        owner.navigateBack()
                    }

                    R.id.txt_save -> {
                        return false
                    }
                    // Cancel clears both flags and the ValteTec session, finishes this activity,
                    // then starts MainActivity and calls finishAffinity to drop the rest of the
                    // task below it.
                    R.id.txt_cancel -> {
                        if (CommonUtils.enabledFlag) {
                            CommonUtils.enabledFlag = false
                        }
                        if (CommonUtils.pendingRetry) {
                            CommonUtils.pendingRetry = false
                        }
                        // Bare cast: throws if the host's view model is not a ValteTecViewModel,
                        // before the session is cleared.
                        owner.viewModel as ValteTecViewModel
                        ValteTecSession.clear()
                        owner.finish()
                        owner.startActivity(
                            Intent(
                                owner,
                                MainActivity::class.java
                            )
                        )
                        owner.finishAffinity()
                    }
                }
                return true
            }
            13 -> {
                owner as ValteTecCreateActivity
                when (item.itemId) {
                    android.R.id.home -> {
                        owner.navigateBack()
                    }

                    R.id.txt_save -> {
                        return false
                    }
                    R.id.txt_cancel -> {
                        if (CommonUtils.enabledFlag)
                            CommonUtils.enabledFlag = false
                        if (CommonUtils.pendingRetry)
                            CommonUtils.pendingRetry = false
                        // With entries present, popping to the bottom entry's name with flags 0
                        // removes everything above it but keeps that entry: a stack of A, B, C
                        // becomes A. A null name pops only the top entry, and a later entry
                        // sharing the name stops the pop there. With an empty stack the activity
                        // finishes instead.
                        if (owner.supportFragmentManager.backStackEntryCount > 0) {
                            // name of the first back stack entry
                            val tag =
                                owner.supportFragmentManager.getBackStackEntryAt(0).name
                            owner.supportFragmentManager.popBackStack(tag, 0)
                        } else
                            owner.finish()
                    }
                }
                return true
            }
            14 -> {
                // The limit screen consumes every click with no action; its only menu logic is the
                // cancel visibility chosen in onCreateMenu.
                return true
            }
            15 -> {
                owner as ValteTecListActivity
                when (item.itemId) {
                    android.R.id.home -> {

                        // Up clears enabledFlag before stepping back; pendingRetry is left as is.
                        if (CommonUtils.enabledFlag) {
                            CommonUtils.enabledFlag = false
                        }

                        owner.navigateBack()
                    }

                    R.id.txt_save -> {
                        return false
                    }
                    R.id.txt_cancel -> {
                        // Cancel clears both flags and only finishes this activity; unlike the
                        // approval screen, it neither clears the ValteTec session nor returns to
                        // MainActivity.
                        if (CommonUtils.enabledFlag) {
                            CommonUtils.enabledFlag = false
                        }
                        if (CommonUtils.pendingRetry) {
                            CommonUtils.pendingRetry = false
                        }
                        owner.finish()
                    }
                }
                return true
            }
            16 -> {
                owner as ValtetecChangeOwnershipActivity
                when (item.itemId) {
                    android.R.id.home -> {
                        owner.navigateBack()
                    }

                    R.id.txt_save -> {
                        return false
                    }
                    R.id.txt_cancel -> {
                        // Same cancel behavior as the list screen, while up here leaves
                        // enabledFlag unchanged.
                        if (CommonUtils.enabledFlag) {
                            CommonUtils.enabledFlag = false
                        }
                        if (CommonUtils.pendingRetry) {
                            CommonUtils.pendingRetry = false
                        }
                        owner.finish()
                    }
                }
                return true
            }
            17 -> {
                owner as TopUpRevampCommonActivity
                when (item.itemId) {
                    android.R.id.home -> {
                        owner.navigateBack()
                    }

                    // Cancel on top-up returns to MainActivity through the same
                    // start-then-finishAffinity sequence, with no flags cleared.
                    R.id.txt_cancel -> {
                        owner.startActivity(
                            Intent(
                                owner,
                                MainActivity::class.java
                            )
                        )
                        owner.finishAffinity()
                    }
                }
                return true
            }
            18 -> {
                owner as SchedulePayActivity
                when (item.itemId) {
                    android.R.id.home -> {
                        owner.navigateBack()
                    }

                    // Scheduled payment cancel uses the same start-then-finishAffinity return to
                    // MainActivity.
                    R.id.txt_cancel -> {
                        owner.startActivity(
                            Intent(
                                owner,
                                MainActivity::class.java
                            )
                        )
                        owner.finishAffinity()
                    }
                }
                return true
            }
            19 -> {
                owner as UrbanPointActivity
                when (item.itemId) {
                    android.R.id.home -> {
                        owner.navigateBack()
                    }

                    R.id.txt_cancel -> {
                        // The view model is cast first, then the voucher reset is called on the
                        // UrbanPointViewModel type itself rather than on the instance, before
                        // returning to MainActivity.
                        owner.viewModel as UrbanPointViewModel
                        UrbanPointViewModel.resetVoucherState()
                        owner.startActivity(
                            Intent(
                                owner,
                                MainActivity::class.java
                            )
                        )
                        owner.finishAffinity()
                    }
                }
                return true
            }
            20 -> {
                owner as ViewProfileActivity
                when (item.itemId) {
                    android.R.id.home -> {
                        // dismissFlag diverts up into the send-money screen once: the flag is
                        // cleared first, so the next up press takes the navigateBack path.
                        if (CommonUtils.dismissFlag) {
                            CommonUtils.dismissFlag = false
                            AppUtils.openSendMoneyWithCountry(owner, "")
                        } else {
                            owner.navigateBack()
                        }
                    }

                    R.id.txt_cancel -> {
                        // The activity is finished, yet the click is still reported unconsumed so
                        // other handlers see it too.
                        owner.finish()
                        return false
                    }
                    R.id.txt_save -> {
                        // Save clears the host's pending-update flag and shows the progress bar
                        // before reading thirteen values from the view model.
                        owner.isPendingUpdate = false
                        val viewModel: ProfileViewModel = owner.viewModel as ProfileViewModel
                        viewModel.showProgressBar(true, false)
                        // Every read falls back to an empty string when the LiveData value or the
                        // selected item is null, so no null reaches the request map builder.
                        val salaryRange = viewModel.salaryRangeLiveData.value ?: ""
                        val gender = viewModel.genderSelectionLiveData.value?.key ?: ""
                        val occupation = viewModel.occupationSelectionLiveData.value?.key ?: ""
                        val cityValue = viewModel.cityLiveData.value?.key ?: ""
                        val spaceError = viewModel.spaceErrorLiveData.value ?: ""
                        val middleName = viewModel.genderLiveData.value ?: ""
                        val incomeTypeValue = viewModel.sourceOfIncomeLiveData.value?.key ?: ""
                        val incomeCategory = viewModel.salaryRangeSelectedValue.value?.key ?: ""
                        val iCValue = viewModel.employerCategorySelectedValue.value?.key ?: ""
                        val iDExpiry = viewModel.expiryLiveData.value ?: ""
                        val postCode = viewModel.postalCodeLiveData.value ?: ""
                        val occupaDes = viewModel.occupationLiveData.value ?: ""
                        val employHq = viewModel.employerCategoryLiveData.value ?: ""

                        // Arguments are positional, so reordering these locals changes which
                        // request field each value fills; the local names have no effect on the
                        // mapping.
                        val map: HashMap<String, Any> =
                            CommonRequestHashMap.updateCustomerKYCDataRequestHashMap(
                                salaryRange,
                                gender,
                                occupation,
                                cityValue,
                                spaceError,
                                middleName,
                                incomeTypeValue,
                                incomeCategory,
                                iCValue,
                                iDExpiry,
                                postCode,
                                occupaDes,
                                employHq
                            )
                        // The map is sent as an UPDATECUSTOMERKYCDATA request, with an
                        // UpdateProfileRequestBuilder wrapping the same view model; the click is
                        // consumed right after the call.
                        viewModel.commonUseCase.request(
                            map,
                            ApiRequestType.UPDATECUSTOMERKYCDATA,
                            UpdateProfileRequestBuilder(viewModel)
                        )
                    }
                }
                return true
            }
            21 -> {
                // onCreateMenu turned this cancel item into a share icon, so clicking it shares
                // the virtual card statement file.
                when (item.itemId) {
                    R.id.txt_cancel -> {
                        owner as VCStatementViewFragment
                        // requireActivity throws IllegalStateException if the fragment is not
                        // attached to an activity.
                        val contextt = owner.requireActivity()
                        val newFile = File(owner.filePath)
                        // getUriForFile builds a content URI under the authority formed from the
                        // package name plus ".provider". It throws IllegalArgumentException if
                        // filePath lies outside the paths configured for that provider.
                        val uri = FileProvider.getUriForFile(contextt, contextt.packageName + ".provider", newFile)
                        val share = Intent(Intent.ACTION_SEND)
                        share.type = "pdf/*"
                        share.putExtra(Intent.EXTRA_STREAM, uri)
                        // The read-permission grant lets whichever app receives the share open the
                        // content URI.
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        owner.activity?.startActivity(share)
                    }
                }
                return true
            }
            22 -> {
                // Only up is consumed; every other item returns false so another handler can take
                // it. The host is cast only inside the up case, so other clicks need no particular
                // host type.
                val consumed = when (item.itemId) {
                    android.R.id.home -> {
                        owner as VirtualCardActivity
                        owner.navigateBack()
                        true
                    }
                    else -> false
                }
                return consumed
            }
            23 -> {
                // Cancel finishes the fragment's VirtualCardActivity. The cast throws if the
                // fragment is detached, because activity is then null, or if it sits in another
                // activity; other items are consumed.
                when (item.itemId) {
                    R.id.txt_cancel -> {
                        owner as VirtualCardAmountFragment
                        val activity = owner.activity
                        (activity as VirtualCardActivity).finish()
                    }
                }
                return true
            }
            24 -> {
                // Same cancel behavior as the amount step: the enclosing VirtualCardActivity is
                // finished.
                when (item.itemId) {
                    R.id.txt_cancel -> {
                        owner as VirtualCardOtpFragment
                        val activity = owner.activity
                        (activity as VirtualCardActivity).finish()
                    }
                }
                return true
            }
            25 -> {
                // Same cancel behavior as the amount and OTP steps: the enclosing
                // VirtualCardActivity is finished.
                when (item.itemId) {
                    R.id.txt_cancel -> {
                        owner as VirtualCardReviewFragment
                        val activity = owner.activity
                        (activity as VirtualCardActivity).finish()
                    }
                }
                return true
            }
            26 -> {
                // Up steps back through the wallet activity, while cancel and the share item
                // return false; any other item is consumed.
                when (item.itemId) {
                    android.R.id.home -> {
                        val activity: WalletActivity = owner as WalletActivity
                        activity.navigateBack()
                    }
                    // The statement's share item is left to the statement screen's own menu.
                    R.id.txt_cancel, R.id.option_share -> {
                        return false
                    }
                }
                return true
            }
        }
        // Reached only by variants with no branch above. Cancel shares the wallet statement PDF
        // the same way as the virtual card statement, except that the context comes from
        // requireContext; host must then be a WalletStatementViewFragment. Every item, matched or
        // not, is consumed.
        when (item.itemId) {
            R.id.txt_cancel -> {
                owner as WalletStatementViewFragment
                val contextt = owner.requireContext()
                val newFile = File(owner.filePath)
                val uri = FileProvider.getUriForFile(contextt, contextt.packageName + ".provider", newFile)
                val share = Intent(Intent.ACTION_SEND)
                share.type = "pdf/*"
                share.putExtra(Intent.EXTRA_STREAM, uri)
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                owner.activity?.startActivity(share)
            }
        }

        return true
    }

    /**
     * Branches 0, 8, 9, 11, 22 and 26 add nothing to the menu themselves, while variant 5 edits
     * items without inflating, so those items must already be in the menu. Visibility set here is
     * only the starting state; hosts that keep the menu or an item can change it later.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        val owner = host
        when (variant) {
            0 -> {
            }
            1 -> {
                // The cancel item is stored on the host and starts hidden; the non-null assertion
                // throws if the inflated menu has no txt_cancel.
                menuInflater.inflate(R.menu.toolbar_menu, menu)
                (owner as RecipientManagementActivity).menuItem =
                    menu.findItem(R.id.txt_cancel)
                owner.menuItem!!.setVisible(false)
            }
            2 -> {
                menuInflater.inflate(R.menu.toolbar_menu, menu)
            }
            3 -> {
                // The menu keeps the layout's default visibility; nothing in this branch changes
                // an item.
                menuInflater.inflate(R.menu.toolbar_menu, menu)
                menu.findItem(R.id.txt_cancel)
                val defaultIndex = AmlIrActivity.DEFAULT_INDEX
                owner as AmlIrActivity
            }
            4 -> {
                menuInflater.inflate(R.menu.toolbar_menu, menu)
                owner as IFSCSearchActivity
                // The cancel item is stored on the host and made visible; the non-null assertion
                // throws if the menu lacks it.
                owner.menuItem = menu.findItem(R.id.txt_cancel)
                owner.menuItem!!.setVisible(true)
            }
            5 -> {
                // This branch does not inflate, so txt_cancel, txt_done and txt_edit must already
                // be in the menu; a missing one makes findItem return null and the visibility
                // write throw. The menu itself is kept on the fragment.
                owner as IRWhoIsRecipientFragmentNew
                owner.menu = menu
                val flag = owner.fromScreen
                // Three outcomes, checked in order. From IRRecipientManagement in MGMT_EDIT mode,
                // only edit shows and editingEnabled becomes false. From IRRecipientManagement in
                // any other mode, only done shows. From any other screen, only cancel shows. The
                // first two return early so the default below cannot override them.
                when (flag) {
                    "IRRecipientManagement" -> if (owner.capturedRecipientInfo.naviMode == RecipientMode.MGMT_EDIT) {
                        menu.findItem(R.id.txt_cancel).isVisible = false
                        menu.findItem(R.id.txt_done).isVisible = false
                        menu.findItem(R.id.txt_edit).isVisible = true
                        owner.editingEnabled = false
                        return
                    }
                }
                when (owner.fromScreen) {
                    "IRRecipientManagement" -> if (owner.capturedRecipientInfo.naviMode != RecipientMode.MGMT_EDIT) {
                        menu.findItem(R.id.txt_cancel).isVisible = false
                        menu.findItem(R.id.txt_done).isVisible = true
                        menu.findItem(R.id.txt_edit).isVisible = false
                        return
                    }
                }
                // Default for every other fromScreen value: only cancel is visible, and
                // editingEnabled keeps whatever value it had.
                menu.findItem(R.id.txt_cancel).isVisible = true
                menu.findItem(R.id.txt_done).isVisible = false
                menu.findItem(R.id.txt_edit).isVisible = false
            }
            6 -> {
                menuInflater.inflate(R.menu.toolbar_menu, menu)
                val cancelItem = menu.findItem(R.id.txt_cancel)
                // Cancel is hidden only when there is no recipient data. The null check covers the
                // cancel item, but done and edit below are written without one and must exist.
                if ((owner as IrReviewTransfertFragment).recipientData == null && cancelItem != null) {
                    cancelItem.isVisible = false
                }
                menu.findItem(R.id.txt_done).isVisible = false
                menu.findItem(R.id.txt_edit).isVisible = false
            }
            7 -> {
                menuInflater.inflate(R.menu.toolbar_menu, menu)
            }
            8 -> {
            }
            9 -> {
            }
            10 -> {
                menuInflater.inflate(R.menu.toolbar_menu, menu)
                // Cancel is forced visible regardless of the layout default.
                menu.findItem(R.id.txt_cancel).setVisible(true)
            }
            11 -> {
            }
            12 -> {
                menuInflater.inflate(R.menu.toolbar_menu, menu)
            }
            13 -> {
                menuInflater.inflate(R.menu.toolbar_menu, menu)
            }
            14 -> {
                menuInflater.inflate(R.menu.toolbar_menu, menu)
                val item = menu.findItem(R.id.txt_cancel)
                if (item != null) {
                    // Cancel is hidden when the flow's current value equals "limitset" ignoring
                    // case, so "LimitSet" hides it and any other value shows it; a missing item is
                    // skipped.
                    item.isVisible = !(owner as ValteTecLimitFragment).flow.currentValue().equals(
                        "limitset",
                        ignoreCase = true
                    )
                }
            }
            15 -> {
                menuInflater.inflate(R.menu.toolbar_menu, menu)
            }
            16 -> {
                menuInflater.inflate(R.menu.toolbar_menu, menu)
            }
            17 -> {
                menuInflater.inflate(R.menu.toolbar_menu, menu)
            }
            18 -> {
                menuInflater.inflate(R.menu.toolbar_menu, menu)
            }
            19 -> {
                menuInflater.inflate(R.menu.toolbar_menu, menu)
                // Cancel is hidden on the offer confirmation, home and web view destinations and
                // shown on every other one. The check runs only when the menu is created, so a
                // later destination change shows up only after the menu is rebuilt.
                val a = (owner as UrbanPointActivity).currentFragmentId
                if (a == R.id.UPBuyOfferConfirmationFragment || a == R.id.UPHomeFragment || a == R.id.WebViewFragment) {
                    menu.findItem(R.id.txt_cancel).isVisible = false
                } else {
                    menu.findItem(R.id.txt_cancel).isVisible = true
                }
            }
            20 -> {
                menuInflater.inflate(R.menu.toolbar_menu, menu)
                (owner as ViewProfileActivity).menu = menu
                menu.findItem(R.id.txt_cancel).isVisible = false
                menu.findItem(R.id.txt_save).isVisible = false
            }
            21 -> {
                menuInflater.inflate(R.menu.toolbar_menu, menu)
                owner as VCStatementViewFragment
                owner.menuItem = menu.findItem(R.id.txt_cancel)
                // Cancel becomes an icon-only share button: its title is blanked and the share
                // drawable is set. The txt_cancel click case for this variant then shares the
                // statement.
                owner.menuItem!!.title = ""
                owner.menuItem!!.icon = UiBindingHelper.getDrawableCompat(
                    owner.requireContext(),
                    R.drawable.ic_share
                )
                val activity = owner.activity
                activity as VirtualCardActivity
                // The non-null assertion throws if the host activity has no support action bar;
                // otherwise its up indicator is replaced with ic_arrow_back_blue_darker.
                val actionBar = activity.supportActionBar!!
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
            }
            22 -> {
            }
            23 -> {
                // The menu keeps the layout's default visibility; the cast below only checks that
                // host is the amount fragment.
                menuInflater.inflate(R.menu.toolbar_menu, menu)
                menu.findItem(R.id.txt_cancel)
                owner as VirtualCardAmountFragment
            }
            24 -> {
                // The menu keeps the layout's default visibility for the OTP step.
                menuInflater.inflate(R.menu.toolbar_menu, menu)
                menu.findItem(R.id.txt_cancel)
                owner as VirtualCardOtpFragment
            }
            25 -> {
                // The menu keeps the layout's default visibility for the review step.
                menuInflater.inflate(R.menu.toolbar_menu, menu)
                menu.findItem(R.id.txt_cancel)
                owner as VirtualCardReviewFragment
            }
            26 -> {
            }
            else -> {
                // Any variant not listed above, such as 27 and higher or a negative value, is
                // treated as the wallet statement fragment. It gets the same share-icon setup as
                // the virtual card statement, with cancel also forced visible and the wallet
                // activity's up indicator replaced.
                menuInflater.inflate(R.menu.toolbar_menu, menu)
                owner as WalletStatementViewFragment
                owner.menuItem = menu.findItem(R.id.txt_cancel)
                owner.menuItem!!.isVisible = true
                owner.menuItem!!.title = ""
                owner.menuItem!!.icon = UiBindingHelper.getDrawableCompat(
                    owner.requireContext(),
                    R.drawable.ic_share
                )
                val activity = owner.activity
                activity as WalletActivity
                val actionBar = activity.supportActionBar!!
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
            }
        }
    }

    /**
     * No branch has a body, and variants missing from the list reach no branch either, so
     * preparing the menu changes nothing for any variant.
     */
    override fun onPrepareMenu(menu: Menu) {
        when (variant) {
            0 -> {
            }
            1 -> {
            }
            11 -> {
            }
            12 -> {
            }
            13 -> {
            }
            14 -> {
            }
            15 -> {
            }
            16 -> {
            }
            17 -> {
            }
            18 -> {
            }
            19 -> {
            }
            20 -> {
            }
            21 -> {
            }
            25 -> {
            }
            22 -> {
            }
            27 -> {
            }
            23 -> {
            }
            26 -> {
            }
            24 -> {
            }
            2 -> {
            }
            3 -> {
            }
            4 -> {
            }
            6 -> {
            }
            7 -> {
            }
            10 -> {
            }
            5 -> {
            }
            8 -> {
            }
            9 -> {
            }
        }
    }

    /**
     * Every branch is empty, and unlisted variants match none, so closing the menu has no effect
     * for any variant.
     */
    override fun onMenuClosed(menu: Menu) {
        when (variant) {
            0 -> {
            }
            1 -> {
            }
            11 -> {
            }
            12 -> {
            }
            13 -> {
            }
            14 -> {
            }
            15 -> {
            }
            16 -> {
            }
            17 -> {
            }
            18 -> {
            }
            19 -> {
            }
            20 -> {
            }
            21 -> {
            }
            25 -> {
            }
            22 -> {
            }
            27 -> {
            }
            23 -> {
            }
            26 -> {
            }
            24 -> {
            }
            2 -> {
            }
            3 -> {
            }
            4 -> {
            }
            6 -> {
            }
            7 -> {
            }
            10 -> {
            }
            5 -> {
            }
            8 -> {
            }
            9 -> {
            }
        }
    }
}
