/*
 * Masks the middle of a string such as a phone number, keeping a prefix and a suffix and replacing
 * every character between them with one fill character.
 */
package com.wellelor.bidding.util

import kotlin.jvm.JvmStatic

object PhoneNumberUtil {
    @JvmStatic
    fun hide4Number(phone: String, replace: Char = '*'): String {
        return hideNumberWithStar(phone, 3, 4, replace)
    }


    @JvmStatic
    fun hideNumberWithStar(
        number: String?,
        keepLength: Int,
        endLength: Int = keepLength,
        place: Char = '*'
    ): String {
        if (number.isNullOrEmpty()) {
            return ""
        }
        if (number.length < keepLength + endLength) {
            return number
        }
        return number.toCharArray().mapIndexed { index, c ->
            if (index in keepLength until number.length - endLength) {
                place
            } else {
                c
            }
        }.toCharArray().run {
            String(this)
        }
    }

}
