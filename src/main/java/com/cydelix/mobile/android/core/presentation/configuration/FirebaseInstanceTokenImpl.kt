package com.cydelix.mobile.android.core.presentation.configuration

import com.google.firebase.iid.FirebaseInstanceId

/**
 * The app instance's Firebase token, empty while Firebase has none.
 */
class FirebaseInstanceTokenImpl : FirebaseInstanceToken {

    /**
     * getToken() gives null until Firebase has issued a token; that reads as "".
     */
    override fun token(): String = FirebaseInstanceId.getInstance().token ?: ""
}
