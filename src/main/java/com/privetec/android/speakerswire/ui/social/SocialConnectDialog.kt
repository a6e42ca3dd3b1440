/*
 * Shows a full-screen bottom sheet that asks the user to confirm one of four actions: connecting a
 * social account, disconnecting it, logging out, or deleting the account. It reports the choice to
 * a ConnectionListener. onCreate inflates the layout, then sets texts and colors from operation
 * first and from type second, so a LOGOUT or DELETE type overwrites what the operation branch set.
 * A tap on the button logs an analytics event for known providers, calls the matching listener
 * method with type and dismisses the sheet. Operation and type are compared as exact upper-case
 * strings.
 */
package com.privetec.android.speakerswire.ui.social

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.databinding.ConnectDialogBinding
import com.privetec.android.speakerswire.util.ColorHelper

/**
 * The constructor values stay fixed for the dialog's lifetime, and each listener callback receives
 * type back.
 */
class SocialConnectDialog(private val mContext: Context, private val type: String, private val operation: String, private val listener: ConnectionListener) : BottomSheetDialog(mContext, R.style.FullScreenDialog),
        View.OnClickListener {
    lateinit var binding: ConnectDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before any of the show*State methods
        // touch it.
        binding = DataBindingUtil.inflate(layoutInflater,R.layout.layout_social_connect,null,false)
        setContentView(binding.root)
        val anim =  AnimationUtils.loadAnimation(context,R.anim.slide_out_bottom)
        binding.contentList.animation = anim
        // An operation other than DISCONNECT or CONNECT leaves the layout's own texts in place
        // until a type check below sets them.
        if(operation == "DISCONNECT")
            showDisconnectState()
        else if(operation=="CONNECT")
            showConnectState()
        // These checks run after the operation branch. For example, operation CONNECT with type
        // DELETE ends with the delete texts, a hidden title and a red button.
        if(type == "LOGOUT")
            showLogoutState()
        if(type=="DELETE")
            showDeleteState()
        binding.closeIcon.setOnClickListener(this)
        binding.connectButton.setOnClickListener(this)
    }

    private fun showDisconnectState(){
        binding.pleaseCreateText.text = context.getString(R.string.are_you_sure)
        binding.headingSeparator.visibility = View.GONE
        binding.connectTitle.visibility = View.GONE
        // The provider name is lower-cased and then capitalized, so FACEBOOK reads Facebook. PHONE
        // uses a fixed string resource instead.
        binding.connectMessage.text = if(type != "PHONE")"You won't be able to see friend suggestions from ${type.toLowerCase().capitalize()} contacts in the app" else context.getString(R.string.phone_number_removal)
        binding.connectButton.setTextColor(ColorHelper.getColor(mContext,R.color.red_2))
        // The whole label is upper-cased, giving DISCONNECT FACEBOOK for type FACEBOOK.
        binding.connectButton.text = if(type != "PHONE") "Disconnect $type".toUpperCase() else context.getString(R.string.remove_phone_number)
        // getDimension already returns pixels, so the size is applied in PX units to avoid scaling
        // it a second time.
        binding.connectMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimension(R.dimen.f12))

    }
    private fun showDeleteState(){
        // This event is logged when the sheet is built, before the user confirms anything.
        Analytics.swAnalytics.profileEvents.trackDeleteAccountEvent()
        binding.pleaseCreateText.text = context.getString(R.string.confirmation_heading_for_delete_account)
        binding.headingSeparator.visibility = View.GONE
        binding.connectTitle.visibility = View.GONE
        binding.connectMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimension(R.dimen.f12))
        binding.connectMessage.text = context.getString(R.string.operation_delete_message)
        binding.connectButton.setTextColor(ColorHelper.getColor(mContext,R.color.red_2))
        binding.connectButton.text = context.getString(R.string.delete_account).toUpperCase()

    }
    private fun showConnectState(){
        // This event is logged when the sheet is shown, not when Connect is tapped.
        Analytics.swAnalytics.profileEvents.trackConnectSocial()
        binding.headingSeparator.visibility = View.VISIBLE
        binding.connectTitle.visibility = View.VISIBLE
        binding.connectButton.text = "Connect $type".toUpperCase()
        // For type TWITTER the button reads CONNECT TWITTER and the title reads Connect Twitter
        // Account to Share.
        binding.connectTitle.text ="Connect ${type.toLowerCase().capitalize()} Account to Share"
        binding.connectMessage.text = "Connecting your ${type.toLowerCase().capitalize()} account also allows you to find people you know on Swoo." +
                " You can turn off sharing at any time, and we will never post without your permission."
        binding.connectButton.setTextColor(ColorHelper.getColor(mContext,R.color.green))
        binding.connectMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimension(R.dimen.f10))
    }
    private fun showLogoutState(){
        binding.pleaseCreateText.text = context.getString(R.string.are_you_sure)
        binding.headingSeparator.visibility = View.GONE
        binding.connectTitle.visibility = View.GONE
        binding.connectMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimension(R.dimen.f12))
        binding.connectMessage.text = context.getString(R.string.logout_message)
        binding.connectButton.setTextColor(ColorHelper.getColor(mContext,R.color.red_2))
        binding.connectButton.text = context.getString(R.string.logout).toUpperCase()
    }

    /**
     * Each callback carries the dialog's type, so one listener can serve several providers.
     */
    interface ConnectionListener{
        fun onConnect(connectType: String)
        fun onDisconnect(connectType: String)
        fun onCancel(connectType: String)

    }

    override fun onClick(v: View?) {
        when(v?.id){
            // Cancel reports type and closes the sheet without logging any analytics event.
            R.id.ic_close -> {
                listener.onCancel(type)
                this.dismiss()
            }
            R.id.connect_button -> {
               // Only FACEBOOK and TWITTER log a sign-in event; any other type goes straight to
               // the listener.
               if(operation=="CONNECT") {
                   when (type) {
                       "FACEBOOK" -> Analytics.swAnalytics.PhoneLoginEvents().trackFacebookSignIn("Signup")
                       "TWITTER" -> Analytics.swAnalytics.PhoneLoginEvents().trackTwitterSignIn("Signup")
                   }
                   listener.onConnect(type)
               }
                else if(operation=="DISCONNECT") {
                   // PHONE has its own disconnect event here, unlike in the connect branch.
                   when (type) {
                       "TWITTER" -> Analytics.swAnalytics.PhoneLoginEvents().trackDisconnectTwitter()
                       "PHONE" -> Analytics.swAnalytics.PhoneLoginEvents().trackDisconnectPhone()
                       "FACEBOOK" -> Analytics.swAnalytics.PhoneLoginEvents().trackDisconnectFacebook()
                   }
                   listener.onDisconnect(type)
                }
                // The sheet is dismissed for any operation. A dialog whose operation is neither
                // CONNECT nor DISCONNECT closes without calling the listener.
                this.dismiss()
            }

        }
    }

    companion object
}
