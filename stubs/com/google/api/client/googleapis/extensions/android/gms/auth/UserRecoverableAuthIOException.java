// Stand-in for google-api-client-android's UserRecoverableAuthIOException (left out with GoogleAccountCredential, its jar-mate): the error whose intent asks the user for consent. The stand-in grants consent at sign-in, so nothing throws it.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.content.Intent;

import java.io.IOException;

public class UserRecoverableAuthIOException extends IOException {

    /** No consent screen: nothing creates this error here. */
    public final Intent getIntent() {
        return null;
    }
}
