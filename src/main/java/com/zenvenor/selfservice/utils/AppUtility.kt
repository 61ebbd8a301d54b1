package com.zenvenor.selfservice.utils

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Path
import android.graphics.Typeface
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import com.zenvenor.selfservice.ui.activity.NewCustomerActivity
import com.zenvenor.selfservice.ui.activity.error.ErrorScreen
import com.zenvenor.selfservice.ui.activity.error.SuccessScreen
import okhttp3.ResponseBody
import session.UserSession
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Set only by enableEasterEgg here and never reset in this file.
 */
var eggstatus = false
var rotate: ObjectAnimator? = null
var rotateSubscriptionIcon: ObjectAnimator? = null

/**
 * Moves the icon along a path based on the mood state and sets the given icon.
 */
fun Context.animIconWithStages(
    mood: Int = 0,
    imageView: ImageView,
    mcontext: Context? = null,
    icon: Int
) {

    when (mood) {
        0 -> {
                // Mood 0 passes two arcs over 2000 ms, as do moods 6 and 7 with two and four arcs.
                // The others draw one arc in 1000 ms.
                updateAnimation(0f, 0f, 1000f, 1000f, 230f, 359f, true, imageView,2,2000L)
                imageView.setImageResource(icon)
        }

        1 -> {
               updateAnimation(0f, -20f, 1000f, 1000f, 230f, 359f, true, imageView)
                imageView.setImageResource(icon)
        }

        2 -> {
                updateAnimation(0f, -100f, 800f, 2000f, 230f, 139f, true, imageView)
                imageView.setImageResource(icon)
        }

        3 -> {
               updateAnimation(0f, -20f, 800f, 1500f, 400f, 210f, true, imageView)
                imageView.setImageResource(icon)
        }

        4 -> {
                updateAnimation(70f, -180f, 800f, 1500f, 224f, 196f, true, imageView)
                imageView.setImageResource(icon)
        }

        5 -> {
                updateAnimation(-15f, 75f, 1000f, 1500f, 430f, 160f, true, imageView)
                imageView.setImageResource(icon)
        }

        6 -> {
                updateAnimation(70f, 150f, 400f, 1500f, 240f, 359f, true, imageView,2,2000L)
                imageView.setImageResource(icon)
        }

        7 -> {
                updateAnimation(0f, 80f, 700f, 1500f, 240f, 353f, true, imageView,4,2000L)
                imageView.setImageResource(icon)
        }

        8 -> {
                // The keyframes run 21 times, the first run plus 20 repeats, at 100 ms each, about
                // 2.1 s in all. Only the latest animator is kept in this variable.
                rotateSubscriptionIcon =
                    ObjectAnimator.ofFloat(imageView, "rotation", 0f, 20f, 0f, -20f, 0f)
                rotateSubscriptionIcon?.let {
                    it.repeatCount = 20
                    it.duration = 100
                    it.start()
                }
                imageView.setImageResource(icon)
        }

        // Mood 9 only swaps the icon. Values outside 0 to 9 neither animate nor set an icon.
        9 -> imageView.setImageResource(icon)
    }
}

/**
 * Here we are starting animation based on mood state.
 * Here we are moving chat icon as per mood state.
 * At last we setting image icon according to mood state.
 */
public fun Context.animPath(
    mood: Int = 0,
    img_customer_care: ImageView,
    mcontext: Context? = null
) {

    when (mood) {

        0 -> {
            updateAnimation(-50f, 0f, 1000f, 1000f, 230f, 359f, true, img_customer_care,2,2000L)
            img_customer_care.setImageResource(R.drawable.ic_chat_laugh)
        }

        1 -> {
            updateAnimation(-50f, 0f, 1000f, 1000f, 230f, 359f, true, img_customer_care)
            img_customer_care.setImageResource(R.drawable.ic_chat_semi_happy)
        }

        2 -> {
            updateAnimation(-50f, 0f, 600f, 2000f, 230f, 139f, true, img_customer_care)
            img_customer_care.setImageResource(R.drawable.ic_chat_neutral)
        }

        3 -> {
            updateAnimation(-50f, 0f, 700f, 1500f, 400f, 180f, true, img_customer_care)
            img_customer_care.setImageResource(R.drawable.ic_chat_semi_sad)
        }

        4 -> {
            updateAnimation(-50f,0f,700f,2000f,224f,160f,true,img_customer_care)
            img_customer_care.setImageResource(R.drawable.ic_chat_angry)
        }

        5 -> {
            updateAnimation(-50f, 0f, 1000f, 1500f, 430f, 160f, true, img_customer_care)
            img_customer_care.setImageResource(R.drawable.ic_chat_ultra_angry)
        }

        6 -> {
            updateAnimation(0f, 0f, 400f, 1500f, 240f, 359f, true, img_customer_care,2,2000L)
            img_customer_care.setImageResource(R.drawable.ic_chat_ultra_angry)
        }

        7 -> {
            updateAnimation(0f, 0f, 700f, 1500f, 240f, 353f, true, img_customer_care,4,2000L)
            img_customer_care.setImageResource(R.drawable.ic_chat_ultra_angry)
        }

        // Moods 10 and above 11 change neither the animation nor the icon.
        8, 9, 11 -> {
            rotate = ObjectAnimator.ofFloat(img_customer_care, "rotation", 0f, 20f, 0f, -20f, 0f)

            rotate?.let {
                it.repeatCount =
                    20
                it.duration =
                    100

                it.start()
            }

            img_customer_care.setImageResource(R.drawable.ic_chat_ultra_angry)
        }
    }
}

/**
 * Now we starting intervals coordinates for an animation
 */
private fun updateAnimation(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    startAngle: Float,
    sweepAngle: Float,
    forceMoveTo: Boolean,
    img_customer_care: ImageView,
    repeatAnimation: Int = 1,
    mduration:Long = 1000L
) {
    // Below API 24 the arc arguments, repeat count and duration are ignored; the icon only wobbles
    // and the shared rotate reference is replaced.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val path = Path()
        // The arc is drawn once per repetition
        when (repeatAnimation) {

              // forceMoveTo is true at every call site, so each arcTo starts a new contour on the
              // same oval and the icon traces the same arc again. The duration covers the whole
              // path, so 2 arcs in 2000 ms take 1000 ms each. Any count other than 2 or 4, such as
              // 3, draws a single arc.
              2  -> {
                  path.arcTo(left, top, right, bottom, startAngle, sweepAngle, forceMoveTo)
                  path.arcTo(left, top, right, bottom, startAngle, sweepAngle, forceMoveTo)
                }

              4 -> {
                  path.arcTo(left, top, right, bottom, startAngle, sweepAngle, forceMoveTo)
                  path.arcTo(left, top, right, bottom, startAngle, sweepAngle, forceMoveTo)
                  path.arcTo(left, top, right, bottom, startAngle, sweepAngle, forceMoveTo)
                  path.arcTo(left, top, right, bottom, startAngle, sweepAngle, forceMoveTo)
                }

            else -> { path.arcTo(left, top, right, bottom, startAngle, sweepAngle, forceMoveTo) }
        }

        // The path points are set as the view's X and Y, which are absolute positions in the
        // parent, so the oval bounds are pixel positions rather than offsets from where the icon
        // sits.
        val animator = ObjectAnimator.ofFloat(img_customer_care, View.X, View.Y, path)
        animator.duration = mduration
        animator.start()
    } else {

        rotate = ObjectAnimator.ofFloat(img_customer_care, "rotation", 0f, 20f, 0f, -20f, 0f)

        rotate?.let {
            it.repeatCount =
                20
            it.duration =
                100

            it.start()
        }
    }
}

/**
 * We are checking runtime permission for File Manager
 * @return true if permission granted
 * @return false if permission not granted
 */
fun Context.checkAndRequestPermissions(): Boolean {
    val permissionWriteStorage = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    // Before API 23 the permission is granted at install, and from API 30 it no longer grants
    // write access, so no request is made.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
        return true
    }
    // Check user has given permission or not
    val writePermission = ContextCompat.checkSelfPermission(this, permissionWriteStorage)
    // Creating permission list
    val listPermissionsNeeded: MutableList<String> = ArrayList()
    if (writePermission != PackageManager.PERMISSION_GRANTED) {
        listPermissionsNeeded.add(permissionWriteStorage)
    }
    // Requesting permission if not granted
    if (listPermissionsNeeded.isNotEmpty()) {
        // The cast throws ClassCastException unless the receiver is an Activity. The result
        // arrives in onRequestPermissionsResult with request code 1, so false means the caller
        // must wait for that callback.
        ActivityCompat.requestPermissions(
            this as Activity,
            listPermissionsNeeded.toTypedArray(),
            REQUEST_ID_MULTIPLE_PERMISSIONS
        )
        return false
    }
    return true
}

/**
 * Convert timeStamp to date and return date as a string
 *
 * @param milliSeconds timestamp which want to converted
 * @param dateFormat date format
 * @return formatted date as a string
 */
fun convertMillisecondsToDate(milliSeconds: Long, dateFormat: String): String {
    // No locale is given, so the process default applies, and setAppLocale can change that
    // default.
    val formatter: DateFormat = SimpleDateFormat(dateFormat)
    val calendar: Calendar = Calendar.getInstance()
    calendar.setTimeInMillis(milliSeconds)
    return formatter.format(calendar.getTime())
}

/**
 * Convert timestamp to a yyyy-MM-dd date string
 *
 * @param milliSeconds timestamp which want to converted
 * @return formatted date as a string, or an empty string when no timestamp is given
 */
fun convertMillisecondsToDate(milliSeconds: Long?): String {
    milliSeconds?.let {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTimeInMillis(it)
        // defaultDateFormat is one shared SimpleDateFormat, which is not thread-safe, so calls
        // must not run concurrently.
        return defaultDateFormat.format(calendar.getTime())
    }
    return ""
}

/**
 * Convert date string to timestamp  milli second and return  date timestamp
 *
 * @param dateToFormat date which need to convert
 *
 * @return timestamp as a long value
 */
fun convertStringToDateMilliSecond(dateToFormat: String): Long {
    var timeInMilliseconds = 0L
    try {
        var sdf : SimpleDateFormat
        // Any string containing "-" must carry a time part: a date-only "yyyy-MM-dd" fails to
        // parse and returns 0. Without "-", "yyyyMMdd" is used.
        sdf = if(dateToFormat.contains("-")) {
                 SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
         } else{
                 SimpleDateFormat("yyyyMMdd", locale)
        }
        // Failure gives 0, the same value as the epoch itself, so callers cannot tell the two
        // apart.
        timeInMilliseconds = sdf.parse(dateToFormat)?.time ?: 0L
    } catch (e: Exception) {
    }
    return timeInMilliseconds
}

/**
 * Convert date string yyyy-MM-dd HH:mm:ss to the given format and return date as a string
 *
 * @param mDate date  string in yyyy-MM-dd HH:mm:ss format
 * @param dateFormat the output date format
 * @return formatted date as a string in the given format, or an empty string on failure
 */
fun convertToDateFormat(mDate: String ,dateFormat: String): String {
    var convertedDate = ""
    try {
        val date =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mDate)
        // This local shadows the format parameter. An invalid pattern throws
        // IllegalArgumentException, which the catch turns into "".
        val dateFormat = SimpleDateFormat(dateFormat)
        convertedDate = dateFormat.format(date)
    } catch (e: Exception) {

    }
    return convertedDate
}

private val defaultDateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
private const val REQUEST_ID_MULTIPLE_PERMISSIONS = 1

/**
 * method for getting error message from throwable
 * @param  error : Throwable error
 * @return  String : message
 */
private fun Context.getLocalizedMessage(error: Throwable? = NoSuchMethodException()): String {
    // Only UnknownHostException gets its own message. Null and every other error get the generic
    // text.
    return when (error) {
        is UnknownHostException -> resources.getString(R.string.not_connected_to_internet)
        else-> resources.getString(R.string.something_went_wrong_please_try_again)
    }
}

/**
 * handleErrorCode
 * @param mErrorCode Error code which need to Handled.
 */
fun handleErrorCode(mErrorCode: String): String {

    // Both codes map to the same message, and any other code gets the generic one.
    return if (mErrorCode == "ERROR_SIM_CARD_ALREADY_ORDERED" || mErrorCode == "AGORA_ERROR_SIM_CARD_ALREADY_ORDERED")
        "Du har redan beställt ett nytt simkort!"
    else
        "Oops! Något gick fel!"
}

fun Fragment.recommendationRouter(data: Offers, firstSubscription : Subscriptions? = null) {
    // With no subscription nothing happens at all, neither navigation nor web.
    firstSubscription?.apply {
        addToSession("cache_subscription_row", this)
        data.linkInternal?.let { link ->
            when (link) {
                "selfserviceapp://vasflow" -> {
                    fromServices {
                        navigateToFragment(R.id.action_navigation_home_to_premiumAddonsFragment)
                    }
                    return
                }
                "selfserviceapp://changesubscription" -> {
                    fromServices {
                        navigateToFragment(R.id.action_navigation_home_to_navigation_change_subscription)
                    }
                    return
                }
                Worker.LINK_REGN_SURF_INFO, Worker.LINK_REGN_SURF_ACTIVE -> {
                    fromServices {
                        navigateToFragment(R.id.action_navigation_home_to_regnSurf_info)
                    }
                    return
                }
                "selfserviceapp://bredband" -> {
                    val intent = Intent(this@recommendationRouter.requireActivity(), NewCustomerActivity::class.java)
                    intent.putExtra("showBroadbandPage", true)
                    this@recommendationRouter.startActivity(intent)
                    return
                }
            }
        }
        data.apply {
            if(link.isNullOrEmpty()) {
                this@recommendationRouter.requireContext().openWeb(linkInternal)
            } else {
                this@recommendationRouter.requireContext().openWeb(link)
            }
        }
    }

}

fun Context.isLocationEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Either provider being on counts as enabled.
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

fun Context.handleSuccessMessage(messageHeader: String, messageDesc: String, isaddPrepaid: Boolean? = false) {
    val intent = Intent(this, SuccessScreen::class.java)
    intent.putExtra("MessageHeader", messageHeader)
    intent.putExtra("MessageDescription", messageDesc)
    intent.putExtra("prepaidcard", isaddPrepaid)
    startActivity(intent)
}

// Method to set text with clickable link button support
fun TextView.setTextWithLinkSupport(fullText: String, callback: (String) -> Unit) {
    val spannableString = SpannableString(fullText)

    // Use a regex pattern to detect URLs
    val matcher = Patterns.WEB_URL.matcher(spannableString)

    while (matcher.find()) {
        val url = spannableString.toString().substring(matcher.start(), matcher.end())
        // The span's own URL is the whole text. Only onClick uses the matched URL, so code reading
        // getURL() gets fullText.
        val clickableSpan = object : URLSpan(fullText) {
            override fun onClick(widget: View) {
                // Handle the URL click action based on the URL
                callback(url)
            }
        }

        spannableString.setSpan(
            clickableSpan,
            matcher.start(),
            matcher.end(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }


    text = spannableString
    movementMethod = LinkMovementMethod.getInstance()
}

fun CharSequence.toCustomAnnotatedString(): AnnotatedString {

        @Suppress("DEPRECATION")
        val spanned: Spanned = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Html.fromHtml(toString())
        } else {
            Html.fromHtml(toString(), Html.FROM_HTML_MODE_LEGACY)
        }

        return spanned.toAnnotatedString()

}

private fun Spanned.toAnnotatedString(
    urlSpanStyle: SpanStyle = SpanStyle(
        color = Color.Blue,
        textDecoration = TextDecoration.Underline
    ),
    colorMapping: Map<Color, Color> = emptyMap()
): AnnotatedString {

    val builder = AnnotatedString.Builder()

    // The plain text is appended first and each span's own start and end are reused, so the style
    // ranges line up with the characters.
    builder.append(toString())

    val urlSpans = getSpans(0, length, URLSpan::class.java)
    val styleSpans = getSpans(0, length, StyleSpan::class.java)
    val foregroundColorSpans = getSpans(0, length, ForegroundColorSpan::class.java)
    val underlineSpans = getSpans(0, length, UnderlineSpan::class.java)
    val strikeThroughSpans = getSpans(0, length, StrikethroughSpan::class.java)

    urlSpans.forEach { span ->

        val start = getSpanStart(span)
        val end = getSpanEnd(span)

        builder.addStyle(urlSpanStyle, start, end)
        // Consumers find link targets by the "url" tag.
        builder.addStringAnnotation("url", span.url, start, end)

    }

    // Colours are added after link styles, so an explicit colour inside a link replaces the blue.
    foregroundColorSpans.forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)

        // The mapping is keyed by Compose Color built from the span's ARGB Int. An unmapped colour
        // is kept as is.
        val newColor = colorMapping[Color(span.foregroundColor)] ?: Color(span.foregroundColor)

        builder.addStyle(SpanStyle(color = newColor), start, end)
    }

    styleSpans.forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)

        // Typeface.NORMAL and any other style add nothing.
        when (span.style) {
            Typeface.BOLD -> builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
            Typeface.ITALIC -> builder.addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
            Typeface.BOLD_ITALIC -> builder.addStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic
                ), start, end
            )
        }
    }

    underlineSpans.forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)

        builder.addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
    }

    strikeThroughSpans.forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)

        builder.addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
    }

    return builder.toAnnotatedString()
    
    
}

/**
 * Downloads and opens a PDF file from the provided response body.
 *
 * @param mResponse The response body containing the PDF file to be downloaded and opened.
 * @param invoiceName The file name, without extension, under which the PDF is saved.
 */
fun Context.downloadShowPDF(mResponse: ResponseBody?, invoiceName: String) {
    mResponse?.use {
        val inputStream: InputStream = it.byteStream()

        // Define the directory where the downloaded file will be saved (Downloads directory)
        val downloadsDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        if (!downloadsDir.exists()) {
            downloadsDir.mkdirs() // Create the directory if it doesn't exist
        }

        // Define the file object where the downloaded PDF file will be saved
        val file =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "${invoiceName}.pdf")

        try {
            // Open an output stream to write the downloaded PDF file to the file object
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(8 * 1024)
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } >= 0) {
                    output.write(buffer, 0, bytesRead)
                }
                // Closing before the length is read makes file.length() below include the last
                // bytes written.
                output.close()
                val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // This registers the written file with the Downloads app. The last argument asks
                // for a completion notification.
                val downloadId: Long = downloadManager.addCompletedDownload(
                    "${invoiceName}.pdf",
                    resources.getString(R.string.zenvenor_invoice),
                    false,
                    "application/pdf",
                    file.absolutePath,
                    file.length(),
                    true
                )
                val uri = downloadManager.getUriForDownloadedFile(downloadId)

                // Open the downloaded PDF file using an intent
                val intent = Intent(Intent.ACTION_VIEW)
                // The authority must match a FileProvider declared in the manifest whose paths
                // cover the Downloads directory. Otherwise getUriForFile throws, and the outer
                // catch hides it, so no viewer opens.
                intent.setDataAndType(
                    FileProvider.getUriForFile(
                        this,
                        packageName + ".provider",
                        file
                    ), "application/pdf"
                )
                // NEW_TASK lets this start from a non-Activity Context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                // Grant read permission to the PDF viewer app
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Display a toast if there is no PDF viewer app available
                    Toast.makeText(
                        this,
                        resources.getString(R.string.no_application_to_open_pdf),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        } catch (e: Exception) {
            reportPdfFailure(e)
        }
    }
}

/** A PDF that could not be saved or opened is reported, and the user is told to try again. */
private fun Context.reportPdfFailure(e: Exception) {
    FirebaseCrashlytics.getInstance().recordException(e)
    Toast.makeText(
        this,
        resources.getString(R.string.something_went_wrong_please_try_again),
        Toast.LENGTH_LONG
    ).show()
}

/**
 * Downloads and opens a PDF file from the provided response body, saving it through the MediaStore.
 *
 * @param mResponse The response body containing the PDF file to be downloaded and opened.
 * @param invoiceName The file name, without extension, under which the PDF is saved.
 */
fun Context.downloadShowPDFNew(mResponse: ResponseBody?, invoiceName: String) {
    mResponse?.use {
        val inputStream: InputStream = it.byteStream()

        // Define the directory where the downloaded file will be saved (Downloads directory)
        val downloadsDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        if (!downloadsDir.exists()) {
            downloadsDir.mkdirs() // Create the directory if it doesn't exist
        }
        val fileNameWithExtension = "${invoiceName}.pdf"

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileNameWithExtension)

            // Specify MIME type
            put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")

            // Set relative path to the Downloads directory
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }

        // RELATIVE_PATH is a MediaStore column only from API 29, so this variant depends on that
        // level.
        val uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues)
        uri?.let { fileUri ->
            try {
                // Open an output stream to write the downloaded PDF file to the file object
                contentResolver.openOutputStream(fileUri).use { output ->
                    val buffer = ByteArray(8 * 1024)
                    var bytesRead: Int
                    while (inputStream.read(buffer).also { bytesRead = it } >= 0) {
                        output?.write(buffer, 0, bytesRead)
                    }
                }

                 //Open the downloaded PDF file using an intent
                val intent = Intent(Intent.ACTION_VIEW)
                // A MediaStore content URI can be passed directly and needs no FileProvider.
                intent.setDataAndType(
                    uri, "application/pdf"
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                // Grant read permission to the PDF viewer app
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Display a toast if there is no PDF viewer app available
                    Toast.makeText(
                        this,
                        resources.getString(R.string.no_application_to_open_pdf),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {
                contentResolver.delete(fileUri, null, null)
                reportPdfFailure(e)
            }
        }
    }
}

/**
 * add PS5 campaign check
 */
fun Context.isPS5CampaignEnabled(): Boolean {
    // A missing config or an unset flag both count as disabled.
    getContentfulAppConfig()?.let { config ->
        return config.ps5Campaign == true
    }
    return false
}

/**
 * Sets the application locale based on the provided language code.
 * This modifies the [Configuration] of the receiver [Context] and returns a new [Context]
 * with the desired locale.
 *
 * @param languageCode The language code used to create the locale.
 * @return A new [Context] with the specified locale set as default.
 */
 fun Context.setAppLocale(languageCode: String): Context {
    val locale = Locale(languageCode)
    // This changes the default for the whole process, which affects every formatter created
    // without an explicit locale, and parseLocale("default").
    Locale.setDefault(locale)
    val config = resources.configuration

    config.setLocale(locale)
    //  Ensure RTL support
    config.setLayoutDirection(locale)
    return createConfigurationContext(config)
}

fun parseLocale(localeString: String): Locale? {
    // split always returns at least one element, so language is never null. "sv_SE" gives
    // Locale("sv", "SE"), "en" gives Locale("en", ""), and "" gives an empty language.
    val parts = localeString.trim().split("_")
    val language = parts.getOrNull(0)
    val country = parts.getOrNull(1) ?: ""
    val variant = parts.getOrNull(2)

    return when {
        language == null -> null
        language == "default" -> Locale.getDefault()
        variant == null -> Locale(language, country)
        else -> Locale(language, country, variant)
    }
}

fun Context.handleOffersUrl(mUrl: String? = null, session: UserSession){
    if(mUrl.isNullOrEmpty().not()) {
        mUrl?.let { urlString ->
            if (urlString.contains("selfserviceapp://web?site=")) {
                openWeb(urlString.split("=", limit = 2).get(1).toString())
            } else if (urlString.contains("selfserviceapp://")) {
                    when (urlString) {
                        "selfserviceapp://useddata" -> {
                            openActivity("data_activity", session)
                        }
                        "selfserviceapp://userdetails" -> {
                            openActivity("profile_activity", session)
                        }
                        "selfserviceapp://invoices" -> {
                            openActivity("invoice_activity", session)
                        }
                        "selfserviceapp://support" -> {
                            openActivity("support_activity", session)
                        }
                        "selfserviceapp://addons" -> {
                            openActivity("addons_activity", session)
                        }
                        "selfserviceapp://buydata" -> {
                            openActivity("refill_activity", session)
                        }
                    }
            }else{
                openWeb(urlString)
            }
        }
    }
}
fun Context.openWeb(url: String? = null) {
    url?.let {
        if (url.isNotEmpty()) {
            // Encoding and then decoding the same string gives back the text with any existing
            // percent escapes decoded, so "%20" in the input becomes a space.
            val uri = Uri.parse(Uri.decode(Uri.encode(url, "UTF-8")))
            // The constructor's first argument is the action, and the next line replaces it, so no
            // browsable category ends up on the intent.
            val intent = Intent(Intent.CATEGORY_BROWSABLE, uri)
            intent.action = Intent.ACTION_VIEW
            // When this returns false the link is dropped with no message to the user.
            if (isIntentAvailable(intent))
                startActivity(intent)
        }
    }
}

/**
 * Opens the dashboard screen unless the data screen is requested.
 */
fun Context.openActivity(activityName: String?="Default", session: UserSession) {
    // Only "data_activity" does nothing. Every other name, null included, clears the navigation
    // target and opens the dashboard.
    when (activityName) {
        "data_activity" -> {
        }
        else -> {
            session.setNavigationTarget(null)
            val dashboardScreen = Intent(this, DashboardScreen::class.java)
            startActivity(dashboardScreen)
        }
    }
}

fun enableEasterEgg() {
    eggstatus = true
}

/**
 * Return a mime type from a file name
 * @param fileName
 * @return  String
 */
fun getMimeFromFileName(fileName: String?): String? {
    // Example: "invoice.pdf" gives "application/pdf". An unknown extension gives null.
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(fileName))
}

/**
 * General method to error handling
 * @param mStatus : status string
 * @param mException: Exception
 */
fun Context.handleCourtineApiError(mStatus: String? = "0", mException: Exception? = null) {
    // The exception is recorded before any branch, so it is logged even when the status leads to a
    // restart.
    mException?.let { FirebaseCrashlytics.getInstance().recordException(it) }
    if (mStatus.isNullOrEmpty().not()) {
        // The status is expected as text and code joined by "__", so "x__401" yields "401". For
        // "x__" the second part is empty, and isDigitsOnly treats an empty string as digits, so
        // toInt throws; the catch below only records it and no error screen is shown. Too many
        // digits for an Int end the same way.
        val errorArray = mStatus.orEmpty().split("__")
        if (errorArray.isNotEmpty() && errorArray.size > 1) {
            if (TextUtils.isDigitsOnly(errorArray[1])) {
                try {
                    // Unauthorised codes restart the app instead of showing the error screen.
                    if (ApiError.isUnAuthorizeError(errorArray[1].toInt())) {
                        restartApp()
                    } else {
                        handleErrorActivity(mException)
                    }

                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            } else {
                handleErrorActivity(mException)
            }
        } else {
            handleErrorActivity(mException)
        }

    } else {
        handleErrorActivity(mException)
    }
}

/**
 * This method triggers error activity
 * @param mException Exception
 */
private fun Context.handleErrorActivity(mException: Exception? = null) {
    val errorMessage = getLocalizedMessage(mException)
    if (errorMessage.isNotEmpty()) {
        val errorIntent = Intent(this, ErrorScreen::class.java)
        errorIntent.putExtra("errorMessage", errorMessage)
        startActivity(errorIntent)
    }
}

/**
 * Handle GDPR case message type
 * @param messageType is request type
 */
fun handleGDPRCase(messageType: String): String{
    return when (messageType){
        "response", "roa_response" -> {
            "Resultat av förfrågan"
        }
        "special", "roa_special" -> {
            "Annan data"
        }
        "gdprrejected" -> {
            "Förfrågan nekas"
        }
        "traffic", "roa_traffic", "rtdp_traffic" -> {
            "Trafikdata"
        }
        "gdprregistered" -> {
            "Förfrågan mottagen"
        }
        "gdprrelayed" -> {
            "Information om försening"
        }
        "basic", "roa_basic", "rtdp_basic" -> {
            "Kunddata"
        }
        else -> {
            // Unknown types are shown as their raw key.
            messageType
        }
    }
}

/**
 * convert an exception into a stack trace string
 * @return Stack trace string
 */
fun Throwable.toStackTrace(): String {
    // The writer only fills memory, so there is nothing to close.
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    printStackTrace(pw)
    return sw.toString()
}
