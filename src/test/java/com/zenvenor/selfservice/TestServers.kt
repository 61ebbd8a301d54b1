package com.zenvenor.selfservice

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.robolectric.Shadows.shadowOf
import stubs.ContentServer
import stubs.OperatorServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * The replacement servers that the app's tests run against, started once, and the app pointed at
 * them before it starts.
 */
object TestServers {
    val operator = OperatorServer().start()
    val content = ContentServer().start()

    /** Points the app at the servers, with the customer's data as the seed has it for each test class. */
    fun start() {
        operator.reset()
        System.setProperty("api.url", operator.url)
        System.setProperty("contentful.url", content.url)
        System.setProperty("support.url", operator.url)
    }

    /**
     * Lets the main thread run what the app's background calls posted, its clock moving [step] at a time,
     * until [done]; fails, naming [what] (by default the caller's line), if a minute passes first. Compose
     * draws on the rule's own clock, which moves when the rule is asked for nodes: a state that shows
     * after a recomposition is waited for through such a query.
     */
    fun waitFor(what: String? = null, step: Duration = Duration.ofMillis(50), done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("Waited a minute in vain for ${what ?: caller()}")
            shadowOf(Looper.getMainLooper()).idleFor(step)
            Thread.sleep(20)
        }
    }

    /** The test's line that waits, as its source has it. */
    private fun caller(): String {
        val frame = Throwable().stackTrace.first { !it.className.startsWith(TestServers::class.java.name) && !it.methodName.startsWith("waitFor") }
        val source = File("src/test/java/${frame.className.substringBeforeLast('.').replace('.', '/')}/${frame.fileName}")
        return "${frame.fileName}:${frame.lineNumber}: " + runCatching { source.readLines()[frame.lineNumber - 1].trim() }.getOrDefault("")
    }

    /** The activity that [activity] starts next. */
    fun nextScreen(activity: Activity): Intent? {
        var next: Intent? = null
        waitFor("an activity that ${activity.javaClass.simpleName} starts") { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next
    }
}

/**
 * The browser's part for a page the app opens in a WebView, which loads nothing under Robolectric:
 * fetches the page from the replacement server, submits its form with the typed values, and hands each
 * address it reaches outside the replacement servers to the WebView's client, as the WebView would.
 * A page elsewhere is not fetched: it is shown by its address alone.
 */
class WebPage(val view: WebView) {
    var url: String = shadowOf(view).lastLoadedUrl
        private set
    var html: String = if (url.startsWith(TestServers.operator.url)) fetch(url, null) else ""
        private set
    val values = LinkedHashMap<String, String>()

    fun fields() = Regex("<input name=\"(\\w+)\"").findAll(html).map { it.groupValues[1] }.toList()

    fun texts() = Regex("<(p|button)>([^<]*)</").findAll(html).map { it.groupValues[2] }.toList()

    fun submit() {
        val form = values.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        html = fetch(URL(URL(url), Regex("action=\"([^\"]*)\"").find(html)!!.groupValues[1]).toString(), form)
    }

    private fun fetch(address: String, form: String?): String {
        val connection = URL(address).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        if (form != null) connection.run { doOutput = true; requestMethod = "POST"; outputStream.use { it.write(form.toByteArray()) } }
        val location = connection.getHeaderField("Location") ?: return connection.inputStream.use { it.reader().readText() }
        if (location.startsWith(TestServers.operator.url)) return fetch(location, null).also { url = location }
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(location)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, request)
        return html
    }
}
