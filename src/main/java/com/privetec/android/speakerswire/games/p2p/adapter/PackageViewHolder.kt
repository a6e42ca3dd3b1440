/*
 * Fills one marketplace package row and picks one of two layouts. On the TRIVIA_CASHOUT_ACTIVITY
 * screen, a CASH package whose cost exceeds cashThreshold gets the output text views and the
 * disabled image, with no click handler set. Every other package gets the input text views, the
 * normal image and a click that reports the package to the listener. Both layouts show the
 * formatted cost beside the first item's value and type.
 */
package com.privetec.android.speakerswire.games.p2p.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.PackageItemBinding
import com.privetec.android.speakerswire.games.liveGameDashboard.countdown.formatAmount
import com.privetec.android.speakerswire.games.p2p.PackageClickListener
import com.privetec.android.speakerswire.games.p2p.model2.MarketplacePackageUIModel
import com.privetec.android.speakerswire.util.loadImage
import com.privetec.android.speakerswire.util.toDoubleOrZero

class PackageViewHolder(private val binding: PackageItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        pkg: MarketplacePackageUIModel?, listener: PackageClickListener?,
        screenType: String?, cashThreshold: Double?
    ) {
        pkg?.let {
            // first() throws if the package has no items.
            val gameAsset = it.items.first()
            // Cash packages above the available amount are shown disabled on the cashout screen
            if (screenType == "TRIVIA_CASHOUT_ACTIVITY" && cashThreshold != null && it.costUnit.unitValue > cashThreshold && it.costUnit.unitType == "CASH") {
                binding.inputText.visibility = View.GONE
                binding.disabledInputText.visibility = View.GONE
                binding.outputText.visibility = View.VISIBLE
                binding.disabledOutputText.visibility = View.VISIBLE
                binding.outputText.text =
                    it.costUnit.unitValue.formatAmount(it.costUnit.unitType, it.costUnit.unitCurrency)
                binding.disabledOutputText.text =
                    "${gameAsset.unitValue.toDoubleOrZero()} ${gameAsset.unitType}"
                binding.imageView.loadImage(it.disabledPackageImageUrl)
            } else {
                // Visibility is set both ways on each bind because a recycled holder may still
                // show views from the other branch.
                binding.inputText.visibility = View.VISIBLE
                binding.disabledInputText.visibility = View.VISIBLE
                binding.outputText.visibility = View.GONE
                binding.disabledOutputText.visibility = View.GONE
                binding.inputText.text =
                    it.costUnit.unitValue.formatAmount(it.costUnit.unitType, it.costUnit.unitCurrency)
                binding.disabledInputText.text =
                    "${gameAsset.unitValue.toDoubleOrZero()} ${gameAsset.unitType}"
                binding.inputText.setOnClickListener {
                    listener?.onPackageClick(pkg)
                }
                binding.imageView.loadImage(it.packageImageUrl)
            }
        }
    }
}
