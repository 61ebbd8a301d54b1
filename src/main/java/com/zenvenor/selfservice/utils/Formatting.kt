/*
 * Turns dates, counts, phone numbers, OCR references, personal numbers, addresses and prices into
 * display strings, mostly using a fixed Swedish locale. The formatter fields are built once per
 * instance and shared by every call made on that instance, while the locale-parameter methods
 * build a new formatter on each call. Most methods return an empty string, or the string "null",
 * when the input is null or cannot be parsed. A few use !! and throw instead.
 */
package com.zenvenor.selfservice.utils

import android.content.Context
import android.os.Build
import android.text.Html
import com.zenvenor.selfservice.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class Formatting {

    private val locale = Locale("sv", "SE")

    private val monthAndYearFormat =
        SimpleDateFormat("MMMM yyyy", locale)

    private val defaultDateFormat =
        SimpleDateFormat("yyyy-MM-dd", locale)

    /**
     * Uses the locale's grouping and decimal comma, so 1234.5 formats as "1 234,5".
     */
    private val currencyFormat = NumberFormat.getInstance(locale)

    /**
     * Shows at most one decimal and drops a zero one: 2.0 gives "2" and 1.25 gives "1,2" under the
     * default half-even rounding.
     */
    private val topupValueFormat =
        DecimalFormat("0.#", DecimalFormatSymbols(locale))

    private val monthDateAndYearFormat =
        SimpleDateFormat("dd MMMM yyyy", locale)

    private val dateMonthAndYearFormat =
        SimpleDateFormat("dd.MM.yyyy", locale)

    /**
     * Entry 0 is the active label and entry 1 the inactive one. An empty array yields "".
     */
    fun formatAddonsStatus(context: Context, isActive: Boolean): String {
        val statusArray = context.resources.getStringArray(R.array.addons_status)
        return if (statusArray.isNotEmpty()) {
            if (isActive) {
                statusArray[0]
            } else {
                statusArray[1]
            }
        } else ""
    }


    /**
     * -1.0 is the value that selects the resource text. Other values are truncated toward zero, so
     * 3.9 gives "3".
     */
    fun formatCount(value: Double, context: Context): String {
        return if (value == -1.0) {
            context.resources.getString(R.string.dashboard_saldo_free)
        } else {
            "" + value.toInt()
        }
    }

    /**
     * The pattern has no grouping, so 1234.56 gives "1234,6".
     */
    fun formatDataValue(value: Double? = 0.toDouble()): String {
        val otherSymbols = DecimalFormatSymbols(locale)
        otherSymbols.decimalSeparator = ','
        otherSymbols.groupingSeparator = '.'
        val format = DecimalFormat("0.0", otherSymbols)

        return format.format(value)
    }

    fun formatDataWithHtmlTag(mContent: String): CharSequence {
        // The mode-taking overload only exists from API 24, so older devices use the
        // single-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(mContent, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(mContent)
        }
    }

    fun formatDate(dateToFormat: Date?): String {
        return if (dateToFormat != null) defaultDateFormat.format(dateToFormat)
        else ""
    }

    /**
     * The locale parameter shadows the Swedish field, so the output language follows the caller.
     */
    fun formatDateMonthCommaYear(dateToFormat: Date?, locale: Locale?): String {
        return if (locale != null && dateToFormat != null) {
            val format = dateMonthCommaYearFormatWith(locale)
            format.format(dateToFormat)
        } else ""
    }

    /**
     * Input must match yyyy-MM-dd. Any parse failure is caught and gives "". For example,
     * "2024-03-05" with Locale.US gives "05 Mar 2024".
     */
    fun formatDateShortMonthAndYear(date: String, locale: Locale?): String {
        return try {
            val dateParse = defaultDateFormat.parse(date)
            if (locale != null && dateParse != null) {
                val format = dateShortMonthAndYearFormat(locale)
                format.format(dateParse)
            } else ""
        } catch (e: Exception) {
            ""
        }
    }

    fun formatDateWithMonthName(dateToFormat: Date?): String {
        return if (dateToFormat != null) monthDateAndYearFormat.format(dateToFormat)
        else ""
    }

    /**
     * Strips non-digits, drops a leading 46 and ensures a leading 0. For example, "+46 70 123 45
     * 67" becomes "0701234567" and then "0701 - 23 45 67". Lengths 11 to 13 keep only the first
     * ten digits.
     */
    fun formatMsisdn(input: String?): String {
        return if (!input.isNullOrEmpty() && input != "") {
            var number = input.replace(Regex("\\D"), "")

            if (number.indexOf("46") == 0) {
                number = number.substring(2)
            }

            if (number.indexOf("0") != 0) {
                number = "0$number"
            }

            if (number.length == 14) {
                number.substring(0, 4) +
                        " - " +
                        number.substring(4, 6) +
                        " " +
                        number.substring(6, 8) +
                        " " +
                        number.substring(8, 10) +
                        " " +
                        number.substring(10, 14)
            } else if (number.length >= 10) {
                number.substring(0, 4) +
                        " - " +
                        number.substring(4, 6) +
                        " " +
                        number.substring(6, 8) +
                        " " +
                        number.substring(8, 10)
            } else {
                number
            }
        } else ""
    }

    /**
     * Everything after the first '.' is discarded before grouping.
     */
    fun formatNumber(number: String?, reversed: Boolean = false): String {
        return try {
            var result = "null"
            number?.let {
                val numberString = number.split(".").first()
                if (reversed) {
                    // The parsed value is thrown away. The parse only makes non-numeric input
                    // throw and fall through to "null".
                    numberString.reversed().toLong()
                    // Chunks from the left, so "1234567" gives "123 456 7".
                    result = numberString.chunked(3).joinToString(" ")
                } else {
                    // US grouping commas become spaces: "1234567.89" gives "1 234 567".
                    result = NumberFormat.getNumberInstance(Locale.US).format(
                        numberString.toLong()
                    ).replace(",", " ")
                }
            }
            result
        } catch (e: Exception) {
            "null"
        }
    }

    fun formatOcr(input: String?): String {
        return if (!input.isNullOrEmpty() && input != "") {
            val number = input.replace(Regex("\\D"), "")

            // Longer inputs split 3-3-2-3 and drop digits after the eleventh, so "123456789012"
            // gives "123 456 78 901".
            if (number.length > 8) {
                number.substring(0, 3) +
                        " " +
                        number.substring(3, 6) +
                        " " +
                        number.substring(6, 8) +
                        " " +
                        number.drop(8).take(3)
            } else {
                // Splits 4-2-rest, so "1234567" gives "1234 56 7". Short input keeps the
                // separating spaces: "12" gives "12  ".
                number.take(4) +
                        " " +
                        number.drop(4).take(2) +
                        " " +
                        number.drop(6)
            }
        } else {
            ""
        }
    }

    fun formatSSN(ssn: String): String {
        // Drops the first two characters and inserts a dash before the last four, so
        // "198501011234" gives "850101-1234". Strings of five characters or fewer pass through
        // unchanged.
        return if (ssn.length > 5) {
            ssn.drop(2).dropLast(4) +
                    "-" +
                    ssn.takeLast(4)
        } else ssn
    }

    fun formatSSNLastFour(ssn: String): String {
        // Masks the last four characters, so "198501011234" gives "19850101-XXXX".
        return if (ssn.length > 5) {
            ssn.dropLast(4) +
                    "-" +
                    "XXXX"
        } else ssn
    }

    fun getCurrentDate(pattern: String? = null): String {
        return pattern?.let {
            val sdf = SimpleDateFormat(it, locale)
            sdf.format(Date())
        } ?: run {
            // Used when no pattern is given. The day and month abbreviations come out in Swedish.
            val sdf = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", locale)
            sdf.format(Date())
        }
    }

    /**
     * For example, "Storgatan", "5", "11122" and "Stockholm" give "Storgatan,5,11122 STOCKHOLM". A
     * null address gives "".
     */
    fun getFormattedAddress(maddress: UserAddress?): String {
        var address = ""

        maddress?.apply {
            if (!streetName.isNullOrEmpty()) {
                address += streetName
            }

            if (!streetNumber.isNullOrEmpty()) {
                if (!streetName.isNullOrEmpty()) {
                    address += ","
                }
                address += streetNumber
            }

            // Added for any non-null address, even when the street fields are empty.
            address += ","

            if (!postalCode.isNullOrEmpty()) {
                address += postalCode
            }
            if (!city.isNullOrEmpty()) {
                address += " " + city!!.uppercase(Locale.getDefault())
            }
        }

        return address
    }

    fun getFormattedSaldo(amount: Double?): String {
        // Rounds to a whole number half-even with default-locale symbols, so 99.5 gives "100 kr"
        // and 98.5 gives "98 kr".
        val decimalFormat = DecimalFormat("#")
        return decimalFormat.format(amount) + " kr"
    }

    fun getFormattedTopupVolume1(mVolume: Int?): Double {
        // '.' is the decimal separator so that parseDouble can read the text back. The result is
        // rounded to one decimal, so 1536 gives 1.5. A null volume throws.
        val numberFormat = DecimalFormatSymbols(locale)
        numberFormat.decimalSeparator = '.'
        numberFormat.groupingSeparator = '.'
        val format = DecimalFormat("0.0", numberFormat)
        return java.lang.Double.parseDouble(
            format.format(mVolume!!.div(1024.0))
        )
    }

    fun getHourDifferenceFromDate(dateAwarded: Date, isFakeData: Boolean = false): Long {
        return try {
            // Integer division truncates partial hours, so 90 minutes counts as 1.
            val hourDiff = (Date().time - dateAwarded.time) / 1000 / 60 / 60
            // When the flag is set, 25 is returned whatever the date.
            if (isFakeData)
                25
            else
                hourDiff
        } catch (e: Exception) {
            0
        }
    }

    fun getMonthAndYear(date: Date): String {
        val result = monthAndYearFormat.format(date)
        // Swedish month names are lowercase, so "mars 2024" becomes "Mars 2024".
        return result.substring(0, 1).uppercase(Locale.getDefault()) + result.substring(1)
    }

    fun formatDate(dateToFormat: String?): String {
        return try {
            if (dateToFormat == null) return ""

            // Accepts "2024-03-05" or "20240305" and always outputs the dashed form.
            val inputPattern =
                if (dateToFormat.contains("-")) "yyyy-MM-dd"
                else "yyyyMMdd"

            val sdf = SimpleDateFormat(inputPattern, locale)
            val dateParse = sdf.parse(dateToFormat)

            if (dateParse != null) defaultDateFormat.format(dateParse)
            else ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Reads the value as epoch milliseconds and formats it in the device's default time zone.
     */
    fun formatDateWithMonthName(millisUntilFinished: Long, formatYYYYMMDD: Boolean = false): String {
        val cal: Calendar = Calendar.getInstance()
        cal.setTimeInMillis(millisUntilFinished)
        return if (formatYYYYMMDD) defaultDateFormat.format(cal.time)
        else monthDateAndYearFormat.format(cal.time)
    }

    private fun dateMonthCommaYearFormatWith(locale: Locale): SimpleDateFormat {
        return SimpleDateFormat("dd MMMM, yyyy", locale)
    }

    private fun dateShortMonthAndYearFormat(locale: Locale): SimpleDateFormat {
        return SimpleDateFormat("dd MMM yyyy", locale)
    }

    fun formatMonetaryValue(value: Double): String {
        return currencyFormat.format(value)
    }

    fun getFormattedTopupPrice(mPrice: Double?): String {
        return topupValueFormat.format(mPrice)
    }

    fun getFormattedTopupVolume(mVolume: Int?): String {
        // Divides by 1024 with at most one decimal, so 1536 gives "1,5" and 2048 gives "2".
        return topupValueFormat.format(mVolume!!.div(1024.0))
    }

    fun priceWithVatRounded(mPrice: Double?): String {
        // Adds 25 percent, then rounds half-even with rint, so 100.0 gives "125 kr" and 10.0
        // (12.5) gives "12 kr". A null price throws.
        return Math.rint((mPrice!!.times(1.25))).toLong().toString() + " kr"
    }

}
