/*
 * Binds the key agent map screen, a web view with an image button, through WebViewBinding2, with
 * no bound variables. The dirty flag starts at zero and the constructor does not set it;
 * invalidateAll sets 0x1 and requests a rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import qa.ooredoo.omm.R;

public final class KeyAgentMapBinding extends WebViewBinding2 {

  public static final SparseIntArray viewIdMap;

  // Field
  public long dirtyFlags = 0;

  static {
    // Slot indices 1 to 3 for rl_img_btn_cross, img_btn_back and img_key_agent_location.
    viewIdMap = new SparseIntArray();viewIdMap.put(R.id.rl_img_btn_cross,1);viewIdMap.put(R.id.img_btn_back,2);viewIdMap.put(R.id.img_key_agent_location,3);}

  public KeyAgentMapBinding(Object _bindingComponent, View view, ImageButton button, WebView webView) {
    super(_bindingComponent, view, button, webView);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
      requestRebind();
  }

  @Override
  public final boolean onFieldChange(Object value, int fieldId, int state) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Returns true for any variable id without storing anything.
      variableSet = true;
    
    return variableSet;
  }

}
