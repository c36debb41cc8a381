// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth, not served): signs in with
// the credentials of PhoneAuthProvider and with OAuthProvider (Apple), and keeps the user.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    /**
     * This stub keeps the user only in memory, so a new process starts signed out, unlike Firebase
     * Auth, which persists the signed-in user.
     */
    private FirebaseUser currentUser;

    private FirebaseAuth() {}

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential) {
            String phone = PhoneAuthProvider.verifiedPhone((PhoneAuthCredential) credential);
            if (phone == null) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                        "The sms verification code used to create the phone auth credential is invalid."));
            }
            // The uid derives from the phone number alone, so the same number always gets the same
            // uid.
            return Tasks.forResult(signIn(new FirebaseUser(uidFor("phone:" + phone), null, null), null));
        }
        // The app signs in to Firebase with phone credentials only.
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                "The supplied auth credential is malformed or has expired."));
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        String[] account = OAuthProvider.takeNextAccount();
        if (account == null) {
            return Tasks.forException(new FirebaseException("cancelled"));
        }
        String uid = uidFor(provider.getProviderId() + ":" + account[0]);
        Map<String, Object> profile = new HashMap<>();
        profile.put("sub", uid);
        profile.put("email", account[0]);
        return Tasks.forResult(signIn(new FirebaseUser(uid, account[0], account[1]), profile));
    }

    private AuthResult signIn(FirebaseUser user, Map<String, Object> profile) {
        currentUser = user;
        return new AuthResult(user, new AdditionalUserInfo(profile == null ? new HashMap<>() : profile));
    }

    // A stable 28-character id for one account key, the length Firebase uids have.
    static String uidFor(String key) {
        return UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "").substring(0, 28);
    }
}
