/*
 * Builds a SplashActivityViewModel from the given PackageInfo whatever class is requested, then
 * casts it unchecked to the requested type.
 */
package com.privetec.android.speakerswire.ui

import android.content.pm.PackageInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.privetec.android.speakerswire.viewmodel.SplashActivityViewModel

class PackageViewModelFactory(private val packageInfo: PackageInfo): ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return SplashActivityViewModel(packageInfo) as T
    }
}
