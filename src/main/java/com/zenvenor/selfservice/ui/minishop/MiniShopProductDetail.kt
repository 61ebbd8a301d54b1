/*
 * Shows the detail page of a mini-shop product, built in Jetpack Compose inside a fragment layout.
 * The product is read from a shared cache store under a fixed key. The selected colour id is held
 * as Compose state in renderProductContent, and it picks the variant whose tags, images, stock
 * text and price are shown. The colour selector writes that state back through a callback, and
 * changing it also logs a view event. The checkout button logs an add-to-cart event and navigates
 * onward with the chosen variant id in a Bundle, while a read-more toggle expands the long
 * description and scrolls to it.
 */
package com.zenvenor.selfservice.ui.minishop

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.BoxedText
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonSize
import com.zenvenor.selfservice.ui.ButtonType
import com.zenvenor.selfservice.ui.CustomDivider
import com.zenvenor.selfservice.ui.FiveMedium
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.InformationTag
import com.zenvenor.selfservice.ui.PriceInfo
import com.zenvenor.selfservice.ui.UrgencyTag
import com.zenvenor.selfservice.ui.toPx
import com.zenvenor.selfservice.utils.MiniShopProducts
import com.zenvenor.selfservice.utils.formatDataWithHtmlTag
import com.zenvenor.selfservice.utils.navigateToFragment
import cache.CacheStore as DataRepository
import app.databinding.ComposeBackgroundBinding
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import org.xml.sax.XMLReader
import app.theme.ColorPalette as AppColors
import app.theme.AppTheme

/**
 * Hosts the Compose content; all product UI is drawn from the cached product, so nothing renders
 * if the cache holds no entry under the key.
 */
class MiniShopProductDetail : BaseFragment() {
    /**
     * Nullable so initCompose can use safe calls; if binding fails to be set, no content is
     * composed.
     */
    private var binding: ComposeBackgroundBinding? = null

    /**
     * Screen width in dp, computed before composing so the carousel images can be sized to half of
     * it.
     */
    private var dpWidth = 0f

    override fun getLayout() = R.layout.fragment_compose_base

    /**
     * Order matters: the binding must exist before initCompose reads its container, and dpWidth
     * must be set before the first composition uses it.
     */
    override fun created(view: View) {

        binding = ComposeBackgroundBinding.bind(boundView)

        val displayMetrics = resources.displayMetrics
        // For example, 1080 px at density 3.0 gives 360 dp, so each carousel image later becomes
        // 180 dp wide.
        dpWidth = displayMetrics.widthPixels / displayMetrics.density

        initCompose()

        // Logged once per call to created, independent of whether a product is found.
        logEvent("appshop_product_detail_page")

    }



    private fun initCompose() {
        binding?.composeContainer?.apply {
            // Disposes the composition when the view leaves the window or is released from a
            // pooling container, so it does not outlive the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
            )

            setContent {
                AppTheme {
                    val repository = DataRepository.getInstance()
                    // The cache is read twice: once for the null check and once for the cast. A
                    // missing entry yields null and the page stays empty.
                    val product = if (repository.cache.get("cache_minishop_product") != null) {
                        repository.cache.get("cache_minishop_product") as MiniShopProducts?
                    } else {
                        null
                    }

                    // renderProductContent is only composed when a product was found.
                    product?.let {
                        renderProductContent(item = it)
                    }
                }
            }
        }
    }

    @Composable
    private fun renderReadMoreSection(readMore: Boolean, text: String?, action: (Boolean) -> Unit) {
        val interactionSource = remember { MutableInteractionSource() }
        val ripple = ripple(bounded = true)

        FiveMedium(
            text = stringResource(id = R.string.minishop_read_more),
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing_16),
                vertical = dimensionResource(R.dimen.spacing_6)
            ),
        )
        CustomDivider(
            Modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_16))
                .padding(top = dimensionResource(R.dimen.spacing_16)),
            AppColors.divider
        )
        Row(verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(interactionSource = interactionSource, indication = ripple) {
                    // The row does not own the state; it reports the inverted value, and the
                    // caller decides what to store and whether to scroll.
                    action.invoke(!readMore)
                }
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_16),
                    vertical = dimensionResource(R.dimen.spacing_16)
                )) {
            Image(
                painter = painterResource(if (readMore) R.drawable.ic_minus else R.drawable.ic_plus),
                contentDescription = null,
                modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing_16))
            )

            // text is used only as a presence check: the about-product label appears when it is
            // non-null, but its content is never shown.
            text?.let {
                FourMedium(text = stringResource(id = R.string.minishop_about_product))
            }
        }
    }



    @Composable
    private fun renderColorSelector(
        product: MiniShopProducts,
        selectedColorId: String?,
        modifier: Modifier = Modifier,
        onColorSelected: (String) -> Unit
    ) {
        // Looked up once per composition for the current colour and read by the logging effect
        // below, so the logged price belongs to the colour that triggered it.
        var variant = product.productVariants?.find {
            it.colorId == selectedColorId
        }
        Column(modifier = modifier) {
            Row(
                modifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.spacing_6))
                    .padding(horizontal = dimensionResource(R.dimen.spacing_16)),
                verticalAlignment = Alignment.Bottom
            ) {
                FiveMedium(
                    text = stringResource(R.string.minishop_choose_color),
                    modifier = Modifier.padding(0.dp)
                )
                FourMedium(
                    text = "-",
                    modifier = Modifier.padding(start = 6.dp)
                )
                // Repeats the lookup to show the chosen colour's name; if no variant matches, an
                // empty string is shown after the dash.
                FourMedium(
                    text = product.productVariants?.find {
                        it.colorId == selectedColorId
                    }?.colorName.orEmpty(),
                    modifier = Modifier.padding(start = 6.dp)
                )
            }
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                // Every variant needs a non-null color and colorId, because both are
                // force-unwrapped here and throw on null. The swatch for the matching colorId is
                // the one drawn as selected.
                product.productVariants?.forEach { variant ->
                    renderColorSwatch(
                        selected = variant.colorId == selectedColorId,
                        hex = variant.color!!,
                        onClick = { onColorSelected(variant.colorId!!) }
                    )
                }
            }
        }



        // This runs as an effect keyed on the selected colour, so view_item is logged once each
        // time a colour is shown, not on every recomposition.
        LaunchedEffect(selectedColorId) {
            // Nothing is logged when no variant matches or the variant has no price. The event
            // carries the price as a double, the product and variant ids as strings, a fixed 1L
            // and two nulls.
            variant?.let { v->
                v.price?.let {
                    appShopLogEvent("view_item",
                        it.toDouble(),
                        product.productName.toString(),
                        v.productVariantId.toString(), 1L, null, null)
                }
            }
        }
    }
    @Composable
    private fun renderColorSwatch(
        selected: Boolean = false,
        hex: String,
        onClick: () -> Unit
    ) {
        val ringColor = AppColors.neutral
        // hex must be a colour string that Color.parseColor accepts, such as #RRGGBB or #AARRGGBB;
        // any other value makes it throw IllegalArgumentException during composition.
        val backgroundColor = Color.parseColor(hex)
        val borderColor = AppColors.selection
        Column(
            modifier = Modifier
                .clip(CircleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = onClick
                )
        ) {
            Canvas(modifier = Modifier.size(48.dp)) {
                // Circles are stacked in drawing order. If toPx scales like dp, the ring is 16 in
                // radius and the fill of 13 leaves a 3-unit neutral band around it.
                drawCircle(color = ringColor, radius = 16.toPx)
                drawCircle(
                    color = ComposeColor(backgroundColor),
                    radius = 13.toPx,
                    center = center
                )
                // The stroke is centred on radius 22 with width 4, so if toPx scales like dp its
                // outer edge reaches 22 + 2 = 24, exactly half the 48dp canvas, and is not
                // clipped.
                if (selected) {
                    drawCircle(
                        color = borderColor,
                        radius = 22.toPx,
                        style = Stroke(width = 4.toPx, cap = StrokeCap.Round)
                    )
                }
            }
        }
    }

    @Composable
    private fun renderIconLabel(
        @DrawableRes iconId: Int,
        text: String,
        modifier: Modifier = Modifier.padding(
            start = dimensionResource(R.dimen.spacing_16),
            bottom = dimensionResource(R.dimen.spacing_6)
        )
    ) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(iconId),
                contentDescription = null
            )
            FourMedium(
                text = text,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_8))
            )
        }
    }


    @Composable
    fun renderThumbnailRow(
        count: Int,
        selectedIndex: Int,
        activeColor: ComposeColor,
        inactiveColor: ComposeColor
    ) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            items(count) { index ->
                if (index == selectedIndex) {
                    Box(
                        modifier = Modifier
                            .size(24.dp, 6.dp)
                            .clip(RoundedCornerShape(3.dp))
                            .background(activeColor)
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .size(6.dp)
                            .clip(CircleShape)
                            .background(inactiveColor)
                    )
                }
                // The gap is skipped after the last item, so the centred row has no trailing
                // space.
                if (index != count - 1) Spacer(Modifier.padding(horizontal = 2.dp))
            }
        }
    }
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    private fun renderProductContent(
        item: MiniShopProducts
    ) {
        // Starts on the first variant's colour. The product needs at least one variant with a
        // non-null colorId: first() throws on an empty list and !! throws on null.
        var selectedColorId by remember { mutableStateOf(item.productVariants?.first()?.colorId!!) }
        var readMore by remember { mutableStateOf(false) }
        val coroutineScope = rememberCoroutineScope()
        val scrollState = rememberScrollState()
        // Filled in by onGloballyPositioned once the description section is laid out; it stays 0
        // until then.
        var descriptionOffset by remember { mutableStateOf(0f) }

        // The whole page scrolls as one Box, and animateContentSize animates height changes such
        // as expanding the description.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
                .verticalScroll(scrollState)
                .animateContentSize()
        ) {
            // The tinted background drawing fills the Box behind the Column, stretched with
            // FillBounds to the full scrolled content size.
            Image(
                painter = painterResource(R.drawable.slant_product),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(AppTheme.colors.accent)
            )

            Column {

                // Brand

                item.manufacturerName?.let { brand ->
                    BoxedText(
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.spacing_16))
                            .padding(bottom = dimensionResource(R.dimen.spacing_6)),
                        text = brand
                    )
                }

                // Title
                item.productName?.let { title ->
                    BoxedText(text = title)

                }

                // Tags
                val selectedVariant = item.productVariants?.find {
                    // Every colour-dependent section below reads this one variant, so changing
                    // selectedColorId switches tags, images, stock text and checkout data
                    // together.
                    it.colorId == selectedColorId
                }
                selectedVariant?.let { variant ->
                    val label = variant.label?.text
                    val urgency = variant.prices?.urgency
                    // The tag row is only composed when at least one tag has text, so an empty row
                    // does not add top padding.
                    if (!label.isNullOrEmpty() || !urgency.isNullOrEmpty()) {
                        // The same dimension serves as the row's top padding and the gap between
                        // the two tags.
                        val spacing = dimensionResource(R.dimen.spacing_16)
                        Row(
                            modifier = Modifier.padding(
                                start = dimensionResource(R.dimen.spacing_16),
                                top = spacing
                            ),
                            horizontalArrangement = Arrangement.spacedBy(spacing)
                        ) {
                            if (!label.isNullOrEmpty()) {
                                InformationTag(label, AppColors.tag, RoundedCornerShape(12.dp))
                            }
                            if (!urgency.isNullOrEmpty()) {
                                UrgencyTag(title = urgency.toString())
                            }
                        }
                    }
                }

                // Color selector
                renderColorSelector(
                    product = item,
                    selectedColorId = selectedColorId,
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.verticalSpacing_48))
                ) { colorId ->
                    selectedColorId = colorId
                }

                // Image carousel with dots
                selectedVariant?.images?.let { images ->
                    if (images.isNotEmpty()) {
                        // The pager state is only created in this branch, which runs when the
                        // selected variant has at least one image.
                        val pagerState = rememberPagerState()
                        HorizontalPager(count = images.size, state = pagerState) { page ->
                            Column(
                                modifier = Modifier.padding(top = dimensionResource(R.dimen.verticalSpacing_24)),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // A page whose pictureUrl is null renders an empty column. Each
                                // image has equal min and max width, fixed at half the screen
                                // width, and the height follows from Fit scaling.
                                images[page].pictureUrl?.let { url ->
                                    val imageModifier = Modifier.sizeIn(
                                        minWidth = (dpWidth / 2).dp,
                                        maxWidth = (dpWidth / 2).dp
                                    )

                                    if (url.contains("gaubdlm5cst3/")) {
                                        // Drop the path segment and load the image from the shop host
                                        Image(
                                            painter = rememberAsyncImagePainter(
                                                ImageRequest.Builder(LocalContext.current)
                                                    .data(
                                                        ("https://www.mobileshop.example" + url).replace(
                                                            "gaubdlm5cst3/",
                                                            ""
                                                        )
                                                    )
                                                    .size(Size.ORIGINAL)
                                                    .build()
                                            ),
                                            contentDescription = null,
                                            modifier = imageModifier,
                                            contentScale = ContentScale.Fit
                                        )
                                    } else {
                                        // URLs without the marker segment are loaded as given, at
                                        // original size.
                                        Image(
                                            painter = rememberAsyncImagePainter(
                                                ImageRequest.Builder(LocalContext.current)
                                                    .data(url)
                                                    .size(Size.ORIGINAL)
                                                    .build()
                                            ),
                                            contentDescription = null,
                                            modifier = imageModifier,
                                            contentScale = ContentScale.Fit
                                        )
                                    }
                                }
                            }
                        }
                        // Indicators are shown only for two or more images, since a single page
                        // needs no position hint. currentPage keeps them in sync with swipes.
                        if (images.size > 1) {
                            Spacer(Modifier.height(dimensionResource(R.dimen.verticalSpacing_24)))
                            renderThumbnailRow(
                                images.size,
                                pagerState.currentPage,
                                AppColors.neutral,
                                AppColors.neutral
                            )
                        }
                    }
                }

                // Stock info
                selectedVariant?.stockQuantityDescription?.let {
                    // An empty description is skipped, so the check icon never appears without
                    // text.
                    if (it.isNotEmpty()) {
                        renderIconLabel(
                            iconId = R.drawable.ic_check_circle_green,
                            text = it,
                            modifier = Modifier.padding(
                                start = dimensionResource(R.dimen.spacing_16),
                                top = dimensionResource(R.dimen.verticalSpacing_24)
                            )
                        )
                    }
                }

                // Receives the whole product plus the current colour id rather than the resolved
                // variant.
                PriceInfo(
                    item,
                    selectedColorId,
                    Modifier.padding(top = dimensionResource(R.dimen.verticalSpacing_24))
                )

                ButtonComponent(
                    type = ButtonType.CTA,
                    size = ButtonSize.Large,
                    text = stringResource(id = R.string.minishop_to_checkout),
                    icon = R.drawable.ic_arrow_right_always_black,
                    modifier = Modifier.padding(dimensionResource(R.dimen.spacing_16))
                ) {
                    // The bundle stays empty when no variant or variant id is available, but
                    // navigation still happens. The id is narrowed with toInt before storing.
                    val bundle = Bundle()
                    selectedVariant?.productVariantId?.let {
                        bundle.putInt("chosen product variant id", it.toInt())
                    }

                    // add_to_cart is logged before navigating, and only when the selected variant
                    // has a price.
                    selectedVariant?.price?.let {
                        appShopLogEvent("add_to_cart", it.toDouble(), item.productName.toString(),
                            selectedVariant.productVariantId.toString(), 1L, null, null)
                    }
                    navigateToFragment(R.id.action_miniShopProductDetail_to_miniShopCheckout,
                        bundle)
                }

                // Product description
                item.shortDescription?.let { shortDescription ->
                    val shortDescriptionFormattedHtml =
                        shortDescription.replace(
                            "<li",
                            "<customIlTag"
                        )
                        .replace(
                            "li>",
                            "customIlTag>"
                        )

                    val IL_TAG = "<customIlTag"
                    // Html.fromHtml passes tags it does not handle itself to this handler. The
                    // handler compares against "customIlTag" (IL_TAG without "<") and writes a
                    // newline-tab-bullet on open and a newline on close. For example,
                    // "<li>Fast</li>" yields "\n\t• Fast\n".
                    val tagHandler = remember(IL_TAG) {
                        { opening: Boolean, tag: String, output: Editable, _: XMLReader ->
                            if (tag == IL_TAG.drop(1) && opening) {
                                output.append("\n\t\u2022 ")
                            }
                            if (tag == IL_TAG.drop(1) && !opening) {
                                output.append("\n")
                            }
                        }
                    }

                    // toString drops any spans from the parsed text, so only plain characters with
                    // the inserted bullets and newlines reach FourMedium.
                    FourMedium(
                        text = Html.fromHtml(
                            shortDescriptionFormattedHtml.toString(),
                            null,
                            tagHandler
                        ).toString(),
                        modifier = Modifier.padding(
                            dimensionResource(R.dimen.spacing_16)
                        ),
                    )
                }
                // The toggle section is only offered when a long description exists.
                if (item.description != null) {
                    Column(
                        modifier = Modifier.onGloballyPositioned {
                            // The y is relative to the Column that fills the scrolled Box, so it
                            // matches the scroll offset that brings this section to the top.
                            descriptionOffset = it.positionInParent().y
                        }
                    ) {
                        renderReadMoreSection(readMore, item.productName) {
                            // The scroll is launched before readMore changes. It targets the
                            // section's last measured offset, which the expansion below does not
                            // move, since the new text is added after the section.
                            coroutineScope.launch {
                                scrollState.animateScrollTo(descriptionOffset.roundToInt())
                            }
                            readMore = it
                        }
                    }
                }
                // The long description is composed only while expanded, placed directly under the
                // toggle section, and converted by formatDataWithHtmlTag to plain text.
                if (readMore) {
                    item.description?.let { description ->
                        FourMedium(
                            text = formatDataWithHtmlTag(description).toString(),
                            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_16)),
                        )
                    }
                }
            }
        }
    }

    companion object

}
