/*
 * Shows a full-screen error with an optional message from the launching intent, and closes itself
 * when the close text is tapped.
 */
package com.zenvenor.selfservice.ui.activity.error

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.attachBaseContext
import android.widget.TextView

class ErrorScreen : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_error)

        val errorMessage = intent.extras?.getString("errorMessage")

        // A null or empty message keeps the header text defined in the layout.
        if (!errorMessage.isNullOrEmpty()) {
            findViewById<TextView>(R.id.txt_error_message_header).text = errorMessage
        }

        findViewById<TextView>(R.id.txt_error_close).setOnClickListener {
            // Finishing returns to whatever activity is below this one.
            finish()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        attachBaseContext(newBase) {
            super.attachBaseContext(it)
        }
    }
}
