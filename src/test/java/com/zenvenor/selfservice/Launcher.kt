package com.zenvenor.selfservice

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.zenvenor.selfservice.ui.activity.splash.OnboardingScreen
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Runs the app on this machine: starts the replacement servers, launches the launcher activity as
 * Android does, follows the activities it starts, and reads commands from standard input:
 * show, tap <text, description or id> [#n] (or #n alone: the n-th unlabeled button), type <field text or id> <value>, back, wait <ms>, quit.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var controller: ActivityController<out Activity>
    private val screen get() = controller.get()
    private var web: WebPage? = null

    @Test
    fun run() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "launcher-device")
        controller = Robolectric.buildActivity(OnboardingScreen::class.java, intent).setup()
        settle(2000)
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            val line = input.readLine()?.trim() ?: break
            val (command, rest) = line.substringBefore(" ") to line.substringAfter(" ", "")
            runCatching {
                when (command) {
                    "show" -> show()
                    "tap" -> Regex("(.*?) ?#(\\d+)").matchEntire(rest)?.let { tap(it.groupValues[1], it.groupValues[2].toInt() - 1) } ?: tap(rest)
                    "type" -> type(rest.substringBefore(" "), rest.substringAfter(" ", ""))
                    "back" -> (screen as? AppCompatActivity)?.onBackPressedDispatcher?.onBackPressed() ?: screen.finish()
                    "wait" -> settle(rest.toLongOrNull() ?: 1000)
                    "quit" -> return
                    "" -> Unit
                    else -> println("commands: show, tap <text>, type <field> <value>, back, wait <ms>, quit")
                }
                if (command != "wait") settle(300)
            }.onFailure { println("! ${it.message}") }
        }
    }

    /** Runs the main thread for [millis], and moves to any activity the current one starts, as Android would. */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) { // in parts, as a wait lasts a minute at most
            val part = minOf(end, System.currentTimeMillis() + 30_000)
            TestServers.waitFor { System.currentTimeMillis() > part }
        }
        compose.mainClock.advanceTimeBy(millis) // Compose's own delays (a sheet that opens after 2 s) pass too
        val next = shadowOf(screen).nextStartedActivity ?: return
        // An intent for another app (a browser, a PDF viewer) is shown, not followed.
        if (next.component == null) return println("-> ${next.action} ${next.dataString.orEmpty()} ${next.type.orEmpty()}".trim())
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<Activity>
        val previous = controller
        controller = Robolectric.buildActivity(type, next).setup()
        // A screen that finished as it started the next one ends, as Android ends it.
        if (previous.get().isFinishing) previous.pause().stop().destroy()
        println("-> ${type.simpleName}")
        settle(millis)
    }

    /** The screen's window and its dialogs' windows (dialog fragments and plain dialogs), the topmost last. */
    private fun roots(): List<View> = (listOf(screen.window.decorView) +
        ((screen as? AppCompatActivity)?.supportFragmentManager?.let { dialogs(it) } ?: emptyList()) +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }).distinct()

    private fun dialogs(manager: FragmentManager): List<View> = manager.fragments.flatMap { fragment ->
        listOfNotNull((fragment as? DialogFragment)?.dialog?.window?.decorView) + dialogs(fragment.childFragmentManager)
    }

    /** The web page a WebView on screen shows, fetched the way the WebView would. */
    private fun webPage(): WebPage? {
        val view = roots().flatMap { all(it) }.filterIsInstance<WebView>().firstOrNull() ?: return null.also { web = null }
        if (web?.view != view) web = WebPage(view)
        return web
    }

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    private fun show() {
        println("screen: ${screen.javaClass.simpleName}" + destination()?.let { ", destination: $it" }.orEmpty())
        webPage()?.let { page ->
            println("  [web] ${page.url}")
            page.fields().forEach { println("  [field] $it ${page.values[it].orEmpty()}") }
            page.texts().forEach { println("  [text] $it") }
        }
        roots().flatMap { views(it) }.forEach { view ->
            val kind = if (view is EditText) "field" else if (view.isClickable) "button" else "text"
            println("  [$kind] ${(view as TextView).text.ifEmpty { view.hint ?: "" }}")
        }
        roots().flatMap { all(it) }.filter { it !is TextView && it.isShown && it.hasOnClickListeners() && !it.contentDescription.isNullOrEmpty() }
            .forEach { println("  [button] ${it.contentDescription}") }
        runCatching { compose.onAllNodes(isRoot()).fetchSemanticsNodes() }.getOrDefault(emptyList()).forEach { printNode(it) } // a screen without Compose has none
    }

    private fun printNode(node: SemanticsNode) {
        val config = node.config
        val text = (config.getOrNull(SemanticsProperties.EditableText)?.text
            ?: config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
            ?: config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "))
        val kind = when {
            SemanticsActions.SetText in config -> "field"
            SemanticsActions.OnClick in config -> "button"
            else -> "text"
        }
        if (!text.isNullOrBlank() || kind != "text") println("  [$kind] ${text.orEmpty()}")
        node.children.forEach { printNode(it) }
    }

    private fun tap(text: String, index: Int = 0) {
        // No text: the n-th button on screen that has neither text nor description (an icon).
        if (text.isEmpty()) return compose.onAllNodes(hasClickAction() and SemanticsMatcher("unlabeled") {
            it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() && it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty()
        })[index].performClick().let {}
        webPage()?.takeIf { text in it.texts() }?.let { return it.submit() }
        // The topmost window first; a label that does not take clicks reaches the view around it that does, a row its list.
        val views = roots().asReversed().flatMap { views(it) }.filter { (it as TextView).text.toString() == text } +
            roots().asReversed().flatMap { all(it) }.filter { it.isShown && (it.contentDescription?.toString() == text || idName(it) == text) }
        val view = views.firstOrNull()
        val list = view?.parent as? AdapterView<*>
        val target = views.firstNotNullOfOrNull { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }
        if (list != null) list.getPositionForView(view).let { list.performItemClick(view, it, list.getItemIdAtPosition(it)) }
        else if (view != null) (target ?: view).performClick()
        else {
            // A card of a carousel out of view is scrolled to first, as the user swipes to it.
            if (compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isEmpty())
                runCatching { compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text, substring = true)) }
            // A node that reads exactly so wins over one that only holds the text ('Aktivera' before 'Aktivera din välkomstsurf').
            val exact = hasText(text).takeIf { compose.onAllNodes(it, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            composeNode(exact ?: hasText(text, substring = true), index).run { runCatching { performScrollTo() }; performClick() }
        }
    }

    private fun type(field: String, value: String) {
        webPage()?.takeIf { field in it.fields() }?.let { it.values[field] = value; return }
        val views = roots().flatMap { views(it) }.filterIsInstance<EditText>()
        val view = views.firstOrNull { it.hint?.toString() == field || it.text.toString() == field || idName(it) == field }
        // A hint of several words: the field is the one whose hint the line starts with.
        val hinted = views.firstOrNull { view == null && !it.hint.isNullOrEmpty() && "$field $value".startsWith("${it.hint} ") }
        if (hinted != null) hinted.setText("$field $value".removePrefix("${hinted.hint} "))
        else if (view != null) view.setText(value) else composeNode(hasSetTextAction() and hasText(field, substring = true)).performTextReplacement(value)
    }

    /** The first node that matches, looked up in the unmerged tree, else in the merged one (a field with its label). */
    private fun composeNode(matcher: SemanticsMatcher, index: Int = 0): SemanticsNodeInteraction =
        (compose.onAllNodes(matcher, useUnmergedTree = true).takeIf { it.fetchSemanticsNodes().isNotEmpty() } ?: compose.onAllNodes(matcher))[index]

    private fun views(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idName(view: View) = if (view.id > 0) runCatching { screen.resources.getResourceEntryName(view.id) }.getOrNull() else null

    private fun destination(): String? {
        val fragments = (screen as? AppCompatActivity)?.supportFragmentManager ?: return null
        return hosts(fragments).firstNotNullOfOrNull { it.navController.currentDestination?.label?.toString() ?: it.navController.currentDestination?.let { d -> idName(d.id) } }
    }

    private fun idName(id: Int) = runCatching { screen.resources.getResourceEntryName(id) }.getOrNull()

    private fun hosts(manager: FragmentManager): List<NavHostFragment> =
        manager.fragments.flatMap { fragment: Fragment -> listOfNotNull(fragment as? NavHostFragment) + hosts(fragment.childFragmentManager) }
}
