/*
 * Holds a function-list entry: its display name and left icon resource.
 */
package com.wellelor.bidding.user

class UserFunctionEntity(val name:String ,val resId : Int)
