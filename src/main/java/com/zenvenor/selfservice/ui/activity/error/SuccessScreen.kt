/*
 * Shows a success screen whose header and HTML-formatted description come from the launching
 * intent's extras, and closes itself when the close text is tapped.
 */
package com.zenvenor.selfservice.ui.activity.error

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.attachBaseContext
import android.widget.TextView

class SuccessScreen : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success)

        val messageHeader = intent.extras?.getString("MessageHeader")
        val messageDescription: String? = intent.extras?.getString("MessageDescription")

        // Missing extras leave the layout's default text in place.
        messageHeader?.let {
            findViewById<TextView>(R.id.txt_message_header).text = it
        }
        messageDescription?.let { msg ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                findViewById<TextView>(R.id.txt_message_description)?.text =
                    Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
            } else {
                findViewById<TextView>(R.id.txt_message_description)?.text =
                    Html.fromHtml(msg)
            }

        }

        // The close view shares its id with the one in the error screen's layout.
        findViewById<TextView>(R.id.txt_error_close).setOnClickListener {
            finish()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        attachBaseContext(newBase) {
            super.attachBaseContext(it)
        }
    }
}
