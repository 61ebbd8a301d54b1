/*
 * Holds a section title and rows of any element type.
 */
package app.family

data class CollapsableSection(
    val title: String,
    val rows: List<Any>
)
