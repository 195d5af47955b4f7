package com.normenex.lib.event

/** Posted when the user may have changed (login, logout, payment, edits): screens reload it. */
class UserInfoRefreshEvent
