/*
 * Forwards a view click to one of three static methods, chosen by a type number fixed at
 * construction, and passes each the activity and the clicked view.
 */
package app.nfc.listeners;

import android.view.View;

import io.talbevo.sdk.reader.sau.id.view.NFCActivity;
import io.talbevo.sdk.reader.sau.id.view.NFCActivity$a;

public final class NfcViewClickListener implements View.OnClickListener {
	public final int type;
	public final NFCActivity activity;

	public NfcViewClickListener(int i, NFCActivity activity) {
		this.type = i;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Types 0 and 1 pick their own NFCActivity method, and every other value goes to
		// NFCActivity$a.
		switch (type) {
			case 0:
				NFCActivity.a(activity, view);
				break;
			case 1:
				NFCActivity.b(activity, view);
				break;
			default:
				NFCActivity$a.a(activity, view);
				break;
		}
	}
}
