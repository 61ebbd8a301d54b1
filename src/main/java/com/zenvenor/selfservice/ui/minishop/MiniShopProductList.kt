/*
 * A fragment that lists the shop's products as a scrolling column of cards, and a tap on a card
 * opens that product's detail screen. It fills a Compose container from the base layout, reading
 * products from the checkout view model's product state, then asks that view model to load
 * products and logs a page event. For every product it looks up a content entry by product id. It
 * prefers that entry's name, description and image and falls back to the product's own fields. A
 * tap stores the chosen product in the session before navigating.
 */
package com.zenvenor.selfservice.ui.minishop

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.BoxedText
import com.zenvenor.selfservice.ui.FiveMedium
import com.zenvenor.selfservice.ui.FourLight
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.OuterCard
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.MiniShopProducts
import com.zenvenor.selfservice.utils.addToSession
import com.zenvenor.selfservice.utils.formatDataWithHtmlTag
import com.zenvenor.selfservice.utils.getContentfulMiniShopProduct
import com.zenvenor.selfservice.utils.navigateToFragment
import app.databinding.ComposeBackgroundBinding
import app.theme.AppTheme
import checkout.CheckoutViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.zenvenor.selfservice.utils.operatorHost

/**
 * The app shop's products: each sellable product with its text and picture from the content and
 * its lowest price; a tap opens the product.
 */
class MiniShopProductList : BaseFragment() {
    private val viewModel: CheckoutViewModel by viewModel()

    override fun getLayout() = R.layout.fragment_compose_base

    override fun created(view: View) {
        ComposeBackgroundBinding.bind(boundView).composeContainer.setContent {
            AppTheme {
                // While the state holds no data, this is an empty list and only the header is
                // drawn.
                val products = viewModel.getProductState().value.data?.products.orEmpty()
                val spacing = dimensionResource(R.dimen.spacing_16)
                Column(
                    Modifier.fillMaxSize().background(AppTheme.colors.background).verticalScroll(rememberScrollState()).padding(spacing),
                    verticalArrangement = Arrangement.spacedBy(spacing)
                ) {
                    BoxedText(text = stringResource(R.string.minishop_header))
                    products.forEach { product ->
                        val content = getContentfulMiniShopProduct(product.productId)
                        // Each variant price is parsed as a Double and truncated to Long, and null
                        // or unparseable prices are dropped: "199.90" and "149" give 199 and 149,
                        // so 149 is shown. The result is null when there are no variants or no
                        // price parses.
                        val price = product.productVariants?.mapNotNull { it.price?.toDoubleOrNull()?.toLong() }?.minOrNull()
                        OuterCard(Modifier.clickable { openProduct(product) }) {
                            Row(Modifier.padding(spacing), horizontalArrangement = Arrangement.spacedBy(spacing)) {
                                // An image is drawn only when the content's first variant has an
                                // image URL. The URL is appended to operatorHost after removing
                                // the "CONTENTFUL_SPACE_ID/" segment.
                                content?.productVarientCollection()?.items()?.firstOrNull()?.productImage()?.url()?.let { url ->
                                    Image(rememberAsyncImagePainter(operatorHost + url.replace("CONTENTFUL_SPACE_ID/", "")), null, Modifier.size(72.dp))
                                }
                                Column {
                                    FiveMedium(text = content?.productName() ?: product.productName.orEmpty())
                                    // The HTML description is formatted, turned into plain text
                                    // and trimmed, and it becomes empty when neither source has
                                    // one.
                                    FourLight(text = formatDataWithHtmlTag(content?.htmlShortDescription() ?: product.shortDescription)?.toString().orEmpty().trim())
                                    // The price line is omitted entirely when no variant price
                                    // could be parsed.
                                    price?.let { FourMedium(text = Formatting().formatNumber(it.toString()) + " kr") }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Loading is requested after the content is set, and the list above reads whatever the
        // product state then holds.
        viewModel.loadProducts()
        logEvent("appshop_products_page")
    }

    private fun openProduct(product: MiniShopProducts) {
        // The product is put in the session under this key before navigation, so it is already
        // there when the detail screen opens.
        addToSession("cache_minishop_product", product)
        navigateToFragment(R.id.action_miniShopProducts_to_miniShopProductDetail)
    }
}
