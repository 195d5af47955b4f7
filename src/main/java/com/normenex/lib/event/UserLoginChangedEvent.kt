package com.normenex.lib.event

/** Posted when the user signs in. */
class UserLoginChangedEvent
