/*
 * Shows a list of log files, lets the user pick at most one, and uploads the picked file. onCreate
 * asks the view model to fetch the files and observes the result, building the adapter and
 * swapping the spinner for the list. The adapter calls back into onItemSelected, which keeps a
 * single selection and shows the action button only while a row is selected. Pressing the button
 * uploads the selected log along with the app's files directory, then finishes with RESULT_OK.
 */
package com.privetec.android.speakerswire.games

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.util.combineWith
import com.privetec.android.speakerswire.util.showToastRes
import com.privetec.android.speakerswire.games.common.SelectionCallback
import com.privetec.android.speakerswire.databinding.PopupBaseBinding
import com.privetec.android.speakerswire.games.common.adapters.LogsAdapter
import com.privetec.android.speakerswire.games.common.viewmodel.LogsViewModel
import com.privetec.android.speakerswire.games.common.models2.LogsModel
import com.privetec.android.speakerswire.ui.base.BaseActivity

class LogsPickerActivity : BaseActivity(), SelectionCallback {
    private lateinit var binding: PopupBaseBinding
    private lateinit var viewModel: LogsViewModel
    private val logTag = "javaClass"
    private lateinit var adapter: LogsAdapter

    override fun getScreenName(): String {
        return logTag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(LogsViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_logs_picker)
        showLoading()
        viewModel.fetchLogsFiles()
        viewModel.getLogFiles().observe(this) { logs ->
            adapter = LogsAdapter(this)
            binding.itemsRecycler.adapter = adapter
            adapter.setLogs(logs)
            showLogs()
        }
        binding.actionButton.setOnClickListener {
            // Nothing happens when the adapter reports no selected log.
            adapter.getSelectedLog()?.let { logsModel ->
                viewModel.uploadLogs(logsModel, filesDir.absolutePath)
                showToastRes(R.string.logs_submitted)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        // The close icon also reports RESULT_OK, but without uploading.
        binding.iconImage.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Returns the index that is now selected, or null when a tap deselects. Example: with row 2
     * selected, tapping row 5 clears row 2, marks row 5, refreshes rows [2, 5] and returns 5.
     * Tapping row 5 again clears it and returns null.
     */
    override fun onItemSelected(models: ArrayList<LogsModel>, newSelected: Int, selected: Int?): Int? {
        val changedRows = arrayListOf<Int>()
        selected?.let { sel ->
            if ( sel == newSelected){
                models[newSelected].isSelected = false
                changedRows.add(selected)

                adapter.notifyRowsChanged(changedRows)

                // The button is hidden while nothing is selected.
                binding.actionButton.visibility = View.INVISIBLE

                return null
            }else{
                selected?.let {
                    models[sel].isSelected = false
                    changedRows.add(sel)
                }
            }

        }
        models[newSelected].isSelected = true
        changedRows.add(newSelected)
        binding.actionButton.visibility = View.VISIBLE
        adapter.notifyRowsChanged(changedRows)
        return newSelected
    }

    private fun showLoading() {
        binding.itemsRecycler.visibility = View.GONE
        binding.loadingProgress.visibility = View.VISIBLE
    }

    private fun showLogs() {
        binding.loadingProgress.visibility = View.GONE
        binding.itemsRecycler.visibility = View.VISIBLE
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, LogsPickerActivity::class.java)
        }
    }
}
