/*
 * Inflates common_success_view into itself and keeps its message TextView. Button clicks go to
 * onClick, which is read at click time, so it can be assigned after construction.
 */
package com.zenvenor.selfservice.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvenor.selfservice.R

/**
 *  Common layout used to display a success screen
 *  Contains a message and a button
 */
class CommonSuccessView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var onClick: () -> Unit = {}

    private lateinit var messageTextView: TextView

    /**
     * The initial empty value does not run the setter, so the layout's own text shows until
     * message is assigned.
     */
    var message: String = ""
        set(value) {
            field = value
            messageTextView.text = value
        }

    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.common_success_view, this)

        messageTextView = findViewById(R.id.message)

        findViewById<Button>(R.id.button).setOnClickListener { onClick() }
    }

}
