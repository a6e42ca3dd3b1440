/*
 * Binds country-code rows for CountryCodeActivity and reports a tapped country through the
 * ResultCallback it is given. setItems replaces the adapter's private copy of the rows and redraws
 * all of them. bindItem fills a country row (name, code and a round flag image) or a single-text
 * row, depending on which binding it receives.
 */
package com.privetec.android.speakerswire.ui.login

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.GlideUtil
import com.privetec.android.speakerswire.databinding.CountryItemBase
import com.privetec.android.speakerswire.databinding.SingleTextBase
import com.privetec.android.speakerswire.models.CountryCodeElement
import com.privetec.android.speakerswire.ui.base.BindingAdapter
import com.privetec.android.speakerswire.ui.listeners.ResultCallback
import com.privetec.android.speakerswire.util.setOnClick

class CountryCodeAdapter(
    context: Context,
    private val mListener: ResultCallback
) : BindingAdapter(context) {

    companion object

    /**
     * This is the adapter's own copy of the rows, so clearing it here never empties the list a
     * caller passed in.
     */
    private val items = mutableListOf<CountryCodeElement>()

    fun setItems(data: MutableList<CountryCodeElement>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    // 0: initial header row, 1: country row
    override fun getItemViewType(position: Int): Int {
        // A null id and an id of -1 both count as header rows.
        return if (items[position].countryId == null || items[position].countryId == -1) 0 else 1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun bindItem(viewDataBinding: ViewDataBinding, position: Int) {
        if (viewDataBinding is CountryItemBase) {
            val convertView = viewDataBinding.root
            convertView.tag = position
            val element = items[position]
            viewDataBinding.txtCountryName.text = element.name
            viewDataBinding.txtCountryCode.text = element.code
            val flagImage = viewDataBinding.txtCountryFlag
            // The flag image is cached on disk but not in memory.
            GlideUtil.with(flagImage.context).load(items[position].image).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true).into(flagImage)

            // The click sends the element bound at this position, with the tag that
            // CountryCodeActivity.onResult checks for.
            convertView.setOnClick {
                mListener.onResult(element, "RV_COUNTRY_SELECT")
            }
        } else if (viewDataBinding is SingleTextBase) {
            // String.format turns a null name into the text "null".
            viewDataBinding.text.text = String.format("%s", items[position].name)
        }
    }

    override fun getLayoutRes(position: Int): Int {
        // The layout is chosen by position, not by row type: position 0 always gets the initial
        // layout and every other position gets the item layout.
        return if (position == 0) {
            R.layout.country_codes_initial_layout
        } else {
            R.layout.countrycode_item_view
        }
    }
}
