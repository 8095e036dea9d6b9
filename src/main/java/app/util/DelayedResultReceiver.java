package app.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import kotlin.jvm.functions.Function0;

public final class DelayedResultReceiver extends ResultReceiver {
    public final Handler handler;
    public final Function0 action;

    public DelayedResultReceiver(Handler handler, Function0 noArgFunction) {
        super(handler);
        this.handler = handler;
        this.action = noArgFunction;
    }

    @Override // android.os.ResultReceiver
    public final void onReceiveResult(int i, Bundle bundle) {
        // Only result codes 1 and 3 act, and the bundle is never read. The action runs on the same
        // handler 300 ms later (kind 11 of ActionRunnable: the action runs).
        if (i == 1 || i == 3) {
            this.handler.postDelayed(this.action::invoke, 300L);
        }
    }
}
