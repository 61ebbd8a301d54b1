package com.zenvenor.selfservice.utils

/**
 * Accepts 6 digits, '-' or '+', 4 digits; or 8 digits, an optional separator, 4 digits. Anything
 * else throws.
 */
class PersonalIdentityNumber(value: String) {

    private val birthDate: BirthDate
    private val birthNumber: BirthNumber

    init {
        validate(value)
        birthDate = BirthDate(value)
        birthNumber = BirthNumber(value)
    }

    private fun validate(value: String) {
        if (!isShortFormat(value) && !isLongFormat(value)) {
            throw Exception("Not valid personal identity number: '$value'")
        }
    }

    /**
     * Compares date and last four digits only, so short and long spellings of one number are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null)
            return false
        if (PersonalIdentityNumber::class.java != other::class.java)
            return false
        val other = other as PersonalIdentityNumber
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

    /**
     * Always 12 digits without a separator, e.g. '198507091234'.
     */
    fun longFormat(): String {
        return birthDate.value + birthNumber.value
    }

    fun shortFormat(): String {
        return birthDate.shortFormat + birthNumber.value
    }

    override fun toString(): String {
        return "PersonalIdentityNumber [${longFormat()}]"
    }

    inner class BirthDate(value: String) {

        val value: String

        init {
            // In the short format the separator decides the century prefix
            this.value = if (isShortFormat(value)) {
                // '850709-1234' gives '19850709'; with '+' it gives '20850709'.
                val prefix = if (value[6] == '-') "19" else "20"
                prefix + value.substring(0, 6)
            } else {
                // Long input keeps its date as written: '19850709-1234' gives '19850709'.
                value.substring(0, 8)
            }
        }

        override fun equals(other: Any?): Boolean {
            val other = other as BirthDate
            return value == other.value
        }

        /**
         * '19850709' gives '850709-'; any other century gets '+'.
         */
        val shortFormat: String
            get() = StringBuilder()
                .append(value.substring(2, 8))
                .append(if (value.substring(0, 2) == "19") "-" else "+").toString()

        override fun hashCode(): Int {
            val prime = 31
            var result = 1
            result = prime * result + value.hashCode()
            return result
        }

    }

    private class BirthNumber(value: String) {

        /**
         * The last 4 characters, whatever format the input used.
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
 * Any exception from construction counts as invalid.
 */
fun isValidPersonalIdentityNumberr(value: String): Boolean {
    return try {
        PersonalIdentityNumber(value)
        true
    } catch (ex: Exception) {
        false
    }
}
