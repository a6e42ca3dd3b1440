/*
 * Runs the app under Robolectric from a script of step lines, keeping its own stack of activity
 * controllers instead of relying on a real task. Each line is split into a verb and the rest,
 * handled by step(), then follow() opens the activities the top screen started and closes finished
 * ones, passing results back to their callers, and print() shows the screen. Requests that leave
 * the app, such as a permission prompt or an outside picker, are parked in asking and outside
 * until an allow, deny or pick step answers them. find(), tree(), shot() and js() all walk the
 * same roots(): the current activity's window plus its shown dialogs.
 */
package com.privetec.android.speakerswire

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import server.GameServer
import java.io.File
import java.time.Duration

/**
 * The start command (start.sh), not a test: runs the app as a phone would. Host.beforeStart() does what
 * comes before the Application's onCreate (the Application is created lazily, after that), then the manifest's launcher activity starts, then the steps of the file
 * named by -Dsteps run, one a line (see README). After each step it prints the current activity and its
 * visible views. Left out of the normal test run by app/pom.xml.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartCommand {

    /**
     * One entry of the stack: its controller, the activity that started it, the intent, and the
     * request code (-1 when no result is wanted), which follow() uses to route the result back
     * when it finishes.
     */
    private class Screen(val controller: ActivityController<out Activity>, val caller: Activity?, val intent: Intent, val requestCode: Int) {
        val activity: Activity get() = controller.get()
    }

    /**
     * The last entry is the visible screen; current throws once the stack is empty, so start()
     * stops the script and print() returns early in that case.
     */
    private val stack = ArrayList<Screen>()
    private val current get() = stack.last().activity
    /**
     * The last toast and page script printed, so print() reports each only when it changes.
     */
    private var toast: String? = null
    private var page: String? = null
    /**
     * Holds only the latest caller waiting for an outside screen's result; a second outside
     * request replaces the first.
     */
    private var outside: Pair<Activity, Intent>? = null
    private var asking: Pair<Activity, Intent>? = null
    /**
     * Relative pick paths resolve against this folder; with no steps file it is null, and
     * File(null, rest) resolves against the working directory.
     */
    private var folder: File? = null

    @Test
    fun start() {
        // This must come first: the application is lazy, so it is created by the getApplication()
        // call below, after Host's setup.
        Host.beforeStart()
        try {
            val file = System.getProperty("steps")
            folder = file?.takeIf { it.isNotBlank() }?.let { File(it).absoluteFile.parentFile }
            // Lines are trimmed, and blank lines and lines starting with # are dropped, so "  #
            // note" is skipped.
            val steps = (if (file.isNullOrBlank()) listOf("wait 5000", "screen") else File(file).readLines()).map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
            // The console's values published before the app starts (it fetches them at its start).
            val published = steps.takeWhile { it.startsWith("config ") }.onEach { println("> $it"); step(it) }
            val app = RuntimeEnvironment.getApplication()
            // The launcher opens with no caller and request code -1, so its finish delivers no
            // result.
            open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, null, -1)
            follow()
            // Leading config lines already ran before the launch, so they are skipped here.
            for (line in steps.drop(published.size)) {
                // After the last screen finishes, only a link step can reopen the app; any other
                // line ends the script.
                if (stack.isEmpty() && !line.startsWith("link ")) break
                println("> $line")
                step(line)
                follow()
                print()
            }
        } finally {
            // Stops GameServer even when a step throws.
            GameServer.stop()
        }
    }

    private fun step(line: String) {
        // Splits at the first run of whitespace: "type name Asha M" gives verb type and rest "name
        // Asha M", which type then splits into the field name and the text "Asha M".
        val words = line.split(Regex("\\s+"), 2)
        val rest = words.getOrElse(1) { "" }
        when (words[0]) {
            "wait" -> {
                // The wait advances in slices of at most 50 ms, so 120 runs as 50, 50, 20; each
                // slice idles the looper by the same simulated time, runs due jobs, and follows
                // activity changes, and the loop ends early if the stack empties.
                var left = rest.toLong()
                while (left > 0 && stack.isNotEmpty()) {
                    val slice = minOf(left, 50L)
                    Thread.sleep(slice) // real time for OkHttp and coroutine IO threads
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(slice))
                    Phone.runDueJobs(RuntimeEnvironment.getApplication())
                    follow()
                    left -= slice
                }
            }
            "tap" -> find(rest)?.let {
                // Climbs to the nearest clickable ancestor, so tapping a label's text clicks the
                // row or button holding it.
                var v: View = it
                while (!v.isClickable && v.parent is View) v = v.parent as View
                if (v.isClickable) v.performClick()
                // Nothing clickable holds it (a pager of pictures): a finger on its centre.
                else listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { a -> it.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, it.width / 2f, it.height / 2f, 0)) }
            }
            "type" -> rest.split(" ", limit = 2).let { (find(it[0]) as? EditText)?.setText(it.getOrElse(1) { "" }) }
            "scroll" -> {
                // A trailing integer is the distance in pixels: "scroll list 300" scrolls list by
                // 300, while "scroll list" uses 600 and treats the whole rest as the key.
                val px = rest.substringAfterLast(" ").toIntOrNull()
                // Starting from the matched view and going up through its parents, the first view
                // that can scroll takes the scroll.
                val v = generateSequence(find(if (px == null) rest else rest.substringBeforeLast(" "))) { it.parent as? View }
                    .firstOrNull { it.canScrollVertically(1) || it.canScrollVertically(-1) || it.canScrollHorizontally(1) }
                // A pager moves one page, forward for a positive distance and back for a negative
                // one; any other view scrolls vertically if it can, else horizontally.
                if (v is ViewPager) v.setCurrentItem(v.currentItem + if ((px ?: 600) > 0) 1 else -1, false) // at once: frames draw only for shots
                else if (v != null && (v.canScrollVertically(1) || v.canScrollVertically(-1))) v.scrollBy(0, px ?: 600) else v?.scrollBy(px ?: 600, 0)
            }
            "allow", "deny" -> asking?.let { asking = null; Phone.answer(it.first, it.second, words[0] == "allow") } ?: println("! no permission request is pending")
            "pick" -> outside?.let { o ->
                outside = null
                // Relative paths resolve against the steps file's folder.
                val picked = File(rest).let { if (it.isAbsolute) it else File(folder, rest) }
                // The caller gets RESULT_OK with the file's media store URI, as a gallery would
                // return it.
                shadowOf(o.first).receiveResult(o.second, Activity.RESULT_OK, Intent().setData(Phone.media(picked)))
            } ?: println("! no outside screen waits for a file")
            "config" -> rest.split(" ", limit = 2).let { FirebaseRemoteConfig.hostPublish(it[0], it.getOrElse(1) { "" }) }
            "back" -> dialogs().lastOrNull()?.onBackPressed() ?: current.onBackPressed()
            "signal" -> rest.split(" ", limit = 2).let { FirebaseDatabase.hostSetValue(it[0], it.getOrElse(1) { "null" }) }
            "js" -> js(rest.split(Regex("\\s+"), 2))
            "push" -> rest.split(" ", limit = 2).let { Host.push(it[0], it.getOrElse(1) { "{}" }) }
            "token" -> Host.refreshToken(rest)
            "link" -> open(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(rest)).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null, -1)
            "shot" -> shot(rest)
            "screen" -> {}
            else -> println("! unknown step")
        }
    }

    /** Lets the main looper run what is due, then follows started and finished activities. */
    private fun follow() {
        // The loop repeats until a pass neither starts nor finishes anything, since a new activity
        // may start another or finish during its setup.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            // Only the top activity's requests are drained; generateSequence stops at the first
            // null.
            val caller = stack.lastOrNull()?.activity
            val started = generateSequence { caller?.let { shadowOf(it).nextStartedActivityForResult } }.toList()
            started.asReversed().forEach { open(it.intent, caller, it.requestCode) }
            // This collects every finishing entry, not only the top one.
            val finished = stack.filter { it.activity.isFinishing }
            for (s in finished) {
                val top = s === stack.last()
                stack.remove(s)
                if (top) s.controller.pause()
                // A result is delivered only for a request code of 0 or more from a caller that is
                // not finishing; for example, a screen opened with code 3 returns its resultCode
                // and resultIntent to that caller.
                if (s.requestCode >= 0 && s.caller != null && !s.caller.isFinishing) {
                    shadowOf(s.caller).receiveResult(s.intent, shadowOf(s.activity).resultCode, shadowOf(s.activity).resultIntent)
                }
                // The newly exposed screen restarts and resumes, as when returning to a stopped
                // activity.
                if (top && stack.isNotEmpty()) stack.last().controller.restart().resume()
                s.controller.close()
                println("  finished ${s.activity.javaClass.name}")
            }
        } while (started.isNotEmpty() || finished.isNotEmpty())
    }

    private fun open(intent: Intent, caller: Activity?, requestCode: Int) {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS && caller != null) { // the system's request, answered by allow or deny
            val names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
            // Names already granted are answered as allowed with no prompt, so a later allow step
            // finds nothing pending.
            if (names.all { app.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) return Phone.answer(caller, intent, true)
            asking = caller to intent
            return println("  asks for ${names.joinToString()}")
        }
        if (info == null || info.packageName != app.packageName) {
            // An outside screen (a gallery, a picker) answers the caller when a step picks a file.
            if (requestCode >= 0 && caller != null) outside = caller to intent
            return println("  leaves the app: $intent")
        }
        println("  starts ${info.name}")
        // A snapshot is taken before the push, so the old top is paused before the new screen is
        // set up and stopped after it.
        val below = stack.toList()
        below.lastOrNull()?.controller?.pause()
        val controller = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity::class.java), intent).setup()
        stack.add(Screen(controller, caller, intent, requestCode))
        below.lastOrNull()?.controller?.stop()
        // With FLAG_ACTIVITY_CLEAR_TASK, every screen below is finished, and the next pass of
        // follow() removes them.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) below.forEach { it.activity.finish() }
    }

    /**
     * A dialog counts when unwrapping its context's ContextWrappers reaches the current activity,
     * so dialogs of screens below are left out.
     */
    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs()
        .filter { d -> d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it === current } }

    /** The current activity's window, then its dialogs (the topmost last). */
    private fun roots(): List<View> = listOf(current.window.decorView) + dialogs().map { it.window!!.decorView }

    /**
     * Null for no id, for framework ids in package android, or for ids with no resource entry.
     */
    private fun idName(v: View): String? = if (v.id == View.NO_ID) null else try {
        v.resources.takeIf { it.getResourcePackageName(v.id) != "android" }?.getResourceEntryName(v.id)
    } catch (e: Resources.NotFoundException) {
        null
    }

    /** The first visible view with that id name or text, those on the screen first (not a pager's next page); "name#n" is the n-th of them. */
    private fun find(key: String): View? {
        // "ok#2" takes the second match for ok; without # the first.
        val name = key.substringBefore('#')
        // The topmost dialog is searched first, and a stable sort puts views with a visible rect
        // ahead of off-screen ones while keeping their order.
        return roots().asReversed().asSequence().flatMap { Host.views(it) }
            .filter { it.isShown && (idName(it) == name || (it as? TextView)?.text?.toString() == name) }
            .sortedBy { !it.getGlobalVisibleRect(android.graphics.Rect()) }
            .elementAtOrNull((key.substringAfter('#', "").toIntOrNull() ?: 1) - 1)
            ?: null.also { println("! no visible view matches \"$key\"") }
    }

    /** Calls a method of the WebViews' JavaScript interfaces, as a page would; the words after its name are its arguments. */
    private fun js(words: List<String>) {
        // These bridges are the objects added through addJavascriptInterface on each WebView, read
        // from the shadow's private map.
        val bridges = roots().flatMap { root -> Host.views(root).filterIsInstance<WebView>().toList() }
            .flatMap { ReflectionHelpers.getField<Map<String, Any>>(shadowOf(it), "javascriptInterfaces").values }
        for (bridge in bridges) for (m in bridge.javaClass.methods) {
            if (m.name != words[0] || !m.isAnnotationPresent(JavascriptInterface::class.java)) continue
            // The arguments split into at most parameterCount pieces, so the last keeps its
            // spaces: for say(int, String), "say 2 hello there" gives 2 and "hello there".
            val args = if (m.parameterCount == 0) emptyList() else words.getOrElse(1) { "" }.split(Regex("\\s+"), m.parameterCount)
            val values = m.parameterTypes.zip(args).map { (type, arg) ->
                when (type) {
                    // Primitive parameters are parsed from the word; any other type gets the
                    // string itself.
                    Int::class.java -> arg.toInt()
                    Long::class.java -> arg.toLong()
                    Double::class.java -> arg.toDouble()
                    Float::class.java -> arg.toFloat()
                    Boolean::class.java -> arg.toBoolean()
                    else -> arg
                }
            }
            println("  returned ${m.invoke(bridge, *values.toTypedArray())}")
            // Only the first matching method of the first bridge that has it runs.
            return
        }
        println("! no JavaScript interface has ${words[0]}")
    }

    /** A PNG of the screen (the activity, then its dialogs centred on it) in target/shots/. */
    private fun shot(name: String) {
        // The next frame draws the screen as it stands (frames run on the clock).
        Host.run(20)
        val decor = current.window.decorView
        // The bitmap has the decor's laid-out size, 720x1280 at the configured qualifiers.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        for (d in dialogs().map { it.window!!.decorView }) {
            canvas.save()
            // Centres each dialog: a 300x200 dialog on 720x1280 is drawn at 210,540.
            canvas.translate((decor.width - d.width) / 2f, (decor.height - d.height) / 2f)
            d.draw(canvas)
            canvas.restore()
        }
        // The path is relative to the working directory; the folder is created if needed.
        val file = File("target/shots/$name.png").absoluteFile.apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  saved $file")
    }

    private fun print() {
        if (stack.isEmpty()) return println("(no activity left: the app has closed)")
        println("[${current.javaClass.name}]")
        // The same text shown twice in a row prints once.
        ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it != toast }?.let { toast = it; println("  toast \"$it\"") }
        // Of all the WebViews' last evaluated scripts, the last one found is printed when it
        // changed.
        roots().flatMap { Host.views(it).filterIsInstance<WebView>().toList() }.mapNotNull { shadowOf(it).lastEvaluatedJavascript }.lastOrNull()
            ?.takeIf { it != page }?.let { page = it; println("  page gets $it") }
        // Root 0 is the activity at depth 1; each dialog follows its own heading.
        roots().forEachIndexed { i, root ->
            if (i > 0) println("  dialog")
            tree(root, i + 1)
        }
    }

    /** The visible views with an id name or a text (an empty field shows its hint in brackets), indented by nesting. */
    private fun tree(v: View, depth: Int) {
        if (!v.isShown) return
        // This yields the quoted text, the hint in brackets when the text is empty, or null when
        // neither exists.
        val text = (v as? TextView)?.let { if (it.text.isNullOrEmpty()) it.hint?.let { h -> "($h)" } else "\"${it.text}\"" }
        val id = idName(v)?.let { "#$it" }
        // With -Dbounds, the position and size are halved, turning xhdpi pixels into dp, so a 720
        // px width prints 360; unprinted views pass their depth unchanged to their children.
        if (id != null || text != null) println("  ".repeat(depth) + listOfNotNull(v.javaClass.simpleName, id, text?.replace('\n', ' ')).joinToString(" ") + (if (System.getProperty("bounds") != null) IntArray(2).also { v.getLocationInWindow(it) }.let { " [${it[0]/2},${it[1]/2} ${v.width/2}x${v.height/2}]" } else ""))
        (v as? ViewGroup)?.let { g -> for (i in 0 until g.childCount) tree(g.getChildAt(i), if (id != null || text != null) depth + 1 else depth) }
    }
}
