// Stands in for the view accessors that the kotlin-android-extensions plugin generated for layout
// activity_home (the plugin no longer exists in Kotlin 1.9).
package kotlinx.android.synthetic.main.activity_home

import android.app.Activity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.privetec.android.speakerswire.R

val Activity.bottom_navigation: BottomNavigationView get() = findViewById(R.id.bottom_navigation)
