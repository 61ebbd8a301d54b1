/*
 * Ignores its argument and returns null, so every listed row gets a null content type.
 */
package com.zenvenor.selfservice.ui.v5

import kotlin.jvm.internal.Lambda

class NullItemKey : Lambda<Nothing?>(1), (Any?) -> Nothing? {
  override operator fun invoke(item: Any?): Nothing? = null
}
