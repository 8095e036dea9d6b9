/*
 * Counts down a resend timer, writing the remaining seconds into timerText once a second; when
 * time runs out it hands the context and all three views to CommonUtils.setResendTimerState with
 * "timerStop" and 30000 ms, the only place the button and status view are used.
 */
package app.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.ImageButton;
import android.widget.TextView;

import strings.StringUtils;

public final class TimeoutCountdown extends CountDownTimer {
    public final ImageButton button;
    public final Context context;
    public final TextView statusView;
    public final TextView timerText;

    public TimeoutCountdown(long millisInFuture, Context context, TextView timerText, ImageButton button, TextView statusView) {
        // Ticks every 1000 ms across millisInFuture.
        super(millisInFuture, 1000L);
        this.context = context;
        this.timerText = timerText;
        this.button = button;
        this.statusView = statusView;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        CommonUtils commonUtils = CommonUtils.INSTANCE;
        Context context = this.context;
        TextView timerText = this.timerText;
        ImageButton imageButton = this.button;
        TextView statusView = this.statusView;
        CommonUtils.setResendTimerState(context, timerText, imageButton, statusView, "timerStop", 30000L);
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 9999 ms left gives 9 seconds; 75 seconds stays 75 and is
        // not split into minutes.
        long seconds = millisUntilFinished / 1000;
        String strFormatWithPrefix = StringUtils.formatWithPrefix("0:", seconds);
        // Below 10 the prefix "0:0" is used in place of "0:", so 9 seconds is formatted with the
        // extra zero.
        if (seconds < 10) {
            strFormatWithPrefix = StringUtils.formatWithPrefix("0:0", seconds);
        }
        this.timerText.setText(strFormatWithPrefix);
    }
}
