/*
 * Base fragment that looks up the host activity's toolbar and calls initViews once the activity is
 * created. It reports the screen to EventTracker when the fragment becomes visible to the user.
 * Subclasses get a lazily fetched RetrofitServices, the parent fragment and a lifecycle-bound
 * ActivityScope. Menu clicks return false and view clicks do nothing unless a subclass overrides
 * them.
 */
package com.privetec.android.speakerswire.ui.base

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.EventTracker
import com.privetec.android.speakerswire.helper.ActivityScope
import com.privetec.android.speakerswire.helper.LifecycleScope
import com.privetec.android.speakerswire.network.RetrofitServices
import com.privetec.android.speakerswire.util.retrofitService

abstract class BaseFragment : Fragment(), View.OnClickListener, Toolbar.OnMenuItemClickListener {

    /**
     * Belongs to the host activity. It stays null if the activity layout has no R.id.toolbar, and
     * setToolbarTitle then does nothing.
     */
    private var toolbar: Toolbar? = null
    /**
     * Read from retrofitService on first use and reused by this fragment afterwards.
     */
    val aRetrofitServices: RetrofitServices by lazy {
        retrofitService
    }
    /**
     * Cached after the first read; throws if read while the fragment has no parent fragment.
     */
    val nonNullParentFragment by lazy {
        parentFragment!!
    }

    private val lifecycleScope = LifecycleScope()
    private val lifecycleHelper: ActivityScope = lifecycleScope.scope

    protected fun getLifecycleHelper(): ActivityScope {
        return lifecycleHelper
    }

    init {
        this.lifecycle.addObserver( lifecycleScope)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        toolbar = activity?.findViewById(R.id.toolbar)
        initViews()
    }

    protected abstract fun initViews()
    /**
     * Screen tracking for fragments happens only here, when the hint becomes true; setting it to
     * false records nothing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            EventTracker.trackScreen(context, getScreenName())
        }
    }

    protected fun setToolbarTitle(title: String) {

        toolbar?.run {
            setTitle(title)
        }
    }


    /**
     * Returns false, so the menu click is not consumed here.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {


        return false
    }

    protected abstract fun getScreenName(): String

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(view: View) {

    }
}
