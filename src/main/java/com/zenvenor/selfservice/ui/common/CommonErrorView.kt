/*
 * Inflates common_error_view into itself and sends clicks on its button to onClick. onClick is
 * read at click time, so it can be assigned after construction.
 */
package com.zenvenor.selfservice.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import com.zenvenor.selfservice.R

class CommonErrorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var onClick: () -> Unit = {}

    init {
        initView()
    }

    private fun initView() {
       inflate(context, R.layout.common_error_view, this)

        findViewById<Button>(R.id.button).setOnClickListener { onClick() }
    }

}
