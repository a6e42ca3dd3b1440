/*
 * Shows a searchable list of country codes handed in by the caller and returns the one the user
 * taps. onCreate reads the list from the intent and initViews hands it to CountryCodeAdapter. Each
 * edit of the search field replaces the adapter's rows with the result of filterCountries. A tap
 * comes back through onResult, which puts the chosen element in the result intent and finishes.
 */
package com.privetec.android.speakerswire.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.databinding.RecyclerInputBinding
import com.privetec.android.speakerswire.models.CountryCodeElement
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.ui.listeners.ResultCallback

class CountryCodeActivity : BaseActivity(), ResultCallback {

    companion object

    private lateinit var binding: RecyclerInputBinding
    private var adapter: CountryCodeAdapter? = null
    private var countryCodes: MutableList<CountryCodeElement> = ArrayList()
    private val screenName = "CountryCode"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_country_code)
        // A missing extra leaves an empty list, so the screen shows no rows and every search
        // yields an empty list.
        countryCodes = intent.getParcelableArrayListExtra("COUNTRY_CODES_KEY") ?: arrayListOf()
        initViews()
    }

    private fun initViews() {
        // The activity is both the context and the ResultCallback, so row taps come back to
        // onResult.
        adapter = CountryCodeAdapter(this, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.attachButton.setOnClickListener(this)
        binding.messageEt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                Analytics.swAnalytics.screenEvents.trackSearch(screenName)
        }
        // The full list shows before anything is typed; the adapter copies the rows into its own
        // list, so later filtering never changes countryCodes.
        adapter?.setItems(countryCodes)

        binding.messageEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                val query = text.toString()
                adapter?.setItems(filterCountries(query))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    override fun getScreenName(): String = screenName
    override fun onResult(result: Any?, tag: String) {
        when (tag) {
            "RV_COUNTRY_SELECT" -> {
                Analytics.swAnalytics.CountryCodeEvents().trackCountrySelected()
                val intent = Intent()
                // The cast expects what the adapter sends with this tag, the tapped
                // CountryCodeElement; any other tag is ignored.
                intent.putExtra("EXTRA_SELECTED_COUNTRY", result as CountryCodeElement)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Matching is case-insensitive and by substring. A query of "in" keeps a row named "India" and
     * a row whose alpha-2 code is "IN". A row with id -1 named "India" is kept only if its alpha-2
     * code matches. A null id is not -1, so such rows can still match by name. An empty query
     * returns countryCodes itself, which setItems copies.
     */
    private fun filterCountries(query: String): MutableList<CountryCodeElement> {
        if (countryCodes.isEmpty()) return mutableListOf()
        if (query.isNotEmpty()) {
            val filteredList = mutableListOf<CountryCodeElement>()
            countryCodes.forEach {
                // header rows (id -1) only match on their alpha-2 code
                val filter = (it.countryId != -1 && it.name?.contains(query, true) == true)
                        || it.alpha2Code?.contains(query, true) == true
                if (filter) filteredList.add(it)
            }
            return filteredList
        }
        return countryCodes
    }

}
