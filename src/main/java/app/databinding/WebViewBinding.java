/*
 * Gives a web page screen direct fields for its toolbar and WebView; the constructor stores both
 * as given and sets up nothing on the WebView.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final WebView webView;


    public WebViewBinding(Object bindingComponent, View root, Toolbar toolbar, WebView webView) {
        super(root, 0, bindingComponent);

        this.toolbar = toolbar;
        this.webView = webView;

    }
}
