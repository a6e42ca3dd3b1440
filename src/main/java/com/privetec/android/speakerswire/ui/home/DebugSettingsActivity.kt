/*
 * Lets a user view and edit debug preferences: two text fields for a country code and a list API
 * version, and four check boxes that map to boolean flags in AppPreferences. onCreate inflates the
 * layout, fills the widgets from stored values, then attaches listeners, so loading the saved
 * states never triggers a write back. Each check change is saved at once, chosen by view id. Text
 * values are saved only on a click from the submit view, after which the screen closes.
 */
package com.privetec.android.speakerswire.ui.home

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.FormBinding
import com.privetec.android.speakerswire.util.AppPreferences

class DebugSettingsActivity : AppCompatActivity(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Preference keys for the four flags, and each flag reads as true when nothing is stored.
     */
    private val firebaseKey = "FIREBASE"
    private val firestoreKey = "FIRESTORE"
    private val pollingKey = "POLLING"
    private val markerKey = "MARKER"

    private lateinit var binding: FormBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_debug_settings)

        loadSettings()

        setupListeners()
    }

    fun setupListeners() {
        binding.infoText.setOnClickListener(this)
        binding.fourthCheck.setOnCheckedChangeListener(this)
        binding.firstCheck.setOnCheckedChangeListener(this)
        binding.secondCheck.setOnCheckedChangeListener(this)
        binding.thirdCheck.setOnCheckedChangeListener(this)
    }

    fun loadSettings() {
        binding.nameInput.setText(AppPreferences.getString("COUNTRY_CODE"))
        // Falls back to "v7" when no version has been stored.
        binding.emailInput.setText(AppPreferences.getStringOrDefault("listApiVersion", "v7"))

        binding.firstCheck.isChecked = AppPreferences.getBoolean(firebaseKey, true)
        binding.secondCheck.isChecked = AppPreferences.getBoolean(firestoreKey, true)
        binding.fourthCheck.isChecked = AppPreferences.getBoolean(pollingKey, true)
        binding.thirdCheck.isChecked = AppPreferences.getBoolean(markerKey, true)
    }

    companion object {

    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // A null view or an id that matches no branch stores nothing.
        when (buttonView?.id) {
            R.id.firebase -> {
                AppPreferences.putBoolean(firebaseKey, isChecked)
            }

            R.id.firestore -> {
                AppPreferences.putBoolean(firestoreKey, isChecked)
            }

            R.id.polling -> {
                AppPreferences.putBoolean(pollingKey, isChecked)
            }

            R.id.marker -> {
                AppPreferences.putBoolean(markerKey, isChecked)
            }

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.submit -> {
                // The same code string is stored under two keys: COUNTRY_CODE and the entered
                // text.
                val code = binding.nameInput.editableText.toString()
                AppPreferences.putString("COUNTRY_CODE", code)
                AppPreferences.putString("listApiVersion", binding.emailInput.editableText.toString())
                // The entered web app URL is used as the key and the country code as its value
                AppPreferences.putString(binding.phoneInput.editableText.toString(), code)
            }
        }

        // This runs for every click, whether or not the id matched submit.
        finish()
    }

}
