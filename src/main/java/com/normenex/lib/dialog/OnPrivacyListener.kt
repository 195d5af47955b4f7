package com.normenex.lib.dialog

/** The answer to AppPrivacyDialog: agreed, or refused even after being asked once more. */
interface OnPrivacyListener {
    /**
     * Only after refusing in the confirm-again dialog as well.
     */
    fun onRefuse()

    fun onAgree()
}
