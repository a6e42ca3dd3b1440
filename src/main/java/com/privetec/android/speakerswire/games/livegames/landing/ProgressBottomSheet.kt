/*
 * Shows a loading layout in a bottom sheet that the user cannot close. create() returns a fresh
 * instance, and because the sheet never dismisses itself it stays visible until the code holding
 * it calls dismiss.
 */
package com.privetec.android.speakerswire.games.livegames.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.ProgressLoadingBinding

class ProgressBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding : ProgressLoadingBinding

    companion object {
        fun create() : ProgressBottomSheet {
            return ProgressBottomSheet()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_progress_bottom_sheet, container, false)
        // Turns off both back-press and outside-tap dismissal, so only an explicit dismiss removes
        // the loader.
        setCancelable(false)
        return binding.root
    }

    /**
     * Applies the same bottom sheet theme as the social login sheet.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
