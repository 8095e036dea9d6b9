/*
 * Lists the cities passed in the fragment's arguments as plain text rows: the layout is inflated
 * first, then, once the view exists, the parcelable city list is read and shown in a simple list.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import qa.ooredoo.omm.R

/** The fare comparison the select-recipient screen opens with a cities reply: lists the cities (argument "cityList"). */
class FareComparisonFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_fare_comparison, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no "cityList" entry, the list falls back to empty, so the screen
        // shows no rows instead of failing.
        val cities = arguments?.let { BundleCompat.getParcelableArrayList(it, "cityList", Parcelable::class.java) } ?: arrayListOf()
        // Each row shows the city's toString, so the text depends on how that Parcelable type
        // formats itself.
        view.findViewById<ListView>(R.id.fare_comparison_list).adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, cities.map { it.toString() })
    }
}
