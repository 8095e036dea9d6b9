/*
 * View holder that keeps an ImageTextBinding and hands its root view to FxRateViewHolder.
 */
package qa.ooredoo.omm.ui.fxrate

import app.databinding.ImageTextBinding

class FxRateItemViewHolder(val binding: ImageTextBinding) : FxRateViewHolder(binding.root)
