/*
 * Binds a GiftVouchersViewModel to a product screen. The title goes to a text view, a logo URL is
 * loaded into an image with Glide, and a show-empty flag switches between the tab layout and pager
 * on one side and an empty-state text on the other. Three LiveData values, the view model and a
 * full invalidation each own a bit of mDirtyFlags. onFieldChange, setViewModel and invalidateAll
 * set bits and ask for a rebind, and executeBindings clears them, registers observers for slots 0
 * to 2 and updates only the views whose inputs changed.
 */
package app.databinding


import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import androidx.databinding.adapters.TextViewBindingAdapter
import app.util.tuple.ObjectPair
import com.bumptech.glide.UiBindingHelper
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy as CachePolicy
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel

class GiftVoucherProductBinding(bindingComponent: Any?, root: View, productLogo: ShapeableImageView, tabLayout: TabLayout, description: TextView, emptyText: TextView, giftVoucherPager: ViewPager2) :
    GiftVouchersBinding(bindingComponent, root, productLogo, tabLayout, description, emptyText, giftVoucherPager) {
    /**
     * Bits are 0x1 productTitle, 0x2 showEmptyView, 0x4 productLogoUrl, 0x8 the view model and
     * 0x10 a full invalidation. Because it starts at 0, nothing is pending until one of the
     * setters or a field change sets a bit.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    // The views under the names this binding reads them by, as GiftVouchersBinding holds them.
    val productLogo: ShapeableImageView get() = imageView
    val description: TextView get() = titleView
    val emptyText: TextView get() = subtitleView
    val giftVoucherPager: ViewPager2 get() = viewPager

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Slot 0 is the title, slot 1 the empty flag and slot 2, handled inline, the logo URL. Only
     * fieldId 0 sets a bit and returns true.
     */
    override fun onFieldChange(observable: Any?, localFieldId: Int, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelProductTitle(fieldId)
            1 -> return onChangeViewModelShowEmptyView(fieldId)
            2 -> {
                when (fieldId) {
                    0 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x4L
                        }
                        return true
                    }
                }
                return false
            }
        }
        return false
    }

    /**
     * Only id 10 is handled, and its value must be a GiftVouchersViewModel or null, or the cast
     * throws.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var varSet = true
        when (variableId) {
            10 -> setViewModel(variable as GiftVouchersViewModel?)
            else -> varSet = false
        }
        return varSet
    }

    /**
     * Bit 0x8 lies within every mask in executeBindings, so switching the view model reloads the
     * title, the visibilities and the logo.
     */
    override fun setViewModel(viewModel: GiftVouchersViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    fun onChangeViewModelProductTitle(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    fun onChangeViewModelShowEmptyView(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0x0L
        }
        val viewModel = this.viewModel
        var logoUrl: String? = null
        var productTitle: String?
        var emptyVisibility: Int
        var contentVisibility: Int
        if ((0x1fL and dirtyFlags) != 0L) {
            // 0x19 covers a title change, a new view model or a full refresh. Otherwise the title
            // stays null and is not applied below, since the text block uses the same mask.
            if ((dirtyFlags and 0x19L) != 0L) {
                val titleLiveData = viewModel?.productTitle
                updateLiveDataRegistration(0, titleLiveData)
                productTitle = titleLiveData?.getValue() as String?
            } else {
                productTitle = null
            }
            // Example: showEmpty true gives the tab layout and pager GONE and the empty text
            // VISIBLE. False, or a null LiveData value read as false, gives the reverse.
            val emptyFlags = dirtyFlags and 0x1aL
            if (emptyFlags != 0L) {
                val showEmptyLiveData = viewModel?.showEmptyView
                updateLiveDataRegistration(1, showEmptyLiveData)
                val showEmpty = ViewDataBinding.safeUnbox(showEmptyLiveData?.getValue() as Boolean?)
                if (emptyFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (showEmpty) 320L else 160L)
                }
                emptyVisibility = View.GONE
                contentVisibility = if (showEmpty) View.GONE else View.VISIBLE
                if (showEmpty) {
                    emptyVisibility = View.VISIBLE
                }
            } else {
                // These defaults are never applied, because the visibility block below uses the
                // same 0x1a mask.
                emptyVisibility = View.VISIBLE
                contentVisibility = View.VISIBLE
            }
            // logoUrl stays null unless this block runs and the LiveData exists and holds a value.
            if ((dirtyFlags and 0x1cL) != 0L) {
                val logoUrlLiveData = viewModel?.productLogoUrl
                updateLiveDataRegistration(2, logoUrlLiveData)
                if (logoUrlLiveData != null) {
                    logoUrl = logoUrlLiveData.getValue() as String?
                }
            }
        } else {
            contentVisibility = View.VISIBLE
            emptyVisibility = View.VISIBLE
            productTitle = null
        }
        if ((0x1cL and dirtyFlags) != 0L) {
            val imageView = this.productLogo
            // A null or empty URL skips loading, so the image keeps what it showed before.
            // Example: a/{SIZE}/b.{FILETYPE} becomes a/2x/b.png; the replacements run in array
            // order, and each replaces every occurrence.
            if (logoUrl != null && logoUrl.length != 0) {
                // Fill in the size and file type placeholders of the logo URL
                val replacements = arrayOf(ObjectPair("{SIZE}", "2x"), ObjectPair("{FILETYPE}", "png"))
                var url: String = logoUrl
                for (pair in replacements) {
                    url = url.replace(pair.first as String, pair.second as String)
                }
                // Glide shows place_holder_gift_vouchers until the image arrives, and its
                // AUTOMATIC strategy chooses what to keep in the disk cache.
                Glide.with(imageView.getContext())
                    .load(url)
                    .placeholder(UiBindingHelper.getDrawableCompat(imageView.getContext(), R.drawable.place_holder_gift_vouchers))
                    .diskCacheStrategy(CachePolicy.AUTOMATIC)
                    .into(imageView)
            }
        }
        // The tab layout and pager share one visibility, so they always show or hide together and
        // opposite to the empty text.
        if ((dirtyFlags and 0x1aL) != 0L) {
            this.tabLayout.setVisibility(contentVisibility)
            emptyText.setVisibility(emptyVisibility)
            giftVoucherPager.setVisibility(contentVisibility)
        }
        // TextViewBindingAdapter.setText skips the update when the new text equals the text
        // already shown.
        if ((0x19L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(description, productTitle)
        }
    }

    companion object {
        /**
         * Pairs layout view ids with slot indexes 6 to 11, in the form ViewDataBinding.mapBindings
         * takes as its last argument. None of these views is bound here.
         */
        @JvmField
        val viewIdsMap: SparseIntArray = SparseIntArray()

        init {
            viewIdsMap.put(R.id.ll_product_header, 6)
            viewIdsMap.put(R.id.tv_product_sub_heading, 7)
            viewIdsMap.put(R.id.empty_view_1, 8)
            viewIdsMap.put(R.id.app_bar_layout, 9)
            viewIdsMap.put(R.id.collapsing_toolbar_layout, 10)
            viewIdsMap.put(R.id.cl_product_logo, 11)
        }
    }
}
