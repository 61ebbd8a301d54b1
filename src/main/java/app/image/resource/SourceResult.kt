package app.image.resource

import s4.f_2
import s4.p_2

/**
 * A [FetchResult] that returns an image source.
 *
 * @param source The result.
 * @param mimeType The MIME type of the source data.
 * @param dataSource Where the data was loaded from.
 */
internal data class SourceResult(
    val source: p_2,
    val mimeType: String?,
    val dataSource: f_2,
) : FetchResult()
