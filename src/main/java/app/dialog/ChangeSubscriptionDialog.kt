/*
 * A bottom sheet that shows one pending subscription change and lets the user order it, with or
 * without a campaign offer. onCreate builds the layout, and updateViews fills the name, price,
 * binding and dates from the cached selected package. setupViews then wires the buttons and may
 * overwrite those texts through updateCampaignSection, which also sets campaignApplied. An order
 * passes the cached package and campaignApplied to initiateApiCallback. The host must then call
 * onOrderResult, which records submitSucceeded and swaps in the success or error content after a
 * delay. The close buttons report submitSucceeded through cancelCallback before dismissing.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import cache.CacheStore
import app.campaign.ContentfulCampaignsQuery
import session.UserSession
import com.appsflyer.AppsFlyerLib
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.Campaignv2
import com.zenvenor.selfservice.utils.ChangeSubscriptionAnalytics
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.ValidSubscriptionChanges
import com.zenvenor.selfservice.utils.formatDataWithHtmlTag
import com.zenvenor.selfservice.utils.getCachedContentfulCampaigns
import com.zenvenor.selfservice.utils.getContentfulAppConfig
import com.zenvenor.selfservice.utils.handleContentfulError
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.hideThumbnailInTaskSwitcher
import com.zenvenor.selfservice.utils.invisible
import com.zenvenor.selfservice.utils.show
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The changes argument is read only for its scenario in setupViews. hasCampaign decides whether
 * the campaign checkboxes are wired at all, and the two callbacks are how the order and the close
 * reach the host.
 */
class ChangeSubscriptionDialog(
  context: Context,
  private val changes: ValidSubscriptionChanges?,
  private val hasCampaign: Boolean?,
  private val apiSession: UserSession,
  private val initiateApiCallback: (Pair<ValidSubscriptionChanges, Boolean>) -> Unit,
  private val cancelCallback: (Boolean) -> Unit
) : BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme) {

  /**
   * Read once at construction from the cache. An empty Subscriptions replaces a missing entry, so
   * the field is never null, but onOrderClicked still needs its id to be set.
   */
  private val subscription: Subscriptions
  /**
   * Set only by bindPlanTitle for the plans whose price is reduced, as the fee minus 20.
   */
  private var priceDifference: Long? = null
  /**
   * Looked up once at construction. When present, setupViews puts its checkout text into
   * christmas_campaign_text.
   */
  private val christmasCampaign: ContentfulCampaignsQuery.Item? = getCachedContentfulCampaigns("UpgradeCampaign")
  private var fromSmallAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.fromsmall)
  private var slideOutAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_down)

  /**
   * Starts false and changes only in onOrderResult. closeDialog hands it to cancelCallback so the
   * host learns whether the order went through.
   */
  private var submitSucceeded: Boolean = false
  private var mContext: Context? = context
  /**
   * Written only by updateCampaignSection, and only when a selected package is cached.
   * onOrderClicked sends it along with the package.
   */
  private var campaignApplied: Boolean = false
  /**
   * False when the app config is missing. When true, a chosen campaign renders through
   * bindPlanTitle instead of the free-months text, and the campaign section is shown whatever the
   * scenario.
   */
  private var hasContentfulCampaign: Boolean = getContentfulAppConfig()?.christmasCampaign ?: false

  init {
    subscription =
      CacheStore.getInstance().cache().get("cache_subscription_row") as Subscriptions?
        ?: Subscriptions()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    hideThumbnailInTaskSwitcher()

    // A ColorDrawable with no colour is transparent, so only the layout's own background is drawn.
    window?.setBackgroundDrawable(ColorDrawable())
    // The platform requires window features to be requested before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setContentView(R.layout.dialog_change_subscription_detail)

    // Without this the window wraps its content instead of filling the screen.
    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    findViewById<RelativeLayout>(R.id.dialog_change_subscription_content)?.alpha = 1f
    setOnShowListener { dialog -> onDialogShow(dialog) }
    setCanceledOnTouchOutside(false)
    // updateViews must run first: setupViews may replace the same texts through
    // updateCampaignSection, and the campaign view then wins.
    updateViews()
    setupViews()
  }

  private fun updateViews() {
    val internetSelectedPackage =
      CacheStore.getInstance().cache().get("CACHE_AVAILABLE_SUBSCRIPTION_ROW") as ValidSubscriptionChanges?

    internetSelectedPackage?.let {
      val txtPackageName = findViewById<TextView>(R.id.txt_package_name)
      // An offer surf size is preferred. Otherwise only the digits of the plan name are kept, so
      // "Zenvenor 20GB" becomes "20".
      txtPackageName.text =
        if (internetSelectedPackage.offerSurfSize.isNullOrEmpty()) {
          context.getString(
            R.string.change_sub_data,
            it.subscriptionPlanDisplayName?.replace("[^0-9]".toRegex(), "")
          )
        } else {
          internetSelectedPackage.offerSurfSize

        }
      // The fee is converted to Long before formatting, so the price shows as a whole number.
      findViewById<TextView>(R.id.txt_package_price).text =
        Formatting().formatDataWithHtmlTag(
          context.getString(
            R.string.retail_subscription_price_per_month, it.fixedFeeIncVAT?.toLong().toString()
          ))
      findViewById<TextView>(R.id.txt_package_binding).text =
        context.getString(R.string.label_no_binding)
      val txtOrderDate = findViewById<TextView>(R.id.txt_order_date)
      val txtDeliveryDate = findViewById<TextView>(R.id.txt_delivery_date)

      // The order date and the delivery date both show today's date.
      txtOrderDate.text = Formatting().formatDateWithMonthName(Date())
      txtDeliveryDate.text = Formatting().formatDateWithMonthName(Date())
    }
   // Set even when no package is cached, unlike the texts above.
   findViewById<TextView>(R.id.text_change_sub_time_info).text =
      Formatting().formatDataWithHtmlTag(
        mContext!!.getString(R.string.change_subscription_detail_success_order_time_info
        ))
  }

  // Smaller plans get a price reduction of 20, larger plans get doubled data at the same price
  private fun bindPlanTitle(changes: ValidSubscriptionChanges) {
    // With no fee the method returns before touching any view.
    val price = changes.fixedFeeIncVAT?.toLong() ?: return
    // Matches the exact display name, and any name not listed leaves the views as they are.
    // Example: a 299 fee on a listed small plan sets priceDifference to 279 and shows 299 beside
    // 279. A plan whose name holds 20 shows 20 beside the literal 40, and its price is unchanged.
    when (changes.subscriptionPlanDisplayName) {
      "Zenvenor Mini", "Zenvenor 2GB", "Zenvenor 6GB" -> {
        priceDifference = price - 20
        findViewById<TextView>(R.id.txt_package_name).text = context.getString(
          R.string.change_sub_data,
          changes.subscriptionPlanDisplayName?.replace("[^0-9]".toRegex(), "")
        )
        findViewById<TextView>(R.id.txt_package_price).text = formatDataWithHtmlTag(
          context.getString(R.string.change_sub_old_new_price, price, priceDifference)
        )
      }
      "Zenvenor 20GB" -> {
        findViewById<TextView>(R.id.txt_package_name).text = formatDataWithHtmlTag(
          context.getString(
            R.string.change_sub_old_new_data,
            changes.subscriptionPlanDisplayName?.replace("[^0-9]".toRegex(), ""),
            "40 "
          )
        )
        // Here the raw fee is formatted without the Long conversion used in the small-plan branch.
        findViewById<TextView>(R.id.txt_package_price).text =
          Formatting().formatDataWithHtmlTag(context.getString(
            R.string.retail_subscription_price_per_month, changes.fixedFeeIncVAT.toString()))
      }
      "Zenvenor 50GB" -> {
        findViewById<TextView>(R.id.txt_package_name).text = formatDataWithHtmlTag(
          context.getString(
            R.string.change_sub_old_new_data,
            changes.subscriptionPlanDisplayName?.replace("[^0-9]".toRegex(), ""),
            "100 "
          )
        )
        findViewById<TextView>(R.id.txt_package_price).text =
          Formatting().formatDataWithHtmlTag(context.getString(
            R.string.retail_subscription_price_per_month, changes.fixedFeeIncVAT.toString()))
      }
      "Zenvenor 100GB" -> {
        findViewById<TextView>(R.id.txt_package_name).text = formatDataWithHtmlTag(
          context.getString(
            R.string.change_sub_old_new_data,
            changes.subscriptionPlanDisplayName?.replace("[^0-9]".toRegex(), ""),
            "200 "
          )
        )
        findViewById<TextView>(R.id.txt_package_price).text =
          Formatting().formatDataWithHtmlTag(context.getString(
            R.string.retail_subscription_price_per_month, changes.fixedFeeIncVAT.toString()))
      }
    }
  }

  private fun setupViews() {
    // May be null. Its first offer supplies the free-months and binding values used by
    // updateCampaignSection.
    val campaign =
      CacheStore.getInstance().cache().get("POSTPAID_UPGRADE_CAMPAIGN") as Campaignv2?
    GlobalScope.launch(Dispatchers.Main) {
      hide(findViewById(R.id.progressbar_change_subscription))
      show(findViewById(R.id.rlt_change_subscription_detail_content))
    }

    findViewById<AppCompatImageView>(R.id.btn_change_sub_detail_close).setOnClickListener {
      onDetailCloseClicked(it)
    }
    findViewById<AppCompatButton>(R.id.button_close_change_subscription).setOnClickListener {
      onCloseClicked(
        it
      )
    }
    findViewById<AppCompatButton>(R.id.button_close_error_change_subscription).setOnClickListener {
      onErrorCloseClicked(
        it
      )
    }
    findViewById<AppCompatButton>(R.id.button_order_change_subscription).setOnClickListener {
      onOrderClicked(
        it
      )
    }
    // With a null or false hasCampaign, the checkboxes get no listeners, the campaign section
    // keeps its layout state and campaignApplied stays false.
    if (hasCampaign == true) {
      findViewById<ImageView>(R.id.img_with_campaign).setImageResource(R.drawable.ic_check_box_check)
      // With the config flag the offer is preselected for every scenario. Without it, a
      // "Downgrade" scenario starts with the section hidden and the plain texts, even though the
      // with-campaign box is shown as checked.
      if(hasContentfulCampaign) {
        findViewById<LinearLayout>(R.id.lnr_campaign_section_cs)?.let { show(it) }
        updateCampaignSection(true, campaign)
      } else {
        if (changes?.scenario == "Downgrade") {
          findViewById<LinearLayout>(R.id.lnr_campaign_section_cs)?.let { hide(it) }
          updateCampaignSection(false, campaign)
        } else {
          findViewById<LinearLayout>(R.id.lnr_campaign_section_cs)?.let { show(it) }
          updateCampaignSection(true, campaign)
        }
      }
      // The two boxes act as a toggle, and each tap rebinds the texts through
      // updateCampaignSection.
      findViewById<ImageView>(R.id.img_with_campaign)?.setOnClickListener { selectWithCampaign(campaign, it) }
      findViewById<ImageView>(R.id.img_without_campaign)?.setOnClickListener { selectWithoutCampaign(it) }
    }

    // updateCampaignSection hides this view first, and it becomes visible again only when the
    // campaign is chosen and the config flag is set.
    christmasCampaign?.let {
      findViewById<TextView>(R.id.christmas_campaign_text)?.text = it.campaignCheckoutText()
    }
  }

  private fun selectWithoutCampaign(it: View?) {
    findViewById<ImageView>(R.id.img_with_campaign)
      .setImageResource(R.drawable.ic_check_box_un_check)
    findViewById<ImageView>(R.id.img_without_campaign)
      .setImageResource(R.drawable.ic_check_box_check)
    // Null is enough here, because the without-campaign branch of updateCampaignSection never
    // reads the campaign.
    updateCampaignSection(false, null)
  }

  private fun onDetailCloseClicked(view: View) {
    closeDialog()
  }

  private fun onCloseClicked(view: View) {
    closeDialog()
  }

  private fun onErrorCloseClicked(view: View) {
    closeDialog()
  }

  /**
   * The click does nothing, and the button stays enabled, unless the cached subscription has an id
   * and the cached package has a scenario, a fee and a legacy type code. Once the order is sent,
   * nothing in this class enables the button again.
   */
  private fun onOrderClicked(view: View) {
    subscription.id?.let {
      val internetSelectedPackage =
        CacheStore.getInstance().cache().get("CACHE_AVAILABLE_SUBSCRIPTION_ROW") as ValidSubscriptionChanges?
      internetSelectedPackage?.let {
        if (internetSelectedPackage.scenario != null &&
          internetSelectedPackage.fixedFeeIncVAT != null &&
          it.legacySubscriptionTypeCode != null
        ) {
          // The order goes out first. The progress swap follows 200 ms later on the main thread,
          // and the outcome returns through onOrderResult.
          view.isEnabled = false
          initiateApiCallback(Pair(internetSelectedPackage, campaignApplied))
          GlobalScope.launch(Dispatchers.Main) {
            delay(200)
            show(findViewById(R.id.progressbar_change_subscription))
            invisible(findViewById(R.id.rlt_change_subscription_detail_content))
          }
        }
      }
    }
  }

  private fun selectWithCampaign(campaign: Campaignv2?, view: View) {
    findViewById<ImageView>(R.id.img_without_campaign)
      .setImageResource(R.drawable.ic_check_box_un_check)
    findViewById<ImageView>(R.id.img_with_campaign).setImageResource(R.drawable.ic_check_box_check)
    updateCampaignSection(true, campaign)
  }

  // Views the layout holds, looked up as the platform's dialog gives them: not null.
  @Suppress("UNCHECKED_CAST")
  override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T

  /**
   * These wrappers skip a missing view, so a layout without one of these ids does not fail here.
   */
  private fun hide(view: View?) = view?.hide()

  private fun show(view: View?) = view?.show()

  private fun invisible(view: View?) = view?.invisible()

  /**
   * The callback runs before dismiss, so the host gets the result while the dialog still exists.
   */
  private fun closeDialog() {
    cancelCallback(submitSucceeded)
    dismiss()
  }

  private fun onDialogShow(di: DialogInterface) {
    // Forces the sheet fully open instead of stopping at the default peek height.
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
  }

  /**
   * The message and the error content appear one second later. The analytics event is logged at
   * once, before those view changes. The detail content stays invisible from onOrderClicked.
   */
  private fun showError(v: String?) {
    GlobalScope.launch(Dispatchers.Main) {
      delay(1000)
      findViewById<TextView>(R.id.txt_change_sub_error).text = v

      hide(findViewById(R.id.progressbar_change_subscription))
      show(findViewById(R.id.rlt_change_subscription_error_content))
    }
    logAnalyticsEvent("change_subscription_submit_error")
  }

  /**
   * The success content appears one second later, while the session refresh and the analytics run
   * immediately on the calling thread.
   */
  private fun showSuccess(analytics: ChangeSubscriptionAnalytics?) {
    GlobalScope.launch(Dispatchers.Main) {
      delay(1000)
      hide(findViewById(R.id.progressbar_change_subscription))
      show(findViewById(R.id.rlt_change_subscription_success_content))
      delay(1000)
    }
    // Exceptions from the refresh or from either analytics library are caught and ignored, so the
    // success view already queued still appears.
    try {
      val ctx = context
      apiSession.refresh(null)
      val attributesAppsflyer = HashMap<String, Any?>()
      attributesAppsflyer["type"] = analytics?.type.toString()
      // The current plan and code are sent only when both are non-empty. Plan names have their
      // spaces replaced, so "Plan 20GB" is sent as "Plan_20GB".
      if (!analytics?.currentPlan.isNullOrEmpty() && !analytics?.currentCode.isNullOrEmpty()) {
        attributesAppsflyer["current"] = analytics?.currentPlan?.replace(" ", "_").toString()
        attributesAppsflyer["currentCode"] = analytics?.currentCode.toString()
      }
      attributesAppsflyer["new"] = analytics?.newPlan?.replace(" ", "_").toString()
      attributesAppsflyer["newCode"] = analytics?.newCode.toString()
      AppsFlyerLib.getInstance().logEvent(ctx, "change_subscription_submit_success", attributesAppsflyer)

      // The same attributes as the AppsFlyer map, under the same event name, so both services
      // receive matching data.
      val attributesFirebase = Bundle()
      attributesFirebase.putString("type", analytics?.type.toString())
      if (!analytics?.currentPlan.isNullOrEmpty() && !analytics?.currentCode.isNullOrEmpty()) {
        attributesFirebase.putString("current", analytics?.currentPlan?.replace(" ", "_"))
        attributesFirebase.putString("currentCode", analytics?.currentCode.toString())
      }
      attributesFirebase.putString("new", analytics?.newPlan?.replace(" ", "_"))
      attributesFirebase.putString("newCode", analytics?.newCode.toString())

      FirebaseAnalytics.getInstance(ctx).logEvent("change_subscription_submit_success", attributesFirebase)

    } catch (e: Exception) {}
  }

  /**
   * give chooses the campaign texts or the plain ones. With a campaign and the config flag, the
   * texts come from bindPlanTitle. With a campaign but no flag, the price string gets the first
   * offer's free months and the whole-number fee. Both campaign paths take the binding from the
   * first offer. The no-campaign path restores the plain name, monthly price and no-binding label.
   */
  private fun updateCampaignSection(give: Boolean, campaign: Campaignv2?) {
    val selectedSubscription =  findViewById<TextView>(R.id.christmas_campaign_text)
    // The campaign text is hidden on every call, so switching away from the offer removes it.
    if (selectedSubscription != null) {
      hide(selectedSubscription)
    }
    val internetSelectedPackage =
      CacheStore.getInstance().cache().get("CACHE_AVAILABLE_SUBSCRIPTION_ROW") as ValidSubscriptionChanges?
    internetSelectedPackage?.let {
      if(give) {
        if(hasContentfulCampaign) {
          bindPlanTitle(it)
          findViewById<TextView>(R.id.christmas_campaign_text)?.let { show(it) }
        }
        else {
          findViewById<TextView>(R.id.txt_package_name).text =
            if (internetSelectedPackage.offerSurfSize.isNullOrEmpty()) {
              context.getString(
                R.string.change_sub_data,
                it.subscriptionPlanDisplayName?.replace("[^0-9]".toRegex(), "")
              )
            } else {
              internetSelectedPackage.offerSurfSize
            }

          findViewById<TextView>(R.id.txt_package_price).text =
            context.getString(
              R.string.change_subscription_campaign_amount,
              campaign?.listOffers?.firstOrNull()?.freeMonths.toString(),  it.fixedFeeIncVAT?.toLong()
            )
        }
        findViewById<TextView>(R.id.txt_package_binding).text =
          context.getString(
            R.string.change_subscription_campaign_binding,
            campaign?.listOffers?.firstOrNull()?.binding.toString()
          )
      } else {
        findViewById<TextView>(R.id.txt_package_name).text =
          context.getString(
            R.string.change_sub_data,
            it.subscriptionPlanDisplayName?.replace("[^0-9]".toRegex(), "")
          )
        findViewById<TextView>(R.id.txt_package_price).text =
          Formatting().formatDataWithHtmlTag(context.getString(
            R.string.retail_subscription_price_per_month, it.fixedFeeIncVAT.toString()))
        findViewById<TextView>(R.id.txt_package_binding).text =
          context.getString(R.string.label_no_binding)
      }
      // Set only inside the let, so with no cached package neither the texts nor campaignApplied
      // change.
      campaignApplied = give
    }


  }

  /**
   * Called by the host after initiateApiCallback. The three success branches set submitSucceeded
   * and show success. Any other code clears it and shows the message that handleContentfulError
   * resolves for "availableChangeSubscriptions" and that code.
   */
  fun onOrderResult(statusCode: String, analytics: ChangeSubscriptionAnalytics?) {
    when (statusCode) {
      "" -> {
        submitSucceeded = true
        showSuccess(analytics)
      }
      "200" -> {
        submitSucceeded = true
        showSuccess(analytics)
      }
      "201" -> {
        submitSucceeded = true
        showSuccess(analytics)
      }
      else -> {
        submitSucceeded = false
        showError(
          context.handleContentfulError(
            "availableChangeSubscriptions",
            statusCode
          )
        )
      }
    }
  }

  /**
   * Public and without parameters. The same event name goes to Firebase and AppsFlyer, and
   * showError uses it for the submit failure.
   */
  fun logAnalyticsEvent(eventName: String) {
    FirebaseAnalytics.getInstance(context).logEvent(eventName, null)
    AppsFlyerLib.getInstance().logEvent(context, eventName, null)
  }
}
