/*
 * Binds one ImageView to a url variable and loads that url with Glide, center-cropped and with a
 * placeholder drawable. setVariable stores the url, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2 for the first pass. executeBindings takes and clears the bits under
 * the lock and loads the image when either bit is set.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop as ImageTransformation
import qa.ooredoo.omm.R

class LogoImageBinding private constructor(root: View, image: Array<Any?>) :
    ViewDataBinding(root, 0, null) {
    var url: String? = null
    val imageView: ImageView = image[1] as ImageView
    var dirtyFlags: Long = -1L

    /**
     * Two slots and no id table: the root layout and the image view.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(root, 2, null, null))

    init {
        this.imageView.tag = null
        (image[0] as ConstraintLayout).tag = null
        setRootTag(root)

        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No observable source is registered here, so no field change is ever reported.
     */
    override fun onFieldChange(variableObject: Any?, boundVariableIndex: Int, sdkInt: Int): Boolean {
        return false
    }

    /**
     * Variable id 2 is the url; any other id returns false.
     */
    override fun setVariable(sdkInt: Int, value: Any?): Boolean {
        when (sdkInt) {
            2 -> {
                this.url = value as String?
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x1L }
                notifyPropertyChanged(2)
                requestRebind()
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val url: String? = this.url
        // Mask 0x3 covers both a new url and the full pass, so the first bind also loads, passing
        // a null url to load if none was set yet.
        if ((dirtyFlags and 0x3L) != 0L) {
            val imageView: ImageView = this.imageView
            // The request is made only when UiBindingHelper.isContextAlive accepts the view's context. Otherwise the
            // view keeps its current image.
            if (BaseBottomSheetFragment.isContextAlive(imageView.context)) {
                Glide.with(imageView.context).load(url)
                    .apply(ImageRequestOptions().transform(ImageTransformation()))
                    .placeholder(R.drawable.combined_shape)
                    .into(imageView)
            }
        }
    }
}
