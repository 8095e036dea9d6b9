/*
 * Touch listener that stores a "play" UserInputResult for one fragment of the current page in the
 * shared task's results map, then returns false so the touch still reaches the view's own
 * handling.
 */
package app.conversation.ui;

import android.view.MotionEvent;
import android.view.View;

import com.swrve.sdk.conversations.engine.model.UserInputResult;

import app.webview.WebPage;

public final class ConversationTouchListener implements View.OnTouchListener {
    public final AmlEHSenderObserver task;
    public final String tag;

    public ConversationTouchListener(AmlEHSenderObserver task, String tag, WebPage webPage) {
        this.task = task;
        this.tag = tag;
    }

    // Records a "play" input for this fragment of the current page
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        String pageTag = this.task.pageView.getTag();
        String fragmentTag = this.tag;
        // Keys join page and fragment tags with a dash, so page tag "p1" and fragment tag "intro"
        // give "p1-intro".
        String key = pageTag + "-" + fragmentTag;
        UserInputResult userInputResult = new UserInputResult();
        userInputResult.type = "play";
        userInputResult.conversationId = this.task.conversation.getConversationId();
        userInputResult.fragmentTag = fragmentTag;
        userInputResult.pageTag = pageTag;
        userInputResult.result = "";
        this.task.results.put(key, userInputResult);
        return false;
    }
}
