/*
 * Tests the personal identity number check and class: the short and long forms of one number
 * validate and compare equal, and other shapes fail.
 */
package com.zenvenor.selfservice.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PersonalIdentityNumberTest {
    @Test
    fun shortAndLongSpellingsOfOneNumberAreValidAndEqual() {
        assertTrue(isValidPersonalIdentityNumberr("850709-1234"))
        assertTrue(isValidPersonalIdentityNumberr("198507091234"))
        assertTrue(isValidPersonalIdentityNumberr("19850709-1234"))
        val short = PersonalIdentityNumber("850709-1234")
        assertEquals(PersonalIdentityNumber("19850709-1234"), short)
        assertEquals("198507091234", short.longFormat())
        assertEquals("850709-1234", short.shortFormat())
        // A plus in place of the dash moves the century back one, so 850709+1234 gives 1885, not
        // 1985.
        assertEquals("18850709", PersonalIdentityNumber("850709+1234").longFormat().take(8))
        // A short year of 05 takes century 20, while 85 took 19.
        assertEquals(PersonalIdentityNumber("20050101-1234"), PersonalIdentityNumber("050101-1234"))
        assertEquals("050101-1234", PersonalIdentityNumber("20050101-1234").shortFormat())
    }

    @Test
    fun otherInputIsInvalid() {
        // The short form is rejected without its dash: ten bare digits fail.
        assertFalse(isValidPersonalIdentityNumberr("8507091234"))
        assertFalse(isValidPersonalIdentityNumberr("850709-123"))
        assertFalse(isValidPersonalIdentityNumberr("85O709-1234"))
        assertFalse(isValidPersonalIdentityNumberr("1985070912345"))
        assertFalse(isValidPersonalIdentityNumberr(""))
    }
}
