/*
 * Shows a full-screen bottom sheet that summarises a broadband subscription change and turns the
 * customer's confirmation into an order passed to one of two callbacks. onCreate inflates the
 * layout, then bindContent fills in speed, price, campaign, binding period, order date and an
 * estimated delivery date, and wires the buttons. The withCampaign flag picks the path:
 * submitOrderWithCampaign builds a pair of hardware and broadband-upgrade parameters, while
 * submitOrder builds a single change-parameter object. Both read the shared deliveryDate, email
 * and phoneNumber fields. The date picker and the CollectUserInfoDialog callbacks can overwrite
 * these before the order button is tapped again.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.BroadbandProduct
import com.zenvenor.selfservice.utils.BroadbandSubsCampaign
import com.zenvenor.selfservice.utils.ChangeBroadbandSubscriptionParameters
import com.zenvenor.selfservice.utils.Customer
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.Offer
import com.zenvenor.selfservice.utils.PostalAddress
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.UpgradeBroadbandParameters
import com.zenvenor.selfservice.utils.UpgradeHardwareParameters
import com.zenvenor.selfservice.utils.UserDetailsResponse
import com.zenvenor.selfservice.utils.limitRange
import com.zenvenor.selfservice.utils.show

import session.UserSession

import java.util.Calendar
import java.util.Date

class ChangeBroadbandBottomSheet(
    private val session: UserSession,
    private val fragmentManager: FragmentManager,
    context: Context,
    private val subscriptions: Subscriptions,
    private val withCampaign: Boolean,
    private val product: BroadbandProduct?,
    private val campaign: BroadbandSubsCampaign?,
    private val onInitiateOrderWithoutCampaign: (ChangeBroadbandSubscriptionParameters, String) -> Unit,
    private val onInitiateOrderWithCampaign: (Pair<UpgradeHardwareParameters, UpgradeBroadbandParameters>, String) -> Unit,
    private val userProfile: UserDetailsResponse
) :
    BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme) {

    /**
     * Sent as changeDate with every order. It starts as today in the flagged format, bindContent
     * replaces it when the product has a processing interval, and onDeliveryDateSelected replaces
     * it after a pick.
     */
    private var deliveryDate: String =
        Formatting().formatDateWithMonthName(System.currentTimeMillis(), true)
    /**
     * Seeded from the profile. While it is null the order button asks for the value instead of
     * ordering, and setEmail or setPhoneNumber fills it in later.
     */
    private var email: String? = userProfile.customerLegalInformation?.email
    private var phoneNumber: String? = userProfile.customerLegalInformation?.phoneNumber

    /**
     * Must run after setContentView, because every lookup here asserts non-null on views from that
     * layout.
     */
    private fun bindContent(userProfile: UserDetailsResponse) {
        val cardView = findViewById<CardView>(R.id.dialog_change_broadband_card)!!
        cardView.cardElevation = 0f
        val closeButton =
            findViewById<AppCompatImageView>(R.id.dialog_change_broadband_close_button)!!
        closeButton.setOnClickListener(::onCloseClick)
        // Starts as today and stays today unless a processing interval exists; the delivery date
        // label further down also shows this value.
        val date = Calendar.getInstance().clone() as Calendar
        // With no product or no speed, this label keeps whatever text the layout gives it.
        product?.downloadSpeed?.toInt()?.let {
            findViewById<TextView>(R.id.dialog_change_broadband_speed)!!.text =
                Formatting().formatDataWithHtmlTag(
                    context.getString(
                        R.string.change_broadband_speed,
                        it.toString()
                    )
                )
        }

        if (product != null) {
            findViewById<TextView>(R.id.dialog_change_broadband_price)!!.text =
                Formatting().formatDataWithHtmlTag(
                    context.getString(
                        R.string.retail_subscription_price_per_month,
                        product.price.toString()
                    )
                )
        }

        // Only this branch attaches the change-date button listener, so openDeliveryDatePicker can
        // assert that both product and processingInterval are non-null. Without an interval, the
        // button has no listener.
        product?.processingInterval?.let {
            // Example: an interval of 3 on a Thursday lands on Sunday, which is then moved to
            // Monday.
            date.add(Calendar.DATE, it)
            // Skip weekend delivery days
            if (date[Calendar.DAY_OF_WEEK] == Calendar.SATURDAY ||
                date[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY
            ) {
                // Moves Saturday or Sunday to the following Monday.
                date.add(Calendar.DATE, if (date[Calendar.DAY_OF_WEEK] == Calendar.SATURDAY) 2 else 1)
            }
            // Stored in the flagged format used for the order, while the delivery label below uses
            // the plain format.
            deliveryDate = Formatting().formatDateWithMonthName(date.timeInMillis, true)
            findViewById<AppCompatButton>(R.id.dialog_change_broadband_change_delivery_date_button)!!.setOnClickListener(
                ::openDeliveryDatePicker
            )
        }

        // find returns the first offer with exactly this name, or null when the campaign, its
        // offer list or a matching offer is missing.
        val hardwareOfferDetails =
            campaign?.offers?.find { offer -> offer?.name == "HARDWARE" }
        val broadbandUpgradeOfferDetails =
            campaign?.offers?.find { offer -> offer?.name == "BROADBAND_UPGRADE" }

        // Show campaign
        if (campaign != null && withCampaign) {
            findViewById<TextView>(R.id.dialog_change_broadband_campaign_header)!!.text =
                hardwareOfferDetails?.product
            findViewById<TextView>(R.id.dialog_change_broadband_campaign_price)!!.text =
                "${hardwareOfferDetails?.price} kr"
            val campaignLayout =
                findViewById<ConstraintLayout>(R.id.dialog_change_broadband_campaign)!!
            campaignLayout.show()
        }

        // Binding time
        val duration = broadbandUpgradeOfferDetails?.bindingTime
        // With a campaign binding time, the end date is now plus that many months, for example 24
        // months from today. Otherwise the subscription's existing boundUntil is reused.
        val boundUntilDate = if (duration != null && withCampaign) {
            val present = Calendar.getInstance()
            present.add(Calendar.MONTH, duration)
            DateFormat.format("yyyy-MM-dd", present).toString()
        } else {
            subscriptions.boundUntil
        }
        // A null result means show() is never called for the label. With a campaign duration the
        // label states the month count rather than the computed date, so that date only decides
        // visibility.
        boundUntilDate?.let {
            if (duration != null && withCampaign) {
                findViewById<TextView>(R.id.dialog_change_broadband_bound_until)!!.text =
                    Formatting().formatDataWithHtmlTag(
                        context.getString(
                            R.string.change_broadband_bound_until_months,
                            duration.toString()
                        )
                    )
            } else {
                findViewById<TextView>(R.id.dialog_change_broadband_bound_until)!!.text =
                    Formatting().formatDataWithHtmlTag(
                        context.getString(
                            R.string.change_broadband_bound_until,
                            boundUntilDate
                        )
                    )
            }
            findViewById<TextView>(R.id.dialog_change_broadband_bound_until)!!.show()
        }

        // The order date is always today. The delivery label reflects the processing interval and
        // weekend shift, but a later picker choice only appears once onDeliveryDateSelected
        // rewrites it.
        findViewById<TextView>(R.id.dialog_change_broadband_order_date)!!.text =
            Formatting().formatDateWithMonthName(Date())
        findViewById<TextView>(R.id.dialog_change_broadband_delivery_date)!!.text =
            Formatting().formatDateWithMonthName(date.time)
        // withCampaign alone picks the submit path, even when campaign is null.
        if (withCampaign) {
            findViewById<AppCompatButton>(R.id.dialog_change_broadband_order_button)!!.setOnClickListener {
                submitOrderWithCampaign(
                    userProfile,
                    hardwareOfferDetails,
                    broadbandUpgradeOfferDetails,
                    it
                )
            }
        } else {
            findViewById<AppCompatButton>(R.id.dialog_change_broadband_order_button)!!.setOnClickListener {
                submitOrder(it)
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Needs both a phone number and an email. Each tap either opens one CollectUserInfoDialog,
     * asking for the phone number first, or submits. Supplying a value only stores it, so the user
     * must tap order again to proceed.
     */
    private fun submitOrderWithCampaign(
        customerDetails: UserDetailsResponse,
        hardwareOfferDetail: Offer?,
        broadbandUpgradeOfferDetails: Offer?,
        view: View
    ) {
        val phoneNumberResult = phoneNumber
        val emailResult = email

        when {
            phoneNumber == null -> {
                CollectUserInfoDialog(
                    context,
                    CollectUserInfoDialog.InfoType.MOBILE_NUMBER,
                    this::setPhoneNumber
                ).show()
            }
            emailResult == null -> {
                CollectUserInfoDialog(
                    context,
                    CollectUserInfoDialog.InfoType.EMAIL,
                    this::setEmail
                ).show()
            }
            else -> {
                // The name joins first and last name with a space, and the personal number comes
                // from the session rather than from the profile.
                val customer = Customer(
                    apartmentNumberKnown = false,
                    name = "${customerDetails.customerLegalInformation?.firstName} ${customerDetails.customerLegalInformation?.lastName}",
                    mobile = phoneNumberResult,
                    email = emailResult,
                    nin = session.customerId(),
                    postalAddress = PostalAddress(
                        customerDetails.customerLegalInformation?.address?.streetName,
                        customerDetails.customerLegalInformation?.address?.postalCode,
                        customerDetails.customerLegalInformation?.address?.city
                    )
                )

                // The hardware offer id is asserted non-null here, so this path expects the
                // campaign to contain a HARDWARE offer.
                val upgradeHardwareParameters = UpgradeHardwareParameters(
                    customer = customer,
                    supplier = hardwareOfferDetail?.supplier,
                    id = hardwareOfferDetail!!.id,
                    productVariantId = hardwareOfferDetail.productVariantId,
                    offerName = hardwareOfferDetail.name,
                    campaignName = campaign?.name,
                    product = hardwareOfferDetail.product,
                    price = hardwareOfferDetail.price
                )

                // The order category is fixed to CHANGE_BROADBAND here, unlike in submitOrder, and
                // changeDate carries the current deliveryDate.
                val upgradeBroadBandParameters = UpgradeBroadbandParameters(
                    bindingTime = broadbandUpgradeOfferDetails?.bindingTime,
                    campaignName = campaign?.name,
                    orderCategory = "CHANGE_BROADBAND",
                    id = broadbandUpgradeOfferDetails?.id,
                    existingProductName = subscriptions.displayName,
                    subscriptionId = subscriptions.id!!.toString(),
                    boundUntil = subscriptions.boundUntil,
                    personalNumber = session.customerId(),
                    productID = product!!.id,
                    salesChannel = "selfserviceapp",
                    price = product.price,
                    productName = product.name,
                    customerEmail = emailResult,
                    offerName = broadbandUpgradeOfferDetails?.name,
                    changeDate = deliveryDate
                )

                val changeBroadbandSubscription =
                    Pair(upgradeHardwareParameters, upgradeBroadBandParameters)

                // The email argument holds the same value as emailResult, since no prompt ran in
                // this branch.
                onInitiateOrderWithCampaign.invoke(changeBroadbandSubscription, email!!)
                dismiss()
            }
        }
    }

    /**
     * limitRange builds the picker's allowed range from the processing interval. The chosen date
     * arrives in onDeliveryDateSelected as UTC milliseconds.
     */
    private fun openDeliveryDatePicker(view: View) {
        val builder = MaterialDatePicker.Builder.datePicker()
        builder.setTitleText("")
        builder.setCalendarConstraints(limitRange(product!!.processingInterval!!).build());
        val picker = builder.build();
        picker.addOnPositiveButtonClickListener {
            onDeliveryDateSelected(it as Long)
        }
        // The picker's own toString() serves as its fragment tag.
        picker.show(fragmentManager, picker.toString())
    }

    /**
     * The label and the order field use two formats of the same milliseconds. The plain one is for
     * display, and the flagged one, matching the initial value, becomes changeDate.
     */
    private fun onDeliveryDateSelected(it: Long) {
        val textView = findViewById<TextView>(R.id.dialog_change_broadband_delivery_date)!!
        textView.text = Formatting().formatDateWithMonthName(it)
        deliveryDate = Formatting().formatDateWithMonthName(it, true)
    }

    /**
     * Only email is required on this path; the phone number is not checked. A missing email opens
     * the prompt without placing an order.
     */
    private fun submitOrder(view: View) {
        val email = email

        if (email == null) {
            CollectUserInfoDialog(
                context,
                CollectUserInfoDialog.InfoType.EMAIL,
                this::setEmail
            ).show()
        } else {
            // The category follows the product: CHANGE_BUNDLE stays CHANGE_BUNDLE, and any other
            // value, including null, becomes CHANGE_BROADBAND.
            onInitiateOrderWithoutCampaign.invoke(
                ChangeBroadbandSubscriptionParameters(
                    productID = product!!.id,
                    existingProductName = subscriptions.displayName!!,
                    subscriptionId = subscriptions.id!!,
                    productName = product.name!!,
                    changeDate = deliveryDate,
                    boundUntil = subscriptions.boundUntil,
                    price = product.price,
                    salesChannel = "selfserviceapp",
                    customerEmail = email,
                    orderCategory = if
 (product.category != "CHANGE_BUNDLE") "CHANGE_BROADBAND" else "CHANGE_BUNDLE",
                ),
                this.email!!
            )
            dismiss()
        }
    }

    /**
     * Order matters here: the layout must be set before bindContent looks up its views, and the
     * window is stretched to fill the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        setContentView(R.layout.dialog_change_broadband_order)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        bindContent(userProfile)
    }

    /**
     * Callback for CollectUserInfoDialog. It and setPhoneNumber only update the field and do not
     * resubmit the order.
     */
    fun setEmail(email: String) {
        this.email = email
    }

    fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

}
