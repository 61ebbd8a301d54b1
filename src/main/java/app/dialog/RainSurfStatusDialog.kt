/*
 * Shows the outcome of a campaign prize request in a dialog, either as an emoji rain or as a
 * no-rain message. After the dialog is shown, the caller passes the response to showPrizeResponse.
 * It hides the progress bar and maps the status code to one of the two layouts, calling onData for
 * code "0" and onNoData with a tag otherwise. rainStarted records whether the rain branch ran, and
 * closeWithResult hands it to closeWithSuccess before dismissing. Views are looked up only after
 * onCreate has inflated them, so showPrizeResponse must come after the dialog is created.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.CampaignPrizeResponse
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.hideThumbnailInTaskSwitcher
import com.zenvenor.selfservice.utils.show
import com.luolc.emojirain.EmojiRainLayout

class RainSurfStatusDialog(context: Context, private val onData: (String) -> Unit, private val onNoData: (String) -> Unit, private val closeWithSuccess: (Boolean) -> Unit) :
    Dialog(context) {
    /**
     * Loaded once at construction and played on the content layout in onCreate.
     */
    private var entranceAnimation: Animation
    /**
     * Becomes true only once the "0" branch has started the rain. closeWithResult reports it.
     */
    private var rainStarted = false

    init {
        entranceAnimation = AnimationUtils.loadAnimation(context, R.anim.fromsmall)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideThumbnailInTaskSwitcher()
        // A ColorDrawable built with no arguments is transparent, so only the layout's own
        // background shows.
        window?.setBackgroundDrawable(ColorDrawable())
        // Must run before setContentView, because the platform rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_regn_surf_status)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT)

        // If the view is missing, the safe calls skip both the alpha change and the animation.
        findViewById<RelativeLayout>(R.id.dialog_regn_surf_status_content)?.apply {
            alpha = 1f
        }?.startAnimation(entranceAnimation)

        //Set data
        findViewById<TextView>(R.id.txt_regn_surf_prize_data).text = Formatting().formatDataWithHtmlTag(context.getString(R.string.data_usage_total_data_left, "1,0"))

        findViewById<ImageView>(R.id.btn_regn_surf_status_close).setOnClickListener {
            onCloseClicked(it)
        }

        // Outside touches cannot close the dialog, and the close button routes through
        // closeWithResult.
        setCanceledOnTouchOutside(false)
    }

    private fun onCloseClicked(view: View?) {
        closeWithResult()
    }

    /**
     * Three cases get the generic error layout without any onNoData call: a null response, a null
     * status code and a null success flag. A non-null code goes to handleStatusCode the same way
     * whether success is true or false. Example: statusCode "1009" with success false shows the
     * no-rain text and calls onNoData("rainsurf_no_rain").
     */
    fun showPrizeResponse(prizeResponse: CampaignPrizeResponse?) {
        val progressBar = findViewById<ProgressBar>(R.id.progressbar_regn_surf_status)
        // Hidden first, so the spinner disappears whatever the outcome.
        progressBar.hide()

        if(prizeResponse != null) {
            if(prizeResponse.statusCode != null && prizeResponse.success == true) {
                handleStatusCode(prizeResponse.statusCode)
            } else if(prizeResponse.statusCode != null && prizeResponse.success == false) {
                handleStatusCode(prizeResponse.statusCode)
            } else {
                findViewById<TextView>(R.id.txt_regn_surf_status_header).setText(R.string.easter_egg_header_campaign_end)
                findViewById<TextView>(R.id.txt_regn_surf_status_desc).setText(R.string.something_went_wrong_please_try_again)
                findViewById<ImageView>(R.id.img_regn_surf_sunny).setImageResource(R.drawable.ic_regn_surf_sunny_day_new)
                findViewById<RelativeLayout>(R.id.rlt_regn_surf_no_rain).show()
                // INVISIBLE keeps the rain area's space reserved in the layout.
                findViewById<RelativeLayout>(R.id.rlt_regn_surf_rain).visibility = View.INVISIBLE
            }
        } else {
            findViewById<TextView>(R.id.txt_regn_surf_status_header).setText(R.string.easter_egg_header_campaign_end)
            findViewById<TextView>(R.id.txt_regn_surf_status_desc).setText(R.string.something_went_wrong_please_try_again)
            findViewById<ImageView>(R.id.img_regn_surf_sunny).setImageResource(R.drawable.ic_regn_surf_sunny_day_new)
            findViewById<RelativeLayout>(R.id.rlt_regn_surf_no_rain).show()
            findViewById<RelativeLayout>(R.id.rlt_regn_surf_rain).visibility = View.INVISIBLE
        }
    }

    // "0" starts the rain; any unknown or missing code is shown as an error
    private fun handleStatusCode(statusCode: String?) {
        // Each non-zero branch swaps in the no-rain layout with its own header, text and image,
        // and calls onNoData with its own tag. "1005" and "1003" share the already-claimed text
        // and the "rainsurf_claimed" tag.
        when(statusCode) {
            "1005", "1003" -> {
                findViewById<TextView>(R.id.txt_regn_surf_status_header).setText("Surfen är slut")
                findViewById<TextView>(R.id.txt_regn_surf_status_desc).setText(R.string.regn_surf_already_claimed)
                findViewById<ImageView>(R.id.img_regn_surf_sunny).setImageResource(R.drawable.ic_regn_surf_claimed)
                findViewById<RelativeLayout>(R.id.rlt_regn_surf_no_rain).show()
                findViewById<RelativeLayout>(R.id.rlt_regn_surf_rain).visibility = View.INVISIBLE
                onNoData("rainsurf_claimed")
            }
            "1009" -> {
                findViewById<TextView>(R.id.txt_regn_surf_status_header).setText("Oh no...")
                findViewById<TextView>(R.id.txt_regn_surf_status_desc).setText(R.string.regn_surf_status_no_rain_desc)
                findViewById<ImageView>(R.id.img_regn_surf_sunny).setImageResource(R.drawable.ic_regn_surf_sunny_day_new)
                findViewById<RelativeLayout>(R.id.rlt_regn_surf_no_rain).show()
                findViewById<RelativeLayout>(R.id.rlt_regn_surf_rain).visibility = View.INVISIBLE
                onNoData("rainsurf_no_rain")
            }
            "0" -> {
                findViewById<RelativeLayout>(R.id.rlt_regn_surf_rain).show()
                findViewById<RelativeLayout>(R.id.rlt_regn_surf_no_rain).hide()
                startRainAnimation()
                // onData gets an empty string. The flag is set after this call, so rainStarted is
                // still false while onData runs.
                onData("")
                rainStarted = true
            }
            else -> {
                findViewById<TextView>(R.id.txt_regn_surf_status_header).setText(R.string.easter_egg_header_campaign_end)
                findViewById<TextView>(R.id.txt_regn_surf_status_desc).setText(R.string.something_went_wrong_please_try_again)
                findViewById<ImageView>(R.id.img_regn_surf_sunny).setImageResource(R.drawable.ic_regn_surf_sunny_day_new)
                findViewById<RelativeLayout>(R.id.rlt_regn_surf_no_rain).show()
                findViewById<RelativeLayout>(R.id.rlt_regn_surf_rain).visibility = View.INVISIBLE
                onNoData("rainsurf_error")
            }
        }
    }

    /**
     * Public, so it can also run without a prize response. It only starts the visual rain and
     * leaves rainStarted unchanged.
     */
    fun startRainAnimation() {
        findViewById<EmojiRainLayout>(R.id.regnsurf_rain_container_dialog)?.apply {
            show()
            addEmoji(R.drawable.ic_regn_surf_rain_drop)
            // The emoji count per drop, the total duration, the fall duration and the interval
            // between drops all have to be set before startDropping. The three times are in
            // milliseconds.
            setPer(5)
            setDuration(4000)
            setDropDuration(2500)
            setDropFrequency(500)
            startDropping()
        }
    }

    /**
     * Reports the flag before dismissing, so the callback learns whether the rain ran. Closing the
     * dialog any other way skips closeWithSuccess.
     */
    fun closeWithResult() {
        closeWithSuccess(rainStarted)
        dismiss()
    }
}
