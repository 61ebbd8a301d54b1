package com.zenvenor.selfservice.ui.activity.error

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.attachBaseContext
import kotlinx.android.synthetic.main.activity_success.*

class SuccessScreen : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success)

        val messageHeader = intent.extras?.getString("MessageHeader")
        val messageDescription: String? = intent.extras?.getString("MessageDescription")

        // Without a header extra, the layout's own text stays.
        messageHeader?.let {
            txt_message_header.text = it
        }
        // The description is rendered as HTML. From API 24 the legacy mode flag matches the older
        // single-argument call below.
        messageDescription?.let { msg ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                txt_message_description?.text =
                    Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
            } else {
                txt_message_description?.text =
                    Html.fromHtml(msg)
            }

        }

        txt_error_close.setOnClickListener {
            finish()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        attachBaseContext(newBase) {
            super.attachBaseContext(it)
        }
    }
}
