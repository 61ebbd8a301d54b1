/*
 * Gives Jackson the full generic type needed to read a list of FaqResponse.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.core.type.TypeReference

class FaqListTypeReference: TypeReference<List<FaqResponse>>()
