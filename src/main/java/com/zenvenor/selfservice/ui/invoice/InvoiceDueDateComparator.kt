/*
 * Sorts invoices by due date with the latest first, by comparing b's date before a's.
 */
package com.zenvenor.selfservice.ui.invoice

import com.zenvenor.selfservice.utils.Invoices
import java.util.Comparator
import kotlin.comparisons.compareValues

class InvoiceDueDateComparator : Comparator<Invoices> {
override fun compare(a: Invoices, b: Invoices): Int = compareValues(b.dueDate, a.dueDate)
}
