// Stand-in for com.google.firebase.auth.FacebookAuthProvider (Firebase Auth, not served). The
// account a Facebook sign-in gives is the one a test sets with setNextAccount; without one the
// credential is rejected.
package com.google.firebase.auth;

public class FacebookAuthProvider {
    private static String[] nextAccount;

    private FacebookAuthProvider() {}

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(accessToken);
    }

    /** Test hook: the account (e-mail, display name) the next Facebook sign-in gives. */
    public static synchronized void setNextAccount(String email, String displayName) {
        nextAccount = new String[] {email, displayName};
    }

    static synchronized String[] takeNextAccount() {
        String[] account = nextAccount;
        nextAccount = null;
        return account;
    }
}
