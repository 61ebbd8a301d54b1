/*
 * Validates a personal identity number in short form (YYMMDD, '-' or '+', four digits) or long
 * form (YYYYMMDD, optional separator, four digits) and splits it into an eight-digit BirthDate and
 * a four-digit BirthNumber. Equality, hashing and both output formats use only those two parts, so
 * short and long forms of the same number compare equal.
 */
package com.zenvenor.selfservice.utils

import java.util.Calendar

class PersonalIdentityNumber(value: String) {

    private val birthDate: BirthDate
    private val birthNumber: BirthNumber

    /**
     * validate must run first, because the BirthDate and BirthNumber substrings assume the input
     * has one of the two formats.
     */
    init {
        validate(value)
        birthDate = BirthDate(value)
        birthNumber = BirthNumber(value)
    }

    private fun validate(value: String) {
        // Regex.matches needs the whole string to match, so extra characters, or a missing
        // separator in the short form, reject the input.
        if (!isShortFormat(value) && !isLongFormat(value)) {
            throw Exception("Not valid personal identity number: '$value'")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null)
            return false
        if (PersonalIdentityNumber::class.java != other::class.java)
            return false
        val other = other as PersonalIdentityNumber
        // Comparing the normalized parts makes '850709-1234' equal '198507091234' when the short
        // form resolves to the 1900s.
        if (birthDate != other.birthDate)
            return false
        return if (birthNumber != other.birthNumber) false else true
    }

    override fun hashCode(): Int {
        val prime = 31
        var result = 1
        result = prime * result + birthDate.hashCode()
        result = prime * result + birthNumber.hashCode()
        return result
    }

    private fun isLongFormat(input: String): Boolean {
        return Regex(pattern = "^\\d{8}[-+]{0,1}\\d{4}").matches(input = input)
    }

    private fun isShortFormat(input: String): Boolean {
        return Regex(pattern = "^\\d{6}[-+]{1}\\d{4}").matches(input = input)
    }

    fun longFormat(): String {
        return birthDate.value + birthNumber.value
    }

    fun shortFormat(): String {
        return birthDate.shortFormat + birthNumber.value
    }

    override fun toString(): String {
        return "PersonalIdentityNumber [${longFormat()}]"
    }

    /**
     * Declared inner so that its init can call the outer isShortFormat.
     */
    inner class BirthDate(value: String) {

        val value: String

        init {
            // In the short format the separator and today's date decide the century prefix
            this.value = if (isShortFormat(value)) {
                // '850709-1234' gives '19850709'; with '+' (100 or older) it gives '18850709'.
                val prefix = centuryPrefix(value.substring(0, 6), value[6] == '+')
                prefix + value.substring(0, 6)
            } else {
                // Long form: the first eight digits are taken as they are, and any separator after
                // them is discarded.
                value.substring(0, 8)
            }
        }

        override fun equals(other: Any?): Boolean {
            val other = other as BirthDate
            return value == other.value
        }

        private fun today(): Int {
            val now = Calendar.getInstance()
            // Packs the current date as a yyyymmdd number; Calendar months start at 0, hence the
            // +1.
            return now.get(Calendar.YEAR) * 10000 + (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH)
        }

        private fun centuryPrefix(yymmdd: String, plus: Boolean): String {
            val today = today()
            // today / 1000000 keeps the first two digits of the year; the century drops by one if
            // the date would lie after today, and by one more for '+'.
            var century = today / 1000000
            if (century * 1000000 + yymmdd.toInt() > today) century -= 1
            if (plus) century -= 1
            return century.toString()
        }

        /**
         * '19850709' gives '850709-'; a date 100 or more years ago gets '+'.
         */
        val shortFormat: String
            get() = StringBuilder()
                .append(value.substring(2, 8))
                .append(if (value.toInt() + 1000000 > today()) "-" else "+").toString()

        override fun hashCode(): Int {
            val prime = 31
            var result = 1
            result = prime * result + value.hashCode()
            return result
        }

    }

    private class BirthNumber(value: String) {

        /**
         * Both formats end in four digits, so the last four characters are taken whatever the
         * input length.
         */
        val value: String = value.substring(value.length - 4, value.length)

        override fun equals(other: Any?): Boolean {
            val other = other as BirthNumber
            return value == other.value
        }

        override fun hashCode(): Int {
            val prime = 31
            var result = 1
            result = prime * result + value.hashCode()
            return result
        }

    }

}

/**
 * Any exception from construction, including the validate failure, yields false.
 */
fun isValidPersonalIdentityNumberr(value: String): Boolean {
    return try {
        PersonalIdentityNumber(value)
        true
    } catch (ex: Exception) {
        false
    }
}
