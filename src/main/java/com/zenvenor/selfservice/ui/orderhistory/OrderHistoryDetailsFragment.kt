/*
 * Shows the details of one order, read from CacheStore when the view is created, by building its
 * voucher, order-line, information and cellphone sections in code inside the bound layout.
 * bindOrderDetails fills every section, using the create* helpers to build each row and
 * translateStatus to turn shipping and payment codes into OrderStatus text. Picking a phone in the
 * adapter rebinds the phone panel. The change button sends changeOrderColor to the
 * SubscriptionViewModel and opens a ColorChangeBottomSheet, which is kept in changeColorDialog so
 * observeViewModel can show the outcome on it. On success, the fragment navigates up after a short
 * delay. binding exists only between created and onDestroyView, and every binding access is
 * null-safe, so late callbacks leave the views alone.
 */
package com.zenvenor.selfservice.ui.orderhistory

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.PaintDrawable
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.databinding.OrderDetailsBinding
import app.dialog.ColorChangeBottomSheet
import app.ui.adapter.CellphoneRadioAdapter
import subscription3.SubscriptionViewModel

import cache.CacheStore

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.utils.Cellphones
import com.zenvenor.selfservice.utils.OrderHistoryResponse
import com.zenvenor.selfservice.utils.OrderHistoryVoucherCode
import com.zenvenor.selfservice.utils.asYearMonthDay
import com.zenvenor.selfservice.utils.deleteFromSession
import com.zenvenor.selfservice.utils.dp
import com.zenvenor.selfservice.utils.inDashboardActivity
import com.zenvenor.selfservice.utils.openWeb
import com.zenvenor.selfservice.utils.show

import com.squareup.picasso.Picasso

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderHistoryDetailsFragment : BaseFragment() {

    /**
     * Set in created and cleared in onDestroyView. Code reaches it with ?. so that work arriving
     * after the view is destroyed changes nothing.
     */
    private var binding: OrderDetailsBinding? = null

    /**
     * Holds the bottom sheet made by the most recent change-button click. The viewModel observer
     * sends its success or error status to whichever sheet is stored here. If no sheet exists yet,
     * the status is dropped.
     */
    private var changeColorDialog: ColorChangeBottomSheet? = null

    /**
     * Koin's viewModel delegate; the getter below resolves it on first use.
     */
    private val viewModelLazy = viewModel<SubscriptionViewModel>()

    /**
     * The adapter is created lazily and a single instance is kept, so the selection handler and
     * item list set in bindOrderDetails go to the same object.
     */
    private val cellphoneAdapterLazy = lazy {
        CellphoneRadioAdapter()
    }

    private val cellphoneAdapter: CellphoneRadioAdapter
        get() = cellphoneAdapterLazy.value

    private val viewModel: SubscriptionViewModel
        get() = viewModelLazy.value

    /**
     * Fills the phone panel with the image, color, manufacturer and product name of one variant.
     * bindOrderDetails calls it for the first phone, and onCellphoneSelected calls it on each
     * adapter pick. A null phone returns before any view is touched.
     */
    private fun bindCellphone(orderHistory: OrderHistoryResponse, cellPhone: Cellphones?) {
        if (cellPhone == null) {
            return
        }

        // Cellphones
        Picasso.with(requireContext())
            .load(cellPhone.imageUr)
            .into(binding?.mobilePhoneImage)

        binding?.run {
            selectedColorText.text = cellPhone.productColor
            badgeProductColorText.text = cellPhone.productColor
            selectedColorManufacturerText.text = cellPhone.manufacturer
            selectedColorProductNameText.text = cellPhone.productName

            // The listener is replaced on every bind, so the change button always acts on the
            // phone bound last.
            changeOrderButton
                .setOnClickListener { showChangeColorDialog(orderHistory, cellPhone, this@OrderHistoryDetailsFragment, it) }
        }
    }

    /**
     * Both the order id and the variant id must be non-null and non-empty. Otherwise it returns
     * without creating a sheet or sending a request. The sheet is assigned before changeOrderColor
     * is called, so a result the observer receives afterwards has a sheet to report to.
     */
    private fun showChangeColorDialog(orderHistory: OrderHistoryResponse, cellphones: Cellphones, self: OrderHistoryDetailsFragment, view: View) {
        val orderId = orderHistory.id
        if (orderId == null || orderId.isEmpty()) {
            return
        }

        val productVariantId = cellphones.productVariantId
        if (productVariantId == null || productVariantId.isEmpty()) {
            return
        }

        // Create change color dialog
        changeColorDialog = ColorChangeBottomSheet(requireContext(), cellphones) { isSuccess ->
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                delay(600)
                if (isSuccess) {
                    findNavController().navigateUp()
                }
            }
        }


        // Call API for Order Color Change
        viewModel.changeOrderColor(orderHistory.id, productVariantId)
        changeColorDialog?.show()
    }

    private fun observeViewModel() {
        // The observer is tied to the view lifecycle and only acts on SUCCESS and ERROR; all other
        // statuses are ignored.
        viewModel.orderChange.observe(viewLifecycleOwner) { data ->
            when (data.status) {
                DataStatus.SUCCESS -> {
                    // deleteFromSession is called with the key "cache_history" on every SUCCESS,
                    // before the payload is checked.
                    deleteFromSession("cache_history")

                    // The sheet gets a success status only when the payload is non-null. A SUCCESS
                    // with null data clears the session key but leaves the sheet as it is.
                    data.data.let { changeColorResponse ->
                        if (changeColorResponse != null) {
                            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                                changeColorDialog?.run {
                                    showStatus(true)
                                }
                            }
                        }
                    }
                }

                DataStatus.ERROR -> {
                    // An ERROR with a null error object shows nothing on the sheet.
                    data.error?.let {
                        changeColorDialog?.run {
                            showStatus(false, getString(R.string.something_went_wrong_please_try_again))
                        }
                    }
                }

                else -> {
                    // No implementation
                }
            }
        }
    }

    /**
     * The title is set before the null check, so a null order gives the title "Order null". Every
     * section after that appends views with addView, so each call adds rows on top of whatever the
     * layouts already hold.
     */
    private fun bindOrderDetails(u: OrderHistoryResponse?) {
        val context = requireContext()
        context.inDashboardActivity {
            setTitle("Order ${u?.id}")
        }
        binding?.also { v ->
            if (u == null) {
                return@also
            }

            // Voucher codes portion
            val voucherCodes = u.vouchers?.getOrNull(0)?.codes ?: listOf()
            if (voucherCodes.isEmpty()) {
                v.vouchersLayout.visibility = View.GONE
            } else {
                val drawableBorderColor = ContextCompat.getColor(requireContext(), R.color.referralCardColor)

                v.voucherRebateTitleText.setBackgroundColor(drawableBorderColor)
                // The same color fills the title strip and a background with 24 dp rounded
                // corners.
                v.voucherSubLayout.background = PaintDrawable(drawableBorderColor).apply {
                    setCornerRadius(24.dp().toFloat())
                }

                v.vouchersLayout.visibility = View.VISIBLE

                v.voucherShareButton.setOnClickListener {
                    // The share button sends every code from the first voucher, used ones
                    // included.
                    shareVoucherCodes(voucherCodes, this, it)
                }
            }
            voucherCodes.forEach { entry ->
                v.voucherCodesLayout.addView(
                    LinearLayout(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        orientation = LinearLayout.HORIZONTAL
                        setPadding(0, 3.dp(), 0, 3.dp())

                        // Used codes get the dimmed color for both text and copy icon; unused
                        // codes use plain black.
                        val colorDisabledMenu = ContextCompat.getColor(
                            requireContext(),
                            if (entry.used == true) R.color.black_50 else R.color.black
                        )
                        addView(
                            TextView(context).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                setTextColor(colorDisabledMenu)
                                // A used code is shown through strike-through HTML markup with its
                                // own font color, and gets no click listener. Only unused rows
                                // copy on tap.
                                this.text = if (entry.used == true) {
                                    Html.fromHtml("<strike><font color='#8D8D90'>${entry.code}</font></strike>")
                                } else {
                                    entry.code
                                }
                            }
                        )
                        addView(
                            ImageView(context).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    leftMargin = 6.dp()
                                }
                                setImageResource(R.drawable.ic_copy)
                                setColorFilter(colorDisabledMenu)
                            }
                        )
                        // Copy content to clipboard
                        if (entry.used != true) {
                            setOnClickListener {
                                copyVoucherCode(this@OrderHistoryDetailsFragment, entry, it)
                            }
                        }
                    }
                )
            }

            // OrderLines portion
            u.orderLines?.forEach { lines ->
                v.orderLinesLayout.addView(
                    createOrderLineRow(
                        lines.imageUrl ?: "",
                        lines.name ?: "",
                        "${lines.cost} kr",
                    )
                )
            }

            // A missing price object or field shows 0, for example "Månadsavgift:  0 kr".
            v.orderMonthlyPriceText.text =
                "Månadsavgift" + ":  ${u.price?.totalMonthlyPrice ?: 0} kr"
            v.orderOneTimePriceText.text =
                "Total engångsavgift" + ":  ${u.price?.totalOnetimePrice ?: 0} kr"

            // Information portion
            v.informationLayout.run {
                // Detail: Abonnemanget
                addView(createDividerView())
                addView(createHeaderView("Abonnemanget"))

                // A binding period of 0 shows "Ingen bindningstid", a missing one shows "N/A", and
                // any other value is shown in months, e.g. 24 gives "24 mån".
                val supportTime = (u.subscription?.bindingPeriod == 0).run {
                    if (this) "Ingen bindningstid"
                    else u.subscription?.bindingPeriod?.let { "$it mån" } ?: "N/A"
                }
                addView(
                    createDetailRow(
                        "Bindningstid" + ":",
                        supportTime
                    )
                )
                // The number row always shows N/A.
                addView(createDetailRow("Nummer" + ":", "N/A"))

                // A null or blank porting date shows N/A; otherwise the stored string is shown
                // unchanged.
                val hasPortingDate = ((u.subscription?.portingDate ?: "").isNotBlank())
                val portingDate = if (hasPortingDate) {
                    u.subscription?.portingDate
                } else {
                    "N/A"
                }
                addView(
                    createDetailRow(
                        "Portningsdatum" + ":",
                        portingDate
                    )
                )

                // Detail: Frakt
                addView(createDividerView())
                addView(createHeaderView("Frakt"))
                addView(
                    createDetailRow(
                        "Status" + ":",
                        translateStatus(u.shippingInformation?.status ?: "")
                    )
                )

                // Only a non-blank tracking number is shown. The tracking URL makes the row
                // clickable whenever it is non-blank, even if the number itself shows N/A.
                val hasTracking = (u.shippingInformation?.trackingNumber ?: "").isNotBlank()
                val tracking = if (hasTracking) {
                    u.shippingInformation?.trackingNumber
                } else {
                    "N/A"
                }
                addView(
                    createDetailRow(
                        "Trackingnummer" + ":",
                        tracking,
                        u.shippingInformation?.trackingUrl // Pass the tracking URL here
                    )
                )

                // Detail: Övrigt
                addView(createDividerView())
                addView(createHeaderView("Övrigt"))
                // A null ordered date passes null. Like the other rows given null, the value text
                // is then empty.
                addView(
                    createDetailRow(
                        "Orderdatum" + ":",
                        u.orderedDate?.asYearMonthDay()
                    )
                )
                addView(
                    createDetailRow(
                        "Ordernummer" + ":",
                        u.id
                    )
                )
                addView(
                    createDetailRow(
                        "Beställarens namn" + ":",
                        u.customerName
                    )
                )
                addView(
                    createDetailRow(
                        "Betalmetod" + ":",
                        u.paymentInformation?.method
                    )
                )
                addView(
                    createDetailRow(
                        "Betalstatus" + ":",
                        translateStatus(u.paymentInformation?.status ?: "")
                    )
                )
            }

            // Check if cellphones response is not empty
            if (u.cellphones.isNullOrEmpty()) {
                return@also
            }

            // Binds cellphones to view
            v.changeColorRecycler.run {
                // A vertical staggered grid with 10 spans. Fixed size is set and nested scrolling
                // is turned off so the grid sits inside the outer scroll.
                layoutManager = StaggeredGridLayoutManager(10, StaggeredGridLayoutManager.VERTICAL)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false

                val colorsAdapter = cellphoneAdapter.apply {
                    // Each pick goes through onCellphoneSelected, which calls bindCellphone for
                    // the picked phone.
                    setOnSelected { onCellphoneSelected(this@OrderHistoryDetailsFragment, u, it) }
                }
                adapter = colorsAdapter

                // The first phone is flagged as selected before the list goes to the adapter. This
                // matches the panel, which bindCellphone fills from that same phone next.
                u.cellphones.first().selectedRow = true

                // Bind the first cellphone
                bindCellphone(u, u.cellphones.first())
                cellphoneAdapter.setItems(u.cellphones)

                v.orderDetailsChangeColorLayout.show()
            }
        }
    }

    /**
     * Builds a full-width divider line, 1 dp high, with 18 dp margins above and below, used
     * between the information groups.
     */
    private fun createDividerView(): View {
        return View(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                1.dp(),
            ).apply {
                topMargin = 18.dp()
                bottomMargin = 18.dp()
            }
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.other_20))
        }
    }

    /**
     * Builds a 24 sp black heading. Its font is loaded from assets by the path held in a string
     * resource.
     */
    private fun createHeaderView(header: String): View {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                bottomMargin = 12.dp()
            }
            typeface = Typeface.createFromAsset(context.assets, getString(R.string.zenvenor_medium))
            textSize = 24f
            setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            text = header
        }
    }

    /**
     * Builds a label/value row. The label sits on the left, and a horizontal container stretches
     * from the label's right edge to the parent's right edge with the value right-aligned inside
     * it. A non-blank urlLink turns the value bold and purple, adds an external-link icon and
     * makes the whole container open the URL. Otherwise the value is light and black and has no
     * click action.
     */
    private fun createDetailRow(label: String, value: String?, urlLink: String? = null): View {
        return RelativeLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            setPadding(0, 3.dp(), 0, 3.dp())

            // 1. Label text view
            val labelTextId = TextView(context).apply {
                // A generated id is needed so the value container can be placed RIGHT_OF this
                // label.
                id = View.generateViewId()
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                typeface = Typeface.createFromAsset(context.assets, getString(R.string.zenvenor_medium))
                textSize = 18f
                setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                this.text = label
            }
            addView(labelTextId)

            // 2. LinearLayout to hold value and icon
            LinearLayout(context).apply {
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    // Both rules together make the container fill the space between the label and
                    // the right edge, plus a 12 dp gap.
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    addRule(RelativeLayout.RIGHT_OF, labelTextId.id)
                    leftMargin = 12.dp()
                }
                orientation = LinearLayout.HORIZONTAL

                // Value text view
                addView(TextView(context).run {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )

                    textSize = 16f
                    gravity = Gravity.RIGHT

                    if (urlLink.isNullOrBlank()) {
                        typeface = Typeface.createFromAsset(context.assets, getString(R.string.zenvenor_light))
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    } else {
                        typeface = Typeface.createFromAsset(context.assets, getString(R.string.zenvenor_bold))
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.purple))
                    }
                    this.text = value
                    this
                })

                // If urlLink is not blank, add the external link icon
                if (!urlLink.isNullOrBlank()) {
                    addView(ImageView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            leftMargin = 6.dp()
                        }
                        setImageResource(R.drawable.ic_external_link)
                    })

                    // The listener is on the container, so a tap on either the value or the icon
                    // opens the link.
                    setOnClickListener {
                        context.openWeb(urlLink)
                    }
                }
            }.also {
                addView(it)
            }
        }
    }

    /**
     * Builds an order-line row. A 48 dp image is on the left, rightText is aligned to the parent's
     * right edge, and leftText fills the space between them. Both texts are vertically centered.
     */
    private fun createOrderLineRow(imgUrl: String, leftText: String, rightText: String): View {
        return RelativeLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            setPadding(0, 6.dp(), 0, 6.dp())

            // Image view
            val imageViewId = ImageView(context).run {
                id = View.generateViewId()
                layoutParams = RelativeLayout.LayoutParams(48.dp(), 48.dp())
                // Any exception thrown while starting the Picasso load is caught, so a bad URL
                // cannot stop the row from being built.
                try {
                    Picasso.with(requireContext())
                        .load(imgUrl)
                        .placeholder(R.color.blue)
                        .into(this)
                } catch (exception: Exception) {
                    // Image loading failures leave the row without an image
                }
                this
            }
            addView(imageViewId)

            // 1. Key TextView
            val keyTextId = TextView(context).apply {
                id = View.generateViewId()
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
                textSize = 18f
                typeface = Typeface.createFromAsset(context.assets, getString(R.string.zenvenor_light))
                setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                text = rightText
            }
            addView(keyTextId)

            // 2. Value TextView
            val valueTextId = TextView(context).apply {
                id = View.generateViewId()
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    addRule(RelativeLayout.LEFT_OF, keyTextId.id)
                    addRule(RelativeLayout.RIGHT_OF, imageViewId.id)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
                textSize = 18f
                typeface = Typeface.createFromAsset(context.assets, getString(R.string.zenvenor_bold))
                setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                this.text = leftText
            }
            addView(valueTextId)
        }
    }

    /**
     * Looks for an exact, case-sensitive match on the code, in declaration order. For example,
     * "Paid" gives "Ordern är betald", while "paid" or any unknown code falls back to Unknown's
     * "N/A". An empty string matches Unknown directly.
     */
    fun translateStatus(statusValue: String): String {
        val matchingStatus = OrderStatus.values().find { it.getCode() == statusValue }
        return matchingStatus?.getDescription() ?: OrderStatus.Unknown.getDescription()
    }

    /**
     * Pairs each status code with the Swedish text shown in the Frakt and Övrigt rows. Unknown has
     * an empty code and also serves as the fallback for unmatched values.
     */
    enum class OrderStatus(private val code: String, private val description: String) {
        Unknown("", "N/A"),
        ShippingNotRequired("ShippingNotRequired", "Fysisk leverans behövs ej, direkt abonnemangsåtgärd, nedladdningsbar produkt osv"),
        NotYetShipped("NotYetShipped", "Ännu ej packad och skickad, under leverans"),
        PartiallyShipped("PartiallyShipped", "Dellevererad"),
        Shipped("Shipped", "Skickad och på väg till kund"),
        Delivered("Delivered", "Uthämtad av kund"),
        Levererad("Levererad", "Levererad"),
        Pending("Pending", "Pausad, kan bero på ofullständing kortbetalning."),
        Authorized("Authorized", "Pågående köp/betalning"),
        Paid("Paid", "Ordern är betald"),
        PartiallyRefunded("PartiallyRefunded", "Delar av ordern har återbetalats"),
        Refunded("Refunded", "Ordern har återbetalats"),
        Void("Void", "Annulerad");

        fun getCode(): String {
            return code
        }

        fun getDescription(): String {
            return description
        }
    }

    /**
     * The binding must be set before bindOrderDetails runs, because every section writes through
     * it. The cached value is cast to OrderHistoryResponse?, so null passes through as a null
     * order, while a value of any other type throws. The observer is registered after the views
     * are built.
     */
    override fun created(view: View) {
        super.created(view)

        binding = OrderDetailsBinding.bind(boundView)

        CacheStore.getInstance().run {
            val orderHistory = cache.get("ORDER_HISTORY_DETAILS")
            bindOrderDetails(orderHistory as OrderHistoryResponse?)
        }

        observeViewModel()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_order_history_details
    }

    /**
     * The binding is dropped before super so nothing holds view references once the view is torn
     * down.
     */
    override fun onDestroyView() {
        binding = null

        super.onDestroyView()
    }

    /**
     * These helpers are passed the fragment explicitly and reach its members through self.
     */
    companion object {
        private fun onCellphoneSelected(self: OrderHistoryDetailsFragment, orderHistory: OrderHistoryResponse, cellPhone: Cellphones) {
            self.bindCellphone(orderHistory, cellPhone)
        }

        private fun copyVoucherCode(self: OrderHistoryDetailsFragment, entry: OrderHistoryVoucherCode, view: View) {
            // The fragment must be attached to an activity, because a null activity makes the
            // non-null ClipboardManager cast throw.
            val clipboard = self.activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", entry.code)
            clipboard.setPrimaryClip(clip)

            // A long toast confirms the copy.
            Toast.makeText(self.activity, "Kopierad!", Toast.LENGTH_LONG).show()
        }

        private fun shareVoucherCodes(voucherCodes: List<OrderHistoryVoucherCode>, self: OrderHistoryDetailsFragment, view: View) {
            // Codes are joined one per line, and null codes become empty lines. For example, codes
            // A and B give "A\nB".
            val message = voucherCodes.joinToString(separator = "\n") { it.code.orEmpty() }
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, "Dela")
                putExtra(Intent.EXTRA_TEXT, message)
            }

            // The share goes through a system chooser titled "Dela" rather than straight to one
            // app.
            self.startActivity(Intent.createChooser(shareIntent, "Dela"))
        }
    }
}
