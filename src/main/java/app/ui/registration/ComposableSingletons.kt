/*
 * Holds three fixed composable lambdas for the registration screen. One is a Swedish paragraph
 * about the prepaid-card registration law, the second a "Vanliga frågor" section header, and the
 * third a spacer. The header and spacer are LazyItemScope extensions, so they can only be called
 * inside a lazy list's item scope.
 */
package app.ui.registration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.zenvenor.selfservice.R

internal object ComposableSingletons{
	
		/**
		 * Declared as var, so any code in the module can swap the lambda.
		 */
		var registrationInfo : @Composable () -> Unit  =
			@Composable { -> 
				com.zenvenor.selfservice.ui.ThreeMedium(
					text = """21 juni 2022 fattade Sveriges riksdag ett beslut om att införa en ny lag. Den nya lagen innebär att alla kontantkort måste vara registrerade till en person för att kunna användas. Du kan alltså inte ladda ditt kontantkort från den 1 februari 2023 om det inte är registrerat.""".trimIndent(),
					modifier = Modifier.padding(dimensionResource(R.dimen.spacing_24))
				)
			}
			
		var faqHeader : @Composable LazyItemScope.() -> Unit  =
			@Composable { 
				// The Box carries the theme background across the full width, and the header text
				// sits inside it.
				Box(
					modifier = Modifier
						.background(AppTheme.colors.background)
						.fillMaxWidth()
				) {
					// Padding is set on start, top and bottom only, with none at the end.
					com.zenvenor.selfservice.ui.FiveMedium(
						text = """Vanliga frågor""".trimIndent(),
						modifier = Modifier.padding(
							start = dimensionResource(R.dimen.spacing_16),
							top = dimensionResource(R.dimen.verticalSpacing_16),
							bottom = dimensionResource(R.dimen.spacing_16)
						)
					)
				}
			}
			
		/**
		 * Uses a fixed 24.dp height instead of a dimension resource like the other two, and paints
		 * it with the theme background.
		 */
		var sectionSpacer : @Composable LazyItemScope.() -> Unit  =
			@Composable { 
				Spacer(
					modifier = Modifier
						.height(24.dp)
						.background(AppTheme.colors.background)
						.fillMaxWidth()
				)
			}
			
}
