package com.normenex.lib.event

/** Posted where a screen needs a signed-in user and there is none: BaseApplication opens login. */
class LogoutEvent
