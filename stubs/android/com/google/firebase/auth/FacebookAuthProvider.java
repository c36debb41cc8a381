// Stand-in for com.google.firebase.auth.FacebookAuthProvider (Firebase Auth, not served). The app
// builds this credential in code that nothing calls; the stand-in FirebaseAuth rejects it.
package com.google.firebase.auth;

public class FacebookAuthProvider {
    private FacebookAuthProvider() {}

    /**
     * The token is ignored here, so the credential carries nothing.
     */
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential();
    }
}
