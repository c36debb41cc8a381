// Stand-in for com.google.firebase.auth.OAuthProvider (Firebase Auth, not served; used for Apple
// sign-in). The account a sign-in gives is the one a test sets with setNextAccount; without one
// the sign-in ends as cancelled.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.List;

public class OAuthProvider {
    private static String[] nextAccount;
    private final String providerId;

    private OAuthProvider(String providerId) {
        this.providerId = providerId;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    public String getProviderId() {
        return providerId;
    }

    /** Test hook: the account (e-mail, display name) the next provider sign-in gives. */
    public static synchronized void setNextAccount(String email, String displayName) {
        nextAccount = new String[] {email, displayName};
    }

    static synchronized String[] takeNextAccount() {
        String[] account = nextAccount;
        nextAccount = null;
        return account;
    }

    public static class Builder {
        private final String providerId;
        private List<String> scopes = new ArrayList<>();

        Builder(String providerId) {
            this.providerId = providerId;
        }

        public List<String> getScopes() {
            return scopes;
        }

        public Builder setScopes(List<String> scopes) {
            this.scopes = new ArrayList<>(scopes);
            return this;
        }

        /**
         * The scopes are dropped here, unlike the SDK, which requests them from the provider.
         */
        public OAuthProvider build() {
            return new OAuthProvider(providerId);
        }
    }
}
