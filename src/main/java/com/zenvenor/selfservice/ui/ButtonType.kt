/*
 * Five button styles, in order from CTA to Blackish.
 */
package com.zenvenor.selfservice.ui

enum class ButtonType {
    CTA,
    Primary,
    Secondary,
    Tertiary,
    Blackish,
}
