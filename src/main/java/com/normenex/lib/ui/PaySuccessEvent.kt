/*
 * Holds one paid amount as an immutable integer named money.
 */
package com.normenex.lib.ui

class PaySuccessEvent (val money:Int)
