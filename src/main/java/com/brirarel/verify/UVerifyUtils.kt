package com.brirarel.verify

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Login. One-click login (the carrier's phone-number check) is a sign-in service that cannot run
 * here, so it reports itself unavailable and login is the library's phone-and-code screen, which
 * finishes through UserInfoManager.loginSuccess.
 */
object UVerifyUtils {
    /** The library's login screen, named so this module needs no compile-time link to it. */
    private const val LOGIN_ACTIVITY = "com.normenex.lib.ui.LoginActivity"

    /**
     * Would set up the one-click service once the user has agreed to the privacy terms, with a
     * pre-login right after unless [flag] is false; there is no service to set up here.
     */
    fun init(flag: Boolean = true) {
        // Keeps the order of a real setup, pre-login right after init; preLogin does nothing here,
        // so nothing happens.
        if (flag) preLogin()
    }

    /** Would fetch the masked phone number ahead of login; without the service there is none. */
    fun preLogin() {}

    /** Whether one-click login can be offered: never here. */
    fun isAvailable(): Boolean = false

    /** Opens the login screen; [onEnd] runs once it is on its way (callers dismiss their loading). */
    fun login(context: Context, onEnd: (() -> Unit)? = null) {
        // Set by class name, so an absent activity shows up as ActivityNotFoundException at
        // startActivity, not at build time.
        val intent = Intent().setClassName(context, LOGIN_ACTIVITY)
        // A non-Activity context, such as the Application, has no task to start into, so it needs
        // NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        // Runs right after the start request, not when login ends.
        onEnd?.invoke()
    }
}
