/*
 * Holds one offer's display data: colours, images, titles and a link, each nullable and defaulting
 * to null.
 */
package com.zenvenor.selfservice.utils

/**
 * Only image is read-only and an Int; every other field is a mutable String that can be reassigned
 * after construction.
 */
data class TempOffers(var background_color: String? = null,
                      var background_image: String? = null,
                      val image: Int? = null,
                      var subtitle: String? = null,
                      var title: String? = null,
                      var title2: String? = null,
                      var url: String? = null)
