// Stand-in for Google Sign-In (play-services-auth: its sign-in runs in Google Play services, which this machine lacks): the signed-in account (the stand-in's one local account).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

public final class GoogleSignInAccount {
    private final String id;
    private final String email;

    GoogleSignInAccount(String id, String email) {
        this.id = id;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    /** Null unless the sign-in asked for the email. */
    public String getEmail() {
        return email;
    }

    /** The account named by the email; null when there is no email. */
    public Account getAccount() {
        return email == null ? null : new Account(email, "com.google");
    }

    /** Null: no ID token is asked for. */
    public String getIdToken() {
        return null;
    }
}
