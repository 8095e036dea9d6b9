/*
 * Abstract binding for a screen with a back button and a WebView; it only holds the two views and
 * registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding2 extends ViewDataBinding {
  public final ImageButton backButton;

  public final WebView webView;

  public WebViewBinding2(Object _bindingComponent, View _root, ImageButton backButton,
      WebView webView) {
    super(_root, 0, _bindingComponent);
    this.backButton = backButton;
    this.webView = webView;
  }
}
