/*
 * Holds a single WebView for binding subclasses, passing the root to ViewDataBinding with a local
 * field count of zero.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

public abstract class WebViewBinding3 extends androidx.databinding.ViewDataBinding {

  // Fields
  public final WebView webView;

  public WebViewBinding3(Object _bindingComponent, View _root,
    WebView webView) {
    super(_root, 0, _bindingComponent);
    this.webView = webView;
  }

}
