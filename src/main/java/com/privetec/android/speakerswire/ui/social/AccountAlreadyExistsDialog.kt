package com.privetec.android.speakerswire.ui.social

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.databinding.DialogBinding

/**
 * Bottom sheet shown when a social account could not be linked because it already belongs to
 * another user. Its button closes it.
 */
class AccountAlreadyExistsDialog(context: Context) : BottomSheetDialog(context, R.style.FullScreenDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: DialogBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_account_already_exists, null, false)
        setContentView(binding.root)
        binding.titleText.setText(R.string.account_already_exists)
        binding.contentText.setText(R.string.account_already_exists_message)
        binding.ctaText.setOnClickListener { dismiss() }
        Analytics.swAnalytics.profileEvents.trackAccountAlreadyExists()
    }
}
