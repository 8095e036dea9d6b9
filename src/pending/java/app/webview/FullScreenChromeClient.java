/*
 * Shows a web page's full-screen custom view inside the binding's video frame and takes it down
 * again. Showing stores the view and its callback, registers this client with the frame, makes the
 * frame visible and adds the view. Hiding undoes those steps only while a view is held, then tells
 * the callback.
 */
package app.webview;

import android.view.View;
import android.webkit.WebChromeClient;

import com.swrve.sdk.conversations.ui.ConversationFullScreenVideoFrame;

public final class FullScreenChromeClient extends WebChromeClient {
    public View customView;

    public CustomViewCallback customViewCallback;

    public final BaseBinding binding;

    public FullScreenChromeClient(BaseBinding baseBinding) {
        this.binding = baseBinding;
    }

    @Override
    public final void onHideCustomView() {
        if (this.customView != null) {
            View view = this.customView;
            // The field is cleared first, so a second hide call skips the teardown.
            this.customView = null;
            BaseBinding baseBinding = this.binding;
            ConversationFullScreenVideoFrame conversationFullScreenVideoFrame = baseBinding.videoFrame;
            // The frame's link is cleared only if it still points to this client.
            if (conversationFullScreenVideoFrame.a == this) {
                conversationFullScreenVideoFrame.a = null;
            }
            conversationFullScreenVideoFrame.removeView(view);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
            // 8 is View.GONE, so the hidden frame takes no layout space.
            baseBinding.videoFrame.setVisibility(8);
        }
        super.onHideCustomView();
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
        this.customViewCallback = customViewCallback;
        this.customView = view;
        BaseBinding baseBinding = this.binding;
        baseBinding.videoFrame.setWebCromeClient(this);
        baseBinding.videoFrame.setVisibility(0);
        // Index -1 appends the view after any existing children.
        baseBinding.videoFrame.addView(view, -1);
    }
}
