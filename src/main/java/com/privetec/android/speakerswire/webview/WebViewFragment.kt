/*
 * Embeds the same metadata-driven web view inside a fragment with an app bar, a progress bar and a
 * no-internet view. Arguments set by newInstance feed a fragment-scoped WebViewViewModel created
 * in initViews. renderState maps each UiState to which of those views are visible, and
 * WithMetaData hands the page to the model and reveals the web view. The profile icon routes
 * guests to a social login sheet and signed-in users to the about-me screen. initViews must run
 * after onCreateView, because binding is assigned there.
 */
package com.privetec.android.speakerswire.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.databinding.WebViewBinding
import com.privetec.android.speakerswire.games.livegames.landing.GameLandingNavigator
import com.privetec.android.speakerswire.games.livegames.landing.SocialLoginBottomSheet
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.util.observe
import com.privetec.android.speakerswire.views.Listener
import com.privetec.android.speakerswire.views.NoInternetConnectionView
import kotlinx.android.synthetic.main.fragment_webview.*
import kotlinx.coroutines.launch

class WebViewFragment : BaseFragment(), Listener {

    private lateinit var viewModel: WebViewViewModel
    private lateinit var binding: WebViewBinding
    /**
     * Also reported as this screen's name by getScreenName.
     */
    private val TAG = "WebView"

    companion object Factory {
        /**
         * The keys must match those read in onCreateView, initViews and onDestroy; a missing key
         * is read back there as an empty string.
         */
        fun newInstance(actionUrl: String, apiUrl: String): WebViewFragment {
            val fragment = WebViewFragment()
            val bundle = Bundle()
            bundle.putString("actionUrl", actionUrl)
            bundle.putString("apiUrl", apiUrl)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getScreenName(): String {
        return TAG
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val actionUrl = arguments?.getString("actionUrl") ?: ""
        Analytics.WebViewEvents.trackOpen("WebViewFragment", actionUrl)
        com.c.a.a.b(this.javaClass.getSimpleName(), "WebViewFragment Opening url: $actionUrl")

        // Passes false for attachToParent because the fragment manager adds the returned root to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_webview, container, false)

        return binding.root
    }

    /**
     * Exit is tracked in onDestroy rather than onDestroyView, so it is recorded once per fragment
     * instance, not each time its view is rebuilt.
     */
    override fun onDestroy() {
        val actionUrl = arguments?.getString("actionUrl") ?: ""
        Analytics.WebViewEvents.trackExited("WebViewFragment", actionUrl)
        com.c.a.a.b(this.javaClass.getSimpleName(), "WebViewFragment Destroy url: $actionUrl")
        super.onDestroy()
    }

    override fun initViews() {
        val actionUrl = arguments?.getString("actionUrl") ?: ""
        val actionApiUrl = arguments?.getString("apiUrl") ?: ""

        // Scoped to the fragment. Links leaving the page open from the web view's own activity.
        viewModel = ViewModelProviders.of(
            this,
            WebViewViewModelFactory(actionUrl, actionApiUrl)
        )
            .get(WebViewViewModel::class.java)

        // Uses the fragment itself as the lifecycle owner, so updates stop only when the fragment
        // is destroyed, not when its view is.
        viewModel.getMetadataStateLiveData().observe(this) { uiState -> renderState(uiState) }
        // Retries are delivered to this fragment through Listener; onRetry does nothing.
        binding.noInternetView.setOnRetryListener(this)
        binding.noInternetView.hideCloseButton()

        binding.profileIcon.setOnClickListener {
            // activity is null once the fragment is detached, in which case the click is dropped.
            this@WebViewFragment.activity?.let { hostActivity -> checkLoginAndShow(hostActivity) }
        }
    }

    private fun checkLoginAndShow(activity: FragmentActivity) {
        val currentUser = UserManager.getInstance()
        // Guests get the login sheet and return early, so the profile click is tracked only for
        // signed-in users.
        if (currentUser.isGuest()) {
            showLandingDialog()
            return
        }
        Analytics.LiveGamesEvents.trackMyProfileClicked()
        GameLandingNavigator.openAboutMe(activity)
    }

    private fun showLandingDialog() {
        // The class name is used as the fragment tag.
        SocialLoginBottomSheet.create()
            .show(requireFragmentManager(), SocialLoginBottomSheet::class.java.name)
    }

    override fun onRetry() {

    }

    private fun renderState(state: UiState) {
        // Idle shows the spinner and Empty hides it, both keeping the app bar visible. Both
        // failure states hide the app bar and spinner and show the error view, in server mode or
        // connection mode. WithMetaData does not touch the spinner. Any other state changes
        // nothing.
        when (state) {
            is UiState.Idle -> {
                binding.dataLoadingPb.visibility = View.VISIBLE
                binding.appBar.visibility = View.VISIBLE
                binding.noInternetView.visibility = View.GONE
            }
            is UiState.Success.Empty -> {
                binding.appBar.visibility = View.VISIBLE
                binding.dataLoadingPb.visibility = View.GONE
                binding.noInternetView.visibility = View.GONE
            }
            is UiState.Failure.Unknown -> {
                binding.noInternetView.setMode(NoInternetConnectionView.ERROR_SERVER)
                binding.noInternetView.visibility = View.VISIBLE
                binding.appBar.visibility = View.GONE
                binding.dataLoadingPb.visibility = View.GONE
            }
            is UiState.Failure.NetworkError -> {
                binding.noInternetView.setMode(NoInternetConnectionView.NO_INTERNET_CONNECTION)
                binding.noInternetView.visibility = View.VISIBLE
                binding.appBar.visibility = View.GONE
                binding.dataLoadingPb.visibility = View.GONE
            }
            is WebViewViewModel.WithMetaData -> {
                // frag_webview is the synthetic reference to the layout's web view; the model
                // loads the page from the metadata carried in this state.
                viewModel.loadPage(state, frag_webview)
                getLifecycleHelper().launch {
                    frag_webview.visibility = View.VISIBLE
                }
            }
            else -> {}
        }
    }

}
