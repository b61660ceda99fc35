/*
 * Drives the app interactively inside a Robolectric run. screens is a stack of activity
 * controllers: open pushes one for an intent, and settle advances the main looper, waits for
 * network answers and follows started or finished screens before print shows the top one. start
 * executes one command per input line until quit or end of input. For each command it resolves the
 * id name on the current screen or its showing dialog, acts on that view and settles again.
 */
package com.ObsaTec.mathchallenge.n

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import gameserver.GameServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Not a test: the app's start for a person, run by ./start. Starts the stand-in game server (unless
 * -Dmathchallenge.server.url points at one already running), opens the manifest's launcher activity
 * under Robolectric, prints what each screen shows and takes commands from standard input:
 * type <id> <text>, click <id>, touch <id> <x> <y>, wait <seconds>, back, quit.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    /**
     * The last element is the screen on top; every earlier one was paused and stopped by open.
     */
    private val screens = ArrayDeque<ActivityController<out Activity>>()
    /**
     * Toasts already printed, so each new toast is reported once.
     */
    private var toasts = 0
    /**
     * Maps numeric view IDs back to their R.id field names by reflection, to label views in
     * printViews.
     */
    private val appIds = R.id::class.java.fields.associate { it.getInt(null) to it.name }

    @Test
    fun start() {
        // Must happen before any activity opens: RetrofitClient reads this property once, on first
        // use.
        if (System.getProperty("mathchallenge.server.url") == null) {
            val server = GameServer()
            System.setProperty("mathchallenge.server.url", "http://127.0.0.1:${server.port}/")
        }
        val app = RuntimeEnvironment.getApplication()
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        settle(Duration.ZERO)
        for (line in generateSequence { readlnOrNull() }) {
            // limit = 3 keeps everything after the id as one word, so "type emailEditText a b"
            // types "a b" and touch keeps "x y" together.
            val words = line.trim().split(" ", limit = 3)
            val current = screens.last().get()
            val id = app.resources.getIdentifier(words.getOrElse(1) { "" }, "id", app.packageName)
            // Looks in the current activity first, then in a dialog it shows, so dialog views can
            // be addressed by id too.
            val view = current.findViewById<View>(id) ?: dialog()?.findViewById(id)
            // Non-numbers are dropped, so "touch v 0.5 a" yields one value and falls to the help
            // text.
            val point = words.getOrElse(2) { "" }.split(" ").mapNotNull { it.toFloatOrNull() }
            when {
                words[0] == "quit" -> return
                words[0] == "back" -> current.onBackPressed()
                // wait settles by itself and skips the zero-time settle below; a non-numeric
                // seconds value throws from toLong.
                words[0] == "wait" && words.size > 1 -> { settle(Duration.ofSeconds(words[1].toLong())); continue }
                words[0] == "type" && view is EditText -> view.setText(words.getOrElse(2) { "" })
                words[0] == "click" && view != null -> view.performClick()
                words[0] == "touch" && view != null && point.size == 2 -> touch(view, point[0], point[1])
                else -> {
                    // Also reached when the view is missing or the wrong kind, e.g. type on a
                    // Button; continue skips settling and reprinting.
                    println("commands: type <id> <text> | click <id> | touch <id> <x> <y> (fractions of its width and height) | wait <seconds> | back | quit")
                    continue
                }
            }
            settle(Duration.ZERO)
        }
    }

    private fun open(intent: android.content.Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        screens.lastOrNull()?.pause()?.stop()
        // setup moves the activity through create, start, postCreate, resume and visible.
        screens.addLast(Robolectric.buildActivity(type, intent).setup())
    }

    /** Runs the screen's clock by [time], lets the server's answers arrive, follows started screens and prints the current one. */
    private fun settle(time: Duration) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(time)
        while (true) {
            // Fifteen 100 ms sleeps give IO coroutines about 1.5 s of real time, each followed by
            // running whatever they posted to the main looper.
            repeat(15) { Thread.sleep(100).also { looper.idle() } }
            val current = screens.last()
            // nextStartedActivity consumes the recorded intent, so each started screen is followed
            // once.
            val next = shadowOf(current.get()).nextStartedActivity
            if (next?.component != null) {
                open(next)
            } else if (next != null) {
                // An intent without a component, such as the share chooser, is only reported.
                println("(opens outside the app: ${next.action} ${next.dataString ?: next.extras})")
            } else if (current.get().isFinishing && screens.size > 1) {
                screens.removeLast().pause().stop().destroy()
                screens.last().restart().resume()
            } else {
                break
            }
        }
        print()
    }

    private fun print() {
        val current = screens.last().get()
        println("==== ${current.javaClass.simpleName}${if (current.isFinishing) " (closed)" else ""}")
        printViews(current.window.decorView, "")
        dialog()?.let {
            println("---- dialog")
            printViews(it.window!!.decorView, "")
        }
        // Only the latest toast's text is available, so several toasts within one settle print
        // just the last.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            println("toast: ${ShadowToast.getTextOfLatestToast()}")
        }
    }

    /** The dialog that shows, when the current screen opened it. */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && activityOf(it.context) == screens.last().get() }

    /**
     * Unwraps ContextWrapper layers, such as a dialog's themed context, until an Activity appears;
     * null if none does.
     */
    private fun activityOf(context: Context): Activity? = context as? Activity ?: (context as? ContextWrapper)?.let { activityOf(it.baseContext) }

    private fun printViews(view: View, indent: String) {
        // Views not VISIBLE, and everything under them, are skipped.
        if (view.visibility != View.VISIBLE) return
        val name = appIds[view.id]
        // EditText must be tested before TextView, its superclass, since when takes the first
        // match; an empty field shows its hint in brackets.
        val text = when (view) {
            is EditText -> "[${view.text.ifEmpty { view.hint ?: "" }}]" + if (view.isEnabled) "" else " (off)"
            is TextView -> view.text.toString() + if (view.isEnabled) "" else " (off)"
            is ImageView -> "(image" + (view.drawable?.let { shadowOf(it).createdFromResId }?.takeIf { it > 0 }
                ?.let { " " + view.resources.getResourceEntryName(it) } ?: "") + ")"
            else -> null
        }
        // Views with neither an app ID nor text, such as plain layouts, are not printed, but their
        // children still are.
        if (name != null || !text.isNullOrEmpty()) println("$indent${name ?: "-"}: ${text ?: ""}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i), "$indent  ")
    }
}
