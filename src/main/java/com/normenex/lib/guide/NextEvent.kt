package com.normenex.lib.guide

/** A guide page is done: its answers, and [burialId], where it sits ("plan2:region"). */
class NextEvent(val data: Map<String, Any?>, val burialId: String)
