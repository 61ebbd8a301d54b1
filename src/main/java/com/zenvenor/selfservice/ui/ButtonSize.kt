/*
 * Three button sizes, from Small to Large.
 */
package com.zenvenor.selfservice.ui

enum class ButtonSize {
    Small,
    Medium,
    Large,
}
