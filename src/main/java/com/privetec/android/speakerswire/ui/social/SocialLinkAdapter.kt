/*
 * Binds SocialLinkModel rows, each showing a provider icon, a connect or connected label, and a
 * verified marker. setLinks replaces the list and refreshes every row. bindItem picks the text and
 * icon from authenticationProviderType and the state from isVerified. PHONE rows show the stored
 * number when verified and meaningful, and an add-number prompt otherwise.
 */
package com.privetec.android.speakerswire.ui.social

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.databinding.ViewDataBinding
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.SocialLinkBinding2
import com.privetec.android.speakerswire.ui.base.BindingAdapter
import com.privetec.android.speakerswire.ui.profile.SocialLinkModel
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.ColorHelper
import com.privetec.android.speakerswire.util.Utility

class SocialLinkAdapter(mContext: Context): BindingAdapter(mContext) {
    private val links = ArrayList<SocialLinkModel>()
    override fun bindItem(viewDataBinding: ViewDataBinding, position: Int) {
        // Bindings of any other type are left untouched.
        when(viewDataBinding){
            is SocialLinkBinding2 -> {
                // If anything in binding throws, for instance an out-of-range position, the
                // exception is caught and the row keeps whatever was set before it.
                try {
                    val link = links[position]
                    // A null or unrecognised provider type sets no label or icon, so a recycled
                    // row keeps the ones it had before.
                    link.authenticationProviderType?.let {
                        when(it) {
                            "TWITTER" -> {
                                if(link.isVerified)viewDataBinding.socialLinkTypeTv.text = context.getString(R.string.connected_twitter)
                                else viewDataBinding.socialLinkTypeTv.text = context.getString(R.string.connect_twitter)
                                viewDataBinding.socialLinkIv.setImageResource(R.drawable.ic_twitter)
                            }
                            "FACEBOOK" -> {
                                if(link.isVerified)viewDataBinding.socialLinkTypeTv.text = context.getString(R.string.connected_facebook)
                                else viewDataBinding.socialLinkTypeTv.text = context.getString(R.string.connect_facebook)
                                viewDataBinding.socialLinkIv.setImageResource(R.drawable.ic_facebook)
                            }
                            "GOOGLE" -> {
                                if(link.isVerified)viewDataBinding.socialLinkTypeTv.text = context.getString(R.string.connected_google)
                                else viewDataBinding.socialLinkTypeTv.text = context.getString(R.string.connect_google)
                                viewDataBinding.socialLinkIv.setImageResource(R.drawable.ic_google)
                            }
                            "PHONE" -> {
                                // A verified phone shows the saved number, falling back to the
                                // add-number prompt when Utility.isMeaningfulString rejects it.
                                if(link.isVerified){
                                    val phone = AppPreferences.getString("")
                                    viewDataBinding.socialLinkTypeTv.text = if(!Utility.isMeaningfulString(phone)) context.getString(R.string.add_mobile_number) else phone
                                }
                                else viewDataBinding.socialLinkTypeTv.text = context.getString(R.string.add_mobile_number)
                                viewDataBinding.socialLinkIv.setImageResource(R.drawable.ic_phone)
                            }
                        }
                    }
                    // This applies to every provider. Verified rows show the verified text with a
                    // check icon; unverified rows clear the text and show a chevron.
                    if(link.isVerified){
                        viewDataBinding.verifiedTv.text = context.getString(R.string.verified)
                        viewDataBinding.verifiedTv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_done,0)
                    }else{
                        viewDataBinding.verifiedTv.text = ""
                        viewDataBinding.verifiedTv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_chevron_right,0)
                    }
                    // Tints the end drawable just set, and any others present, with colorIcon.
                    // Empty slots are null and are skipped by the safe call.
                    for (drawable in viewDataBinding.verifiedTv.compoundDrawables) {
                        drawable?.colorFilter = PorterDuffColorFilter(ColorHelper.getColor(context,R.color.colorIcon), PorterDuff.Mode.SRC_IN)
                    }
                }catch (e: Exception){ }
            }
        }

    }

    override fun getLayoutRes(viewType: Int): Int = R.layout.social_link_row_item

    override fun getItemCount(): Int = links.size

    /**
     * The data is copied so the adapter owns its list, and notifyDataSetChanged redraws all rows.
     */
    fun setLinks(data: ArrayList<SocialLinkModel>){
        links.clear()
        links.addAll(data)
        notifyDataSetChanged()
    }
}
