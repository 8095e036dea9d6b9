package qa.ooredoo.omm.ui.giftvouchers.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import constants.AppConstants
import qa.ooredoo.omm.R

/**
 * The details sheet of the voucher the home sheet's grid opened: its name, description and price.
 * It gets no arguments; the voucher is the one the grid stored (AppConstants.selectedProductForGift).
 */
class GiftVouchersDetAildFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gift_vouchers_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val product = AppConstants.selectedProductForGift
        view.findViewById<TextView>(R.id.tv_product_name).text = product?.productName
        view.findViewById<TextView>(R.id.tv_product_description).text = product?.productDescription
        view.findViewById<TextView>(R.id.tv_product_price).text = product?.productSalesPrice
    }
}
