/*
 * Turns a list index into a content type by applying mapper to items[index].
 */
package com.zenvenor.selfservice.ui.v5

import kotlin.jvm.internal.Lambda

class ItemContentTypeLambda(private val mapper: (String) -> Any?, private val items: List<String>) : Lambda<Any?>(1), (Int) -> Any? {

  override operator fun invoke(index: Int): Any? = mapper(items[index])
}
