/*
 * One help page built from the help layout. Once the view exists, it fills the title and the image
 * from resource ids in its arguments.
 */
package io.talbevo.sdk.core.view.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import io.talbevo.sdk.R
import io.talbevo.sdk.core.view.BaseFragment

/** One help page: the title and the picture or animation passed as "title" and "anim". */
class HelpInfoAnimationFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.uq_core_fragment_help_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, and a missing key
        // reads as 0.
        val args = requireArguments()
        view.findViewById<TextView>(R.id.title).setText(args.getInt("title"))
        view.findViewById<ImageView>(R.id.imageView).setImageResource(args.getInt("anim"))
    }
}
