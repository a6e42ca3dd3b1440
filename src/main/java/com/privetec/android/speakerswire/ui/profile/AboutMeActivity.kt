/*
 * Shows a user's profile on a screen with a toolbar by placing a ProfileFragment into the layout's
 * fragment container. The profile comes from a VIEW deep link, from the id or handle extras set by
 * the two newIntent builders, or from the signed-in user's id when neither of those yields one.
 * onCreate and onNewIntent both go through handleIntent, which sets up the toolbar and adds the
 * fragment.
 */
package com.privetec.android.speakerswire.ui.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.databinding.FrameToolbarBinding
import com.privetec.android.speakerswire.deeplink.DeepLinkParser
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.ui.home.HomeActivity
import com.privetec.android.speakerswire.ui.home.ProfileFragment

class AboutMeActivity : BaseActivity() {

    private val screenName = "ProfileOthers"

    override fun getScreenName(): String {
        return screenName
    }

    private lateinit var binding : FrameToolbarBinding

    companion object {
        /**
         * The two builders each store a single value under a key that handleIntent reads back, so
         * an intent from them carries either a handle or an id, not both.
         */
        fun newIntent(context : Context , handle : String) : Intent{
            val bundle = Bundle()
            bundle.putString("INTENT_KEY_USER_HANDLE" , handle)
            val intent = Intent(context , AboutMeActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }

        fun newIntent(context : Context , userId : Long) : Intent{
            val bundle = Bundle()
            bundle.putLong("INTENT_KEY_USER_ID" , userId)
            val intent = Intent(context , AboutMeActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before handleIntent runs, because setupToolbar reads
        // binding.toolbar.
        binding = DataBindingUtil.inflate(layoutInflater , R.layout.activity_about_me , null , false)
        setContentView(binding.root)
        handleIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent lets handleIntent read its action, data and extras instead of
        // those the activity started with.
        setIntent(intent)
        handleIntent()
    }

    private fun handleIntent(){
        val action = intent.action
        val data: Uri? = intent.data
        var userHandle : String = ""
        var userId : Long = 0
        // A deep link takes priority over extras. The handle then stays empty, so the parsed id
        // alone picks the profile.
        if (Intent.ACTION_VIEW == action && data != null) {
            userId = DeepLinkParser(this , data.toString()).getProfileId()
        }
        else if (intent.extras != null) {
            // Missing keys fall back to -1 and an empty handle. For example, a handle-only intent
            // gives id -1 and handle "abc", so the fallback below is skipped and the handle
            // decides.
            userId = intent.extras!!.getLong("INTENT_KEY_USER_ID", -1)
            userHandle = intent.extras!!.getString("INTENT_KEY_USER_HANDLE", "")
        }
        // Without an id or handle, show the signed-in user's own profile
        if(userId <= 0 && TextUtils.isEmpty(userHandle)){
            userId = UserManager.getInstance().getUserId()
        }
        setupToolbar()
        val fm = supportFragmentManager
        // The fragment is added only when the container is empty, so a fragment restored after
        // recreation or already shown stays in place.
        if (fm.findFragmentById(R.id.fragmentContainer) == null) {
            // An empty handle picks the id path. For example, newIntent(context, 42L) leads to
            // newInstanceById(42).
            var fragment = if(TextUtils.isEmpty(userHandle)) ProfileFragment.newInstanceById(userId) else ProfileFragment.newInstanceByHandle(userHandle)
            fm.beginTransaction()
                .add(R.id.fragmentContainer, fragment)
                .commit()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_black)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onBackPressed() {
        // When this is the only activity in its task, as when opened straight from a link, back
        // opens HomeActivity, so the user lands in the app instead of leaving it.
        if(isTaskRoot){
            startActivity(Intent(this , HomeActivity::class.java))
            finish()
        }
        else {
            super.onBackPressed()
        }
    }
}
