package views

import androidx.recyclerview.widget.RecyclerView

/** A list adapter, under the name the gift-voucher country sheet holds its adapter by. */
typealias BaseFragment2 = RecyclerView.Adapter<*>
