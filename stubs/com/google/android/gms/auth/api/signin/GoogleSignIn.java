// Stand-in for Google Sign-In (play-services-auth: its sign-in runs in Google Play services, which this machine lacks): one local account, signed in through the stand-in's sign-in screen until signOut.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class GoogleSignIn {
    /**
     * One fixed local account stands in for the user's own Google account, which real Google
     * Sign-In returns.
     */
    static final String LOCAL_ACCOUNT_ID = "100000000000000000001";
    static final String LOCAL_ACCOUNT_EMAIL = "local.user@localhost";
    static final String KEY_SIGNED_IN = "signedIn";
    static final String KEY_EMAIL = "email";
    static final String KEY_TOKEN = "token";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity.getApplicationContext(), options);
    }

    /** The signed-in local account, or null when signed out. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences preferences = preferences(context);
        if (!preferences.getBoolean(KEY_SIGNED_IN, false)) {
            return null;
        }
        return new GoogleSignInAccount(LOCAL_ACCOUNT_ID, preferences.getBoolean(KEY_EMAIL, false) ? LOCAL_ACCOUNT_EMAIL : null);
    }

    /** Reads the account from the sign-in screen's result; fails with an ApiException without one. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || !data.hasExtra(SignInStandInActivity.EXTRA_ACCOUNT_ID)) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR)));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(SignInStandInActivity.EXTRA_ACCOUNT_ID),
                data.getStringExtra(SignInStandInActivity.EXTRA_EMAIL)));
    }

    /**
     * The stand-in's access token for the account, as the sign-in service would grant it; fails
     * when that account is not the one signed in. GoogleAccountCredential gets its token here.
     */
    public static String getAccessToken(Context context, Account account) throws IOException {
        // Google Sign-In itself has no such method, and its tokens come from Google Play services;
        // here the token is the random one stored at sign-in.
        GoogleSignInAccount signedIn = getLastSignedInAccount(context);
        Account signedInAccount = signedIn == null ? null : signedIn.getAccount();
        if (account == null || !account.equals(signedInAccount)) {
            throw new IOException("Account is not signed in: " + (account == null ? null : account.name));
        }
        return preferences(context).getString(KEY_TOKEN, null);
    }

    static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("standin_google_sign_in", Context.MODE_PRIVATE);
    }
}
