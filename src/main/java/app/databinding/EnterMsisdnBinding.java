/*
 * Binds a layout with a text input, two clickable views and text views to a PaySalaryViewModel.
 * setViewModel and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits, observes the view model's loading LiveData in slot 0, and writes
 * its MSISDN and country code into the input and the title. Later changes to that LiveData reach
 * onFieldChange, which marks bit 0x1 so the next pass reads them again. Both click callbacks come
 * back through onItemClick to the view model's onNextClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.UiBindingHelper;
import com.google.android.material.datepicker.ClickCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.contract.ItemClickCallback;
import app.model2.PaySalaryData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel;

/**
 * Bits in dirtyFlags: 0x1 is the loading data, 0x2 is a new view model and 0x4 is the full bind
 * requested by invalidateAll(). Both texts use mask 0x7.
 */
public final class EnterMsisdnBinding extends PaySalaryBinding3 implements ItemClickCallback {
	/**
	 * Maps layout view ids to their index in the array that mapBindings fills; indices 5 to 12 are
	 * found by id, while indices 0 to 4 are not listed here.
	 */
	public static final SparseIntArray viewIds;
	public final ClickCallback callbackNext;
	public final ClickCallback callbackProgress;
	/**
	 * Pending work as a bit set, read and written under the instance lock; 0 means nothing is left
	 * to bind.
	 */
	public long dirtyFlags;
	public EnterMsisdnBinding(View view) {
		// the layout's views are mapped once and handed to the other constructor
		this(view, mapBindings(view, 13, null, viewIds));
	}
	/**
	 * Each array entry is cast to the type PaySalaryBinding3 expects at that position, and a cast
	 * throws ClassCastException if the inflated layout has a different view type at that index.
	 */
	private EnterMsisdnBinding(View view, Object[] views) {
		super(null, view,
				((FloatingActionButton) views[11]),
				((FloatingActionButton) views[3]),
				((TextInputEditText) views[2]),
				((TextInputLayout) views[8]),
				((TextView) views[1]),
				((TextView) views[10]),
				((TextView) views[4]));
		// Every bit stays set until invalidateAll() narrows it to 0x4.
		dirtyFlags = -1;
		fabNext.setTag(null);
		inputField.setTag(null);
		((ConstraintLayout) views[0]).setTag(null);
		titleText.setTag(null);
		helperText.setTag(null);
		setRootTag(view);
		// The second argument comes back as _internal_callback_id in onItemClick: 1 for the
		// callback later set on fabNext, 2 for the one set on helperText.
		callbackNext = new ClickCallback(this, 1, 1);
		callbackProgress = new ClickCallback(this, 2, 1);
		// Must run after both callbacks exist, because the full bind it schedules attaches them to
		// views.
		invalidateAll();
	}
	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.tv_enter_msisdn_title, 5);
		viewIds.put(R.id.tv_enter_msisdn_desc, 6);
		viewIds.put(R.id.iv_enter_msisdn_country_flag, 7);
		viewIds.put(R.id.et_enter_msisdn_layout, 8);
		viewIds.put(R.id.divder_view, 9);
		viewIds.put(R.id.tv_msisdn_error, 10);
		viewIds.put(R.id.btn_next, 11);
		viewIds.put(R.id.btn_progress, 12);
	}
	@Override
	public final void onItemClick(View v, int _internal_callback_id) {
		// Both ids lead to onNextClicked, a null view model makes the click do nothing, and any
		// other id is ignored.
		switch (_internal_callback_id) {
			case 1: {
				PaySalaryViewModel localVariable = viewModel;
				boolean bool = localVariable != null;
				if (bool) {
					localVariable.onNextClicked();
				}
			}
			break;
			case 2: {
				PaySalaryViewModel localVariable = viewModel;
				boolean bool = localVariable != null;
				if (bool) {
					localVariable.onNextClicked();
				}
			}
			break;
		}
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags == 0) return false;
		}
		return true;
	}
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns instead of ORing, so the constructor's -1 becomes 0x4 and only the full-bind
			// bit stays pending.
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}
	@Override
	public final boolean onFieldChange(Object object, int n, int v) {
		// n is the registration slot and v the field id; only slot 0 with field id 0 marks bit 0x1
		// and returns true, and every other change is reported as not handled.
		boolean bool = n != 0;
		if (bool)
			return false;
		LiveData localVariable = (LiveData) object;
		bool = v == 0;
		if (!bool)
			return false;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		return true;
	}
	@Override
	public final boolean setVariable(int n, @Nullable Object object) {
		// Id 10 is the view-model variable, and the cast throws ClassCastException for any object
		// that is not a PaySalaryViewModel; other ids return false.
		if (n == 10) {
			setViewModel((PaySalaryViewModel) object);
			return true;
		}
		return false;
	}
	@Override
	public final void setViewModel(@Nullable PaySalaryViewModel object) {
		viewModel = object;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		// Announces property 10 as changed before the rebind that bit 0x2 asks for.
		notifyPropertyChanged(10);

		requestRebind();
	}
	@Override
	public final void executeBindings() {

		long l;
		String msisdn = null;
		String countryCode = null;
		synchronized (this) {
			// Reading and zeroing the flags in one locked step means a bit set while binding runs
			// is kept for the next pass and not lost.
			l = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		PaySalaryViewModel localVariable = viewModel;
		// 0x7 covers the loading data, a new view model and the full bind, so any of the three
		// refreshes the texts. For example, setViewModel leaves the flags at 0x2, and 0x2 & 0x7 =
		// 2 updates the texts, while 0x2 & 0x4 = 0 skips attaching the listeners again.
		boolean bool = (l & 0x7L) != 0;
		if (bool) {
			LiveData localVariable2;
			bool = localVariable != null;
			if (bool) {
				localVariable2 = localVariable.getLoadingLiveData();
			} else {
				localVariable2 = null;
			}
			// Registering slot 0 even with null drops observation of an earlier view model's
			// LiveData, so that model no longer reaches onFieldChange.
			updateLiveDataRegistration(0, localVariable2);
			bool = localVariable2 != null;
			// A null view model, LiveData or value leaves both strings null, and both views are
			// then given null text.
			PaySalaryData res = bool ? (PaySalaryData) localVariable2.getValue() : null;
			bool = res != null;
			if (bool) {
				msisdn = res.getDwMsisdn();
				countryCode=res.getCountryCode();
			}
		}
		bool = (l & 0x4L) != 0;
		if (bool) {
			// Listeners are attached only on a full bind, that is after invalidateAll.
			UiBindingHelper.setDebouncedClickListener(fabNext, callbackNext);
			UiBindingHelper.setDebouncedClickListener(helperText, callbackProgress);
		}
		if ((l & 0x7L) != 0) {
			TextViewBindingAdapter.setText(inputField, msisdn);
			TextViewBindingAdapter.setText(titleText, countryCode);
		}
	}
}
