/*
 * Wraps the web-page layout's WebView, passed in by the caller, with a single dirty bit that
 * invalidateAll() sets to 0x1 and executeBindings() clears without touching the WebView.
 * setVariable() accepts any id without storing it, and onFieldChange() never asks for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import qa.ooredoo.omm.R;

/**
 * Views: wv_up_webpage_content
 */
public final class WebPageBinding2 extends WebViewBinding3 {

    public static final SparseIntArray viewIdMap_3 = new SparseIntArray();
    static {
        // Slot 1 is the WebView; the constructor takes it as an argument instead.
        viewIdMap_3.put(R.id.wv_up_webpage_content, 1);
    }

    public long _dirtyFlags_3;

    /**
     * Does not call invalidateAll(), so _dirtyFlags_3 stays 0 and no pass is pending until invalidateAll() sets 0x1.
     */
    public WebPageBinding2(Object bindingComponent, View root, WebView webView) {
        super(bindingComponent, root, webView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) { _dirtyFlags_3 = 0x1; }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (_dirtyFlags_3 != 0) return true; }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int localFieldId, int bindingIndex) { return false; }

    @Override
    public final void executeBindings() {
        synchronized (this) { _dirtyFlags_3 = 0; }
    }
}
