/*
 * Binds a send-money sender-details form to a SendMoneyInternationalViewModel3. Each LiveData the
 * form shows is registered under a local field id from 0 to 15. A change to one of them reaches
 * onFieldChange, which sets bit 1 shl id in dirtyFlags. executeBindings then takes and clears
 * those bits and refreshes only the views whose mask matches. Bit 16 marks a new view model and
 * bit 17 a full invalidate, and every mask includes both. Taps on the inputs and the next button
 * go through ClickCallback ids into onItemClick, which forwards them to the view model.
 */
package app.databinding


import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.databinding.adapters.ViewBindingAdapter as ClickBindingAdapter
import app.binding.contract.ItemClickCallback as OnItemClickCallback
// The form's three two-way field listeners (father name/name, grandfather name/place of birth,
// mobile number/QID), under the names the form gives them.
import app.databinding.ValueSetterListener as NameInputListener
import app.databinding.SendMoneyFieldUpdater as DetailInputListener
import app.databinding.TextUpdateRunnable as NumberInputListener
import androidx.databinding.adapters.TextViewBindingAdapter
import app.util.CommonUtils
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.datepicker.ClickCallback
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonCountriesResponse
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetMGAdditionalInfoResponse
import qa.ooredoo.omm.data.model.responsemodel.SenderAdditionalInfo
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3

/**
 * Each slot of the mapped view array is cast to the type the parent constructor expects, so a
 * layout whose view at a slot has another type fails here with a ClassCastException.
 */
class SendMoneyFormOwner private constructor(root: View, os: Array<out Any?>) :
	SendMoneyFormBinding4(null, root, (os.get(17) as ImageButton), (os.get(14) as TextInputEditText), (os.get(11) as TextInputEditText), (os.get(15) as TextInputEditText), (os.get(16) as TextInputEditText), (os.get(7) as TextInputEditText), (os.get(4) as TextInputEditText), (os.get(9) as TextInputEditText), (os.get(12) as TextInputEditText), (os.get(3) as TextInputEditText), (os.get(5) as TextInputEditText), (os.get(1) as TextInputEditText), (os.get(13) as TextInputLayout), (os.get(10) as TextInputLayout), (os.get(33) as TextInputLayout), (os.get(35) as TextInputLayout), (os.get(6) as TextInputLayout), (os.get(8) as TextInputLayout), (os.get(30) as TextInputLayout), (os.get(2) as TextInputLayout)), OnItemClickCallback {

	/**
	 * mapBindings collects the 38 views of the layout into slots 0 to 37. Slots 18 to 37 come from
	 * the id table in the companion object. Slots 0 to 17 are the views this binding writes to or
	 * clears tags on.
	 */
	constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 38, null, sViewsWithIds))

	init {
		// Views that are only referenced by id are still type-checked
		os[37] as ProgressBar?
		os[34] as View?
		os[22] as View?
		os[29] as View?
		os[28] as View?
		os[19] as View?
		os[36] as View?
		os[24] as View?
		os[32] as View?
		os[31] as View?
		os[21] as View?
		os[27] as View?
		os[26] as View?
		os[23] as TextInputLayout?
		os[25] as TextInputLayout?
		os[20] as TextInputLayout?
		os[18] as TextView?
	}

	// The form's views under the names this binding reads them by: the slots it passes to
	// SendMoneyFormBinding4's constructor, in the same order.
	val nextButton: ImageButton get() = backButton
	val occupationInput: TextInputEditText get() = nameField
	val dobInput: TextInputEditText get() = phoneField
	val fatherNameInput: TextInputEditText get() = amountField
	val grandfatherNameInput: TextInputEditText get() = emailField
	val mobileNumberInput: TextInputEditText get() = addressField
	val nameInput: TextInputEditText get() = cityField
	val nationalityInput: TextInputEditText get() = countryField
	val placeOfBirthInput: TextInputEditText get() = postcodeField
	val selectionInput: TextInputEditText get() = noteField
	val qidInput: TextInputEditText get() = referenceField
	val referenceNumberInput: TextInputEditText get() = purposeField
	val occupationLayout: TextInputLayout get() = nameLayout
	val dobLayout: TextInputLayout get() = phoneLayout
	val mobileNumberLayout: TextInputLayout get() = addressLayout
	val nationalityLayout: TextInputLayout get() = cityLayout
	val selectionLayout: TextInputLayout get() = noteLayout

	/**
	 * Each listener pairs this binding with an index from 0 to 1 that picks one of its two fields.
	 * They are attached to the inputs only in the full-invalidate pass of executeBindings.
	 */
	val fatherNameTextListener = NameInputListener(this, 0)
	val grandfatherNameTextListener = DetailInputListener(this, 0)
	val mobileNumberTextListener = NumberInputListener(this, 0)
	val nameTextListener = NameInputListener(this, 1)
	val placeOfBirthTextListener = DetailInputListener(this, 1)
	val qidTextListener = NumberInputListener(this, 1)
	/**
	 * Bits 0 to 15 mirror the LiveData local field ids, bit 16 is a view model change and bit 17
	 * is a full invalidate. The initial -1 counts as pending until init replaces it through
	 * invalidateAll.
	 */
	var dirtyFlags: Long = -1L
	/**
	 * These are assigned in the second init block before invalidateAll, because the first
	 * executeBindings pass attaches them to their views.
	 */
	val placeOfBirthClickListener: ClickCallback
	val occupationClickListener: ClickCallback
	val nationalityClickListener: ClickCallback
	val dobClickListener: ClickCallback
	val selectionClickListener: ClickCallback
	val nextClickListener: ClickCallback

	init {
		// Clears the tags of every view this binding writes to, the root scroll view included,
		// once the views have been mapped.
		nextButton.setTag(null)
		occupationInput.setTag(null)
		dobInput.setTag(null)
		fatherNameInput.setTag(null)
		grandfatherNameInput.setTag(null)
		mobileNumberInput.setTag(null)
		nameInput.setTag(null)
		nationalityInput.setTag(null)
		placeOfBirthInput.setTag(null)
		selectionInput.setTag(null)
		qidInput.setTag(null)
		referenceNumberInput.setTag(null)
		(os[0] as NestedScrollView).setTag(null)
		occupationLayout.setTag(null)
		dobLayout.setTag(null)
		mobileNumberLayout.setTag(null)
		nationalityLayout.setTag(null)
		selectionLayout.setTag(null)
		// Registers this binding on the root view so the binding can later be found from that
		// view.
		setRootTag(root)
		this.placeOfBirthClickListener = ClickCallback(this, 4, 1)
		this.occupationClickListener = ClickCallback(this, 5, 1)
		this.nationalityClickListener = ClickCallback(this, 2, 1)
		this.dobClickListener = ClickCallback(this, 3, 1)
		this.selectionClickListener = ClickCallback(this, 1, 1)
		this.nextClickListener = ClickCallback(this, 6, 1)
		// This runs last so that every listener and click callback already exists when the first
		// full rebind attaches them.
		invalidateAll()
	}

	/**
	 * Local field 11 is selectedNationality. Only fieldId 0, a change of the LiveData value
	 * itself, sets its bit 0x800. Any other fieldId returns false, so no rebind follows. The bit
	 * is read back by the 0x30800 mask that refills the nationality input.
	 */
	fun onChangeSelectedNationality(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags = this.dirtyFlags or 0x800L
				return true
			}
		}
		return false
	}

	/**
	 * Local field 3 is idNumber. Its bit 8 is read by the 0x30008 mask, which rewrites the QID
	 * input text.
	 */
	fun onChangeIdNumber(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags = this.dirtyFlags or 8L
				return true
			}
		}
		return false
	}

	/**
	 * Local field 14 is selectedItem. Its bit 0x4000 is read by the 0x34000 mask, which rewrites
	 * the selection input with the selected key-value's value.
	 */
	fun onChangeSelectedItem(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags = this.dirtyFlags or 0x4000L
				return true
			}
		}
		return false
	}

	/**
	 * Local field 2 is referenceNumber. Its bit 4 refreshes only the reference number input,
	 * through the 0x30004 mask.
	 */
	fun onChangeReferenceNumber(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags = this.dirtyFlags or 4L
				return true
			}
		}
		return false
	}

	/**
	 * Every case reads viewModel again and does nothing when it is null. A tap before
	 * setViewModel, or after the view model is cleared, is dropped.
	 */
	override fun onItemClick(
		view: View?,
		i: Int,
	) {
		// Cases 1 to 6 line up with the second argument of the ClickCallback listeners built in init: 1
		// selection, 2 nationality, 3 dob, 4 place of birth, 5 occupation, 6 next. Any other id
		// does nothing.
		when (i) {
			1 -> {
				val model = viewModel
				if (model != null) {
					model.onSelectionClick()
				}
			}

			// The nationality tap only fills nationalityList. It does so when the saved sender
			// info has no nationality and the countries response holds a list. A saved
			// nationality, or no countries yet, leaves the list untouched.
			2 -> {
				val model = viewModel
				if (model != null) {
					val response: GetMGAdditionalInfoResponse? = model.additionalInfo().value
					val nationality: String? = response?.senderAdditionalInfoBean?.nationality
					// Without a saved nationality the country list is offered for selection
					if (nationality == null) {
						val countriesData: CommonCountriesResponse? = model.countriesResponse.value
						if (countriesData != null) {
							val countries: List<CommonKeyValue>? = countriesData.countries
							if (countries != null) {
								model.nationalityList.setValue(countries as ArrayList<CommonKeyValue>)
							}
						}
					}
				}
			}

			3 -> {
				val model = viewModel
				if (model != null) {
					model.onDobClick(root.context)
				}
			}

			// This case expects placeOfBirthSelectable to hold a value; a null value throws on the
			// non-null assertion. When it holds false, the tap posts nothing.
			4 -> {
				val model = viewModel
				if (model != null) {
					if (model.placeOfBirthSelectable.value!!) {
						model.placeOfBirthClicked.setValue(true)
					}
				}
			}

			5 -> {
				val model = viewModel
				if (model != null) {
					model.onOccupationClick()
				}
			}

			// The next tap only posts true to nextClicked. Whether the button can be tapped at all
			// is set in executeBindings from nextEnabled.
			6 -> {
				val model = viewModel
				if (model != null) {
					model.nextClicked.setValue(true)
				}
			}

			else -> {
			}
		}
	}

	/**
	 * The flags are only read under the lock. Any nonzero value counts as pending, the initial -1
	 * included.
	 */
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (this.dirtyFlags == 0L) {
				return false
			}
		}
		return true
	}

	/**
	 * The flags are overwritten, not combined, with bit 17 (0x20000). Every mask in
	 * executeBindings includes that bit, so the next pass refreshes all views and also attaches
	 * the listeners. The earlier bits are lost but fully covered.
	 */
	override fun invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 131072L
		}
		requestRebind()
	}

	/**
	 * localFieldId is the id given to updateLiveDataRegistration in executeBindings. A true result
	 * marks the binding for a rebind. For example, dobEnabled is field 6, so its change sets 0x40
	 * and the next pass re-enables or disables the date input through mask 0x30040.
	 */
	public override fun onFieldChange(obj: Any?, localFieldId: Int, fieldId: Int): Boolean {
		return when (localFieldId) {
			0 -> {
				obj as LiveData<*>?
				onChangeNextEnabled(fieldId)
			}

			1 -> {
				obj as MutableLiveData<*>?
				onChangePlaceOfBirthSelectable(fieldId)
			}

			2 -> {
				obj as MutableLiveData<*>?
				onChangeReferenceNumber(fieldId)
			}

			3 -> {
				obj as MutableLiveData<*>?
				onChangeIdNumber(fieldId)
			}

			4 -> {
				obj as MutableLiveData<*>?
				onChangePlaceOfBirthEditable(fieldId)
			}

			5 -> {
				obj as MutableLiveData<*>?
				onChangeSenderName(fieldId)
			}

			6 -> {
				obj as MutableLiveData<*>?
				onChangeDobEnabled(fieldId)
			}

			7 -> {
				obj as MutableLiveData<*>?
				onChangeFatherName(fieldId)
			}

			8 -> {
				obj as MutableLiveData<*>?
				onChangeAdditionalInfo(fieldId)
			}

			9 -> {
				obj as MutableLiveData<*>?
				onChangePlaceOfBirth(fieldId)
			}

			10 -> {
				obj as MutableLiveData<*>?
				onChangeGrandfatherName(fieldId)
			}

			11 -> {
				obj as MutableLiveData<*>?
				onChangeSelectedNationality(fieldId)
			}

			12 -> {
				obj as MutableLiveData<*>?
				onChangeDob(fieldId)
			}

			13 -> {
				obj as MutableLiveData<*>?
				onChangeMobileNumber(fieldId)
			}

			14 -> {
				obj as MutableLiveData<*>?
				onChangeSelectedItem(fieldId)
			}

			// Local field 15 is selectedOccupation, handled inline in the same way as the others.
			// It sets bit 0x8000, which the 0x38000 mask turns into a new occupation text.
			15 -> {
				obj as MutableLiveData<*>?
				var changed = false
				if (fieldId == 0) {
					synchronized(this) {
						this.dirtyFlags = this.dirtyFlags or 0x8000L
						changed = true
					}
				}
				changed
			}

			else -> false
		}
	}

	/**
	 * Only variable id 10, the view model, is accepted. Any other id returns false and leaves the
	 * binding unchanged.
	 */
	override fun setVariable(i: Int, obj: Any?): Boolean {
		val handled: Boolean
		if (10 == i) {
			setViewModel(obj as SendMoneyInternationalViewModel3?)
			handled = true
		} else {
			handled = false
		}
		return handled
	}

	/**
	 * This sets bit 16 (0x10000) rather than bit 17. The next pass re-reads every LiveData from
	 * the new model and moves the registrations to it, but skips the listener setup that only bit
	 * 17 gates.
	 */
	override fun setViewModel(viewModel: SendMoneyInternationalViewModel3?) {
		mViewModel = viewModel
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 0x10000L
		}
		notifyPropertyChanged(10)
		requestRebind()
	}

	/**
	 * Local field 0 is nextEnabled. Its bit 1 drives both the next button image and whether the
	 * button takes clicks, through mask 0x30001.
	 */
	fun onChangeNextEnabled(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags = this.dirtyFlags or 1L
				return true
			}
		}
		return false
	}

	/**
	 * Local field 12 is dateOfBirth. Its bit 0x1000 rewrites the date input text through mask
	 * 0x31000.
	 */
	fun onChangeDob(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags = this.dirtyFlags or 0x1000L
				return true
			}
		}
		return false
	}

	/**
	 * Local field 7 is fatherName. Its bit 0x80 rewrites the father name input through mask
	 * 0x30080.
	 */
	fun onChangeFatherName(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags = this.dirtyFlags or 0x80L
				return true
			}
		}
		return false
	}

	/**
	 * Local field 8 is additionalInfo. Its bit 0x100 recomputes the colours, focusability and end
	 * icons of the fields prefilled from the saved sender info.
	 */
	fun onChangeAdditionalInfo(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags = this.dirtyFlags or 0x100L
				return true
			}
		}
		return false
	}

	/**
	 * Local field 10 is grandfatherName. Its bit 0x400 rewrites the grandfather name input through
	 * mask 0x30400.
	 */
	fun onChangeGrandfatherName(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags = this.dirtyFlags or 0x400L
				return true
			}
		}
		return false
	}

	/**
	 * The flags are copied and zeroed in one locked step. A change that arrives while views are
	 * being updated sets fresh bits and gets its own pass instead of being lost. Values are
	 * computed first and written to views afterwards, each under the same mask.
	 */
	public override fun executeBindings() {
		var dirty = synchronized(this) {
			val flags = this.dirtyFlags
			this.dirtyFlags = 0L
			flags
		}
		val model = viewModel
		val occupationText: String?
		val placeOfBirthClickable: Boolean
		val fatherNameText: String?
		val referenceNumberText: String?
		val idNumberText: String?
		val senderNameText: String?
		val nationalityColor: Int
		val mobileNumberColor: Int
		val nationality: String?
		val msisdn: String?
		val idNumberColor: Int
		val dobColor: Int
		val nameFocusable: Boolean
		val placeOfBirthText: String?
		val occupationColor: Int
		val dobText: String?
		val mobileNumberText: String?
		val nextDrawable: Drawable?
		val nextEnabled: Boolean
		val dobEnabled: Boolean
		val mobileNumberFocusable: Boolean
		val dob: String?
		val nameColor: Int
		val idNumberFocusable: Boolean
		val nationalityText: String?
		val selectedItemText: String?
		val grandfatherNameText: String?
		val occupation: String?
		val placeOfBirthEditable: Boolean
		// Mask 0x3ffff covers bits 0 to 17. When none is set, every value takes its default in the
		// else branch and no LiveData is read.
		if ((0x3ffffL and dirty) != 0L) {
			// For example, a nextEnabled change gives dirty 0x1, and 0x1 and 0x30001 is nonzero,
			// so this block runs. A pass with only bit 5 set skips it and keeps the button as it
			// is.
			val nextDirty = dirty and 0x30001L
			if (nextDirty != 0L) {
				val nextEnabledData = model?.nextEnabled
				updateLiveDataRegistration(0, nextEnabledData)
				// safeUnbox turns a null LiveData value, or a missing view model, into false.
				nextEnabled = ViewDataBinding.safeUnbox(nextEnabledData?.value)
				if (nextDirty != 0L) {
					dirty = dirty or (if (nextEnabled) 33554432L else 16777216L)
				}
				// The arrow drawable follows the same nextEnabled value that later sets
				// clickability, so the look and the behaviour stay in step.
				nextDrawable = UiBindingHelper.getDrawableCompat(nextButton.context,
					if (nextEnabled) R.drawable.ic_right_arrow_enabled
					else R.drawable.ic_right_arrow_disabled)
			} else {
				nextDrawable = null
				nextEnabled = false
			}
			if ((dirty and 0x30002L) != 0L) {
				val placeOfBirthSelectableData = model?.placeOfBirthSelectable
				updateLiveDataRegistration(1, placeOfBirthSelectableData)
				placeOfBirthClickable = ViewDataBinding.safeUnbox(placeOfBirthSelectableData?.value)
			} else {
				placeOfBirthClickable = false
			}
			if ((dirty and 0x30004L) != 0L) {
				val referenceNumberData = model?.referenceNumber
				updateLiveDataRegistration(2, referenceNumberData)
				referenceNumberText = referenceNumberData?.value
			} else {
				referenceNumberText = null
			}
			if ((dirty and 0x30008L) != 0L) {
				val idNumberData = model?.idNumber
				updateLiveDataRegistration(3, idNumberData)
				idNumberText = idNumberData?.value
			} else {
				idNumberText = null
			}
			if ((dirty and 0x30010L) != 0L) {
				val placeOfBirthEditableData = model?.placeOfBirthEditable
				updateLiveDataRegistration(4, placeOfBirthEditableData)
				placeOfBirthEditable = ViewDataBinding.safeUnbox(placeOfBirthEditableData?.value)
			} else {
				placeOfBirthEditable = false
			}
			if ((dirty and 0x30020L) != 0L) {
				val senderNameData = model?.senderName
				updateLiveDataRegistration(5, senderNameData)
				senderNameText = senderNameData?.value
			} else {
				senderNameText = null
			}
			if ((dirty and 0x30040L) != 0L) {
				val dobEnabledData = model?.dobEnabled
				updateLiveDataRegistration(6, dobEnabledData)
				dobEnabled = ViewDataBinding.safeUnbox(dobEnabledData?.value)
			} else {
				dobEnabled = false
			}
			if ((dirty and 0x30080L) != 0L) {
				val fatherNameData = model?.fatherName
				updateLiveDataRegistration(7, fatherNameData)
				fatherNameText = fatherNameData?.value
			} else {
				fatherNameText = null
			}
			// A single read of the saved sender info decides six fields at once. A missing view
			// model, response or sender bean makes every value null, so every field counts as
			// empty.
			val additionalInfoDirty = dirty and 0x30100L
			if (additionalInfoDirty != 0L) {
				val additionalInfoData = model?.additionalInfo()
				updateLiveDataRegistration(8, additionalInfoData)
				val response: GetMGAdditionalInfoResponse? = additionalInfoData?.value
				val senderAdditionalInfoBean: SenderAdditionalInfo? = response?.senderAdditionalInfoBean
				val idNumber: String?
				val name: String?
				if (senderAdditionalInfoBean != null) {
					idNumber = senderAdditionalInfoBean.idNumber
					dob = senderAdditionalInfoBean.dob
					nationality = senderAdditionalInfoBean.nationality
					occupation = senderAdditionalInfoBean.occupation
					msisdn = senderAdditionalInfoBean.msisdn
					name = senderAdditionalInfoBean.name
				} else {
					name = null
					idNumber = null
					dob = null
					nationality = null
					occupation = null
					msisdn = null
				}
				// The hasValue results drive the rest of this block. The QID, mobile number and
				// name inputs also lose focusability when prefilled, but dob, nationality and
				// occupation only change colour and end icon.
				val hasIdNumber = CommonUtils.hasValue(idNumber)
				val hasDob = CommonUtils.hasValue(dob)
				val hasNationality = CommonUtils.hasValue(nationality)
				val hasOccupation = CommonUtils.hasValue(occupation)
				val hasMsisdn = CommonUtils.hasValue(msisdn)
				val hasName = CommonUtils.hasValue(name)
				if (additionalInfoDirty != 0L) {
					dirty = dirty or (if (hasIdNumber) 134742016L else 67371008L)
				}
				if ((dirty and 0x30100L) != 0L) {
					dirty = dirty or (if (hasDob) 8388608L else 4194304L)
				}
				if ((dirty and 0x30100L) != 0L) {
					dirty = dirty or (if (hasNationality) 137438953472L else 68719476736L)
				}
				if ((dirty and 0x30100L) != 0L) {
					dirty = dirty or (if (hasOccupation) 536870912L else 268435456L)
				}
				if ((dirty and 0x30100L) != 0L) {
					dirty = dirty or (if (hasMsisdn) 8592031744L else 4296015872L)
				}
				if ((dirty and 0x30100L) != 0L) {
					dirty = dirty or (if (hasName) 36507222016L else 18253611008L)
				}
				// Values already known from the saved sender info are greyed out and locked
				if (hasIdNumber) {
					idNumberColor = ViewDataBinding.getColorFromResource(qidInput, R.color.grey_blue)
				} else {
					idNumberColor = ViewDataBinding.getColorFromResource(qidInput, R.color.dark)
				}
				idNumberFocusable = !hasIdNumber
				if (hasDob) {
					dobColor = ViewDataBinding.getColorFromResource(dobInput, R.color.grey_blue)
				} else {
					dobColor = ViewDataBinding.getColorFromResource(dobInput, R.color.dark)
				}
				if (hasNationality) {
					nationalityColor = ViewDataBinding.getColorFromResource(nationalityInput, R.color.grey_blue)
				} else {
					nationalityColor = ViewDataBinding.getColorFromResource(nationalityInput, R.color.dark)
				}
				if (hasOccupation) {
					occupationColor = ViewDataBinding.getColorFromResource(occupationInput, R.color.grey_blue)
				} else {
					occupationColor = ViewDataBinding.getColorFromResource(occupationInput, R.color.dark)
				}
				if (hasMsisdn) {
					mobileNumberColor = ViewDataBinding.getColorFromResource(mobileNumberInput, R.color.grey_blue)
				} else {
					mobileNumberColor = ViewDataBinding.getColorFromResource(mobileNumberInput, R.color.dark)
				}
				mobileNumberFocusable = !hasMsisdn
				nameFocusable = !hasName
				nameColor = if (hasName) ViewDataBinding.getColorFromResource(nameInput, R.color.grey_blue)
				else ViewDataBinding.getColorFromResource(nameInput, R.color.dark)
			} else {
				// With no additional-info change, these defaults are never written, because the
				// views that use them are only updated under the same 0x30100 mask.
				nameColor = 0
				idNumberFocusable = false
				nationalityColor = 0
				mobileNumberFocusable = false
				mobileNumberColor = 0
				dob = null
				nationality = null
				occupation = null
				msisdn = null
				idNumberColor = 0
				dobColor = 0
				nameFocusable = false
				occupationColor = 0
			}
			if ((dirty and 0x30200L) != 0L) {
				val placeOfBirthData = model?.placeOfBirth
				updateLiveDataRegistration(9, placeOfBirthData)
				placeOfBirthText = placeOfBirthData?.value
			} else {
				placeOfBirthText = null
			}
			if ((dirty and 0x30400L) != 0L) {
				val grandfatherNameData = model?.grandfatherName
				updateLiveDataRegistration(10, grandfatherNameData)
				grandfatherNameText = grandfatherNameData?.value
			} else {
				grandfatherNameText = null
			}
			// The nationality input shows the selected key-value's value, not the saved
			// nationality string, which only feeds the end icon.
			if ((dirty and 0x30800L) != 0L) {
				val selectedNationalityData = model?.selectedNationality
				updateLiveDataRegistration(11, selectedNationalityData)
				val keyValue: CommonKeyValue? = selectedNationalityData?.value
				nationalityText = keyValue?.value
			} else {
				nationalityText = null
			}
			if ((dirty and 0x31000L) != 0L) {
				val dateOfBirthData = model?.dateOfBirth
				updateLiveDataRegistration(12, dateOfBirthData)
				dobText = dateOfBirthData?.value
			} else {
				dobText = null
			}
			if ((dirty and 0x32000L) != 0L) {
				val mobileNumberData = model?.mobileNumber
				updateLiveDataRegistration(13, mobileNumberData)
				mobileNumberText = mobileNumberData?.value
			} else {
				mobileNumberText = null
			}
			if ((dirty and 0x34000L) != 0L) {
				val selectedItemData = model?.selectedItem
				updateLiveDataRegistration(14, selectedItemData)
				val keyValue: CommonKeyValue? = selectedItemData?.value
				selectedItemText = keyValue?.value
			} else {
				selectedItemText = null
			}
			if ((dirty and 0x38000L) != 0L) {
				val selectedOccupationData = model?.selectedOccupation
				updateLiveDataRegistration(15, selectedOccupationData)
				val keyValue: CommonKeyValue? = selectedOccupationData?.value
				occupationText = keyValue?.value
			} else {
				occupationText = null
			}
		} else {
			occupationText = null
			occupation = null
			idNumberColor = 0
			idNumberFocusable = false
			nationalityColor = 0
			nameColor = 0
			nameFocusable = false
			nextDrawable = null
			nextEnabled = false
			occupationColor = 0
			dobColor = 0
			mobileNumberFocusable = false
			mobileNumberColor = 0
			selectedItemText = null
			placeOfBirthText = null
			nationalityText = null
			mobileNumberText = null
			grandfatherNameText = null
			dobText = null
			dobEnabled = false
			dob = null
			placeOfBirthEditable = false
			placeOfBirthClickable = false
			fatherNameText = null
			referenceNumberText = null
			idNumberText = null
			senderNameText = null
			nationality = null
			msisdn = null
		}
		// setOnClick both attaches the next listener and sets clickability from nextEnabled. A
		// disabled state therefore shows the disabled arrow and ignores taps.
		if ((dirty and 0x30001L) != 0L) {
			nextButton.setImageDrawable(nextDrawable)
			ClickBindingAdapter.setOnClick(nextButton, nextClickListener, nextEnabled)
		}
		// Only bit 17 reaches this block, so the debounced click listeners and text watchers are
		// attached after invalidateAll and not again on a view model change.
		if ((0x20000L and dirty) != 0L) {
			UiBindingHelper.setDebouncedClickListener(occupationInput, occupationClickListener)
			UiBindingHelper.setDebouncedClickListener(dobInput, dobClickListener)
			TextViewBindingAdapter.setTextWatcher(fatherNameInput, null, fatherNameTextListener)
			TextViewBindingAdapter.setTextWatcher(grandfatherNameInput, null, grandfatherNameTextListener)
			TextViewBindingAdapter.setTextWatcher(mobileNumberInput, null, mobileNumberTextListener)
			TextViewBindingAdapter.setTextWatcher(nameInput, null, nameTextListener)
			UiBindingHelper.setDebouncedClickListener(nationalityInput, nationalityClickListener)
			TextViewBindingAdapter.setTextWatcher(placeOfBirthInput, null, placeOfBirthTextListener)
			UiBindingHelper.setDebouncedClickListener(selectionInput, selectionClickListener)
			TextViewBindingAdapter.setTextWatcher(qidInput, null, qidTextListener)
			// The selection layout's end icon is set once with an empty value, unlike the four
			// layouts below, which follow the saved sender info.
			UiBindingHelper.setEndIconForValue(selectionLayout, "", "dropDownList")
		}
		if ((0x38000L and dirty) != 0L) {
			TextViewBindingAdapter.setText(occupationInput, occupationText)
		}
		// These writes depend on the saved sender info alone. A change to the typed field values
		// does not recolour or relock the inputs.
		if ((dirty and 0x30100L) != 0L) {
			occupationInput.setTextColor(occupationColor)
			dobInput.setTextColor(dobColor)
			mobileNumberInput.setFocusable(mobileNumberFocusable)
			mobileNumberInput.setTextColor(mobileNumberColor)
			nameInput.setFocusable(nameFocusable)
			nameInput.setTextColor(nameColor)
			nationalityInput.setTextColor(nationalityColor)
			qidInput.setFocusable(idNumberFocusable)
			qidInput.setTextColor(idNumberColor)
			UiBindingHelper.setEndIconForValue(occupationLayout, occupation, "dropDownList")
			UiBindingHelper.setEndIconForValue(dobLayout, dob, "date")
			UiBindingHelper.setEndIconForValue(mobileNumberLayout, msisdn, "mobileNumber")
			UiBindingHelper.setEndIconForValue(nationalityLayout, nationality, "dropDownList")
		}
		if ((dirty and 0x30040L) != 0L) {
			dobInput.setEnabled(dobEnabled)
		}
		if ((0x31000L and dirty) != 0L) {
			TextViewBindingAdapter.setText(dobInput, dobText)
		}
		if ((dirty and 0x30080L) != 0L) {
			TextViewBindingAdapter.setText(fatherNameInput, fatherNameText)
		}
		if ((dirty and 0x30400L) != 0L) {
			TextViewBindingAdapter.setText(grandfatherNameInput, grandfatherNameText)
		}
		if ((0x32000L and dirty) != 0L) {
			TextViewBindingAdapter.setText(mobileNumberInput, mobileNumberText)
		}
		if ((dirty and 0x30020L) != 0L) {
			TextViewBindingAdapter.setText(nameInput, senderNameText)
		}
		if ((0x30800L and dirty) != 0L) {
			TextViewBindingAdapter.setText(nationalityInput, nationalityText)
		}
		// Both flags are set together, so a disabled place of birth cannot take focus by keyboard
		// or by touch.
		if ((dirty and 0x30010L) != 0L) {
			placeOfBirthInput.setFocusable(placeOfBirthEditable)
			placeOfBirthInput.setFocusableInTouchMode(placeOfBirthEditable)
		}
		if ((dirty and 0x30200L) != 0L) {
			TextViewBindingAdapter.setText(placeOfBirthInput, placeOfBirthText)
		}
		// The place-of-birth click is wired separately from its focusability. Field 1 decides
		// whether taps reach onItemClick case 4, and field 4 decides whether the text can be
		// edited.
		if ((dirty and 0x30002L) != 0L) {
			ClickBindingAdapter.setOnClick(placeOfBirthInput, placeOfBirthClickListener, placeOfBirthClickable)
		}
		if ((0x34000L and dirty) != 0L) {
			TextViewBindingAdapter.setText(selectionInput, selectedItemText)
		}
		if ((dirty and 0x30008L) != 0L) {
			TextViewBindingAdapter.setText(qidInput, idNumberText)
		}
		if ((dirty and 0x30004L) != 0L) {
			TextViewBindingAdapter.setText(referenceNumberInput, referenceNumberText)
		}
	}

	/**
	 * Local field 6 is dobEnabled. Its bit 0x40 only toggles the date input's enabled state.
	 */
	fun onChangeDobEnabled(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags = this.dirtyFlags or 0x40L
				return true
			}
		}
		return false
	}

	/**
	 * Local field 1 is placeOfBirthSelectable. Its bit 2 resets the place-of-birth click listener
	 * and its clickability.
	 */
	fun onChangePlaceOfBirthSelectable(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags = this.dirtyFlags or 2L
				return true
			}
		}
		return false
	}

	/**
	 * Local field 4 is placeOfBirthEditable. Its bit 0x10 updates both focus flags of the
	 * place-of-birth input.
	 */
	fun onChangePlaceOfBirthEditable(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags = this.dirtyFlags or 0x10L
				return true
			}
		}
		return false
	}

	/**
	 * Local field 9 is placeOfBirth. Its bit 0x200 rewrites the place-of-birth input text through
	 * mask 0x30200.
	 */
	fun onChangePlaceOfBirth(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags = this.dirtyFlags or 0x200L
				return true
			}
		}
		return false
	}

	/**
	 * Local field 13 is mobileNumber. Its bit 0x2000 rewrites the mobile number input text through
	 * mask 0x32000.
	 */
	fun onChangeMobileNumber(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags = this.dirtyFlags or 0x2000L
				return true
			}
		}
		return false
	}

	/**
	 * Local field 5 is senderName. Its bit 0x20 fills the name input, through mask 0x30020.
	 */
	fun onChangeSenderName(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags = this.dirtyFlags or 0x20L
				return true
			}
		}
		return false
	}

	/**
	 * Maps view ids to the array slots from 18 to 37 that mapBindings fills. These slots are only
	 * type-checked in the first init block and are never bound.
	 */
	companion object {
		@JvmField
		val sViewsWithIds: SparseIntArray
		init {
			val sparseIntArray = SparseIntArray()
			sViewsWithIds = sparseIntArray
			sparseIntArray.put(R.id.tv_your_info_header, 18)
			sViewsWithIds.put(R.id.divider_header, 19)
			sViewsWithIds.put(R.id.til_reference_number, 20)
			sViewsWithIds.put(R.id.divider_ten, 21)
			sViewsWithIds.put(R.id.divider_eleven, 22)
			sViewsWithIds.put(R.id.til_name, 23)
			sViewsWithIds.put(R.id.divider_one, 24)
			sViewsWithIds.put(R.id.til_qid, 25)
			sViewsWithIds.put(R.id.divider_two, 26)
			sViewsWithIds.put(R.id.divider_three, 27)
			sViewsWithIds.put(R.id.divider_four, 28)
			sViewsWithIds.put(R.id.divider_five, 29)
			sViewsWithIds.put(R.id.til_place_of_birth, 30)
			sViewsWithIds.put(R.id.divider_six, 31)
			sViewsWithIds.put(R.id.divider_seven, 32)
			sViewsWithIds.put(R.id.til_father_name, 33)
			sViewsWithIds.put(R.id.divider_eight, 34)
			sViewsWithIds.put(R.id.til_grandfather_name, 35)
			sViewsWithIds.put(R.id.divider_nine, 36)
			sViewsWithIds.put(R.id.btn_progress, 37)
		}
	}
}
