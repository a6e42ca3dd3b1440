package com.privetec.android.speakerswire.ui.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.helper.ActivityScope
import com.privetec.android.speakerswire.helper.LifecycleScope
import com.privetec.android.speakerswire.ui.listeners.ResultCallback
import com.privetec.android.speakerswire.util.Logger

/**
 * The optional dismiss listener comes only from the constructor and is stored as given.
 */
abstract class BaseDialogFragment<T : ViewDataBinding>(
        @param:LayoutRes private val layoutId: Int,
        private var style: Int = R.style.FullScreenDialogFragment,
        dismissListener: DialogInterface.OnDismissListener? = null
) : DialogFragment() , View.OnClickListener {
    private var interactionListener: ResultCallback? = null
    private var onDismissListener: DialogInterface.OnDismissListener?
    lateinit var binding: T

    /**
     * Reading this on a fragment with no parent throws. After the first read the parent is cached
     * for the fragment's lifetime.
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
        this.onDismissListener = dismissListener
        lifecycle.a( lifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it belongs in onCreate and not
        // later.
        setStyle(STYLE_NORMAL, style)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false, null)
        try {
            // The close button is optional. When the layout has none, no listener is set.
            val view = binding.root.findViewById<View>(R.id.ic_close)
            view?.setOnClickListener(this)

        } catch (e: Exception) {
            Logger.logError( e)
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // binding is already assigned by onCreateView, so initViews can use it.
        initViews()
    }

    abstract fun initViews()

    /**
     * The result callback is notified first, then the constructor listener, then the base
     * dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (interactionListener != null) {
            interactionListener!!.onResult(this, "FRAGMENT_INTERACTION_DIALOG_DISMISSED")
        }
        if (onDismissListener != null) {
            onDismissListener!!.onDismiss(dialog)
        }
        super.onDismiss(dialog)
    }

    protected abstract fun getScreenName(): String

    override fun onClick(view: View) {
        if (view.id == R.id.ic_close) {
            Analytics.swAnalytics.ScreenEvents()
                    .leaveScreen(getScreenName())
            dismiss()
        }
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }


}
