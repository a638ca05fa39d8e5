// Stand-in for Google Sign-In (play-services-auth: its sign-in runs in Google Play services, which this machine lacks): the sign-in screen, which signs in the one local account at once.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

/**
 * Started by {@link GoogleSignInClient#getSignInIntent()}: signs in the local account (recorded
 * for {@link GoogleSignIn#getLastSignedInAccount}) and finishes with RESULT_OK and the data that
 * {@link GoogleSignIn#getSignedInAccountFromIntent} reads. It needs no manifest entry under
 * Robolectric; on a device it would need one.
 */
public final class SignInStandInActivity extends Activity {
    static final String EXTRA_REQUEST_EMAIL = "standin.signin.requestEmail";
    static final String EXTRA_ACCOUNT_ID = "standin.signin.accountId";
    static final String EXTRA_EMAIL = "standin.signin.email";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean requestEmail = getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, false);
        // No account picker or consent screen is shown, unlike real sign-in: the local account is
        // signed in at once, with a fresh random token each time.
        GoogleSignIn.preferences(this).edit()
                .putBoolean(GoogleSignIn.KEY_SIGNED_IN, true)
                .putBoolean(GoogleSignIn.KEY_EMAIL, requestEmail)
                .putString(GoogleSignIn.KEY_TOKEN, UUID.randomUUID().toString())
                .apply();
        Intent data = new Intent().putExtra(EXTRA_ACCOUNT_ID, GoogleSignIn.LOCAL_ACCOUNT_ID);
        if (requestEmail) {
            data.putExtra(EXTRA_EMAIL, GoogleSignIn.LOCAL_ACCOUNT_EMAIL);
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
