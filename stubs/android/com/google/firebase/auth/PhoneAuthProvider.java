// Stand-in for com.google.firebase.auth.PhoneAuthProvider (Firebase Auth, not served). Instead of
// an SMS, verifyPhoneNumber generates a 6-digit code, logs it (tag "FirebaseAuthStandIn") and
// keeps it for lastSentCode(); only that code signs in.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class PhoneAuthProvider {
    private static final SecureRandom RANDOM = new SecureRandom();
    // verification id -> {phone number, code}
    private static final Map<String, String[]> PENDING = new HashMap<>();
    private static String lastSentCode;

    private PhoneAuthProvider() {}

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        String phone = options.phoneNumber;
        if (phone == null || !phone.matches("\\+[1-9][0-9]{6,14}")) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "The format of the phone number provided is incorrect. Please enter the phone "
                            + "number in a format that can be parsed into E.164 format.")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        synchronized (PhoneAuthProvider.class) {
            PENDING.put(verificationId, new String[] {phone, code});
            lastSentCode = code;
        }
        Log.i("FirebaseAuthStandIn", "verification code for " + phone + ": " + code);
        // onVerificationCompleted is never called here, as neither instant verification nor
        // auto-retrieval happens; only a credential from getCredential with the logged code signs
        // in.
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
        main.postDelayed(() -> callbacks.onCodeAutoRetrievalTimeOut(verificationId), options.timeoutMillis);
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    /** Test hook: the code most recently "sent" by verifyPhoneNumber, or null. */
    public static synchronized String lastSentCode() {
        return lastSentCode;
    }

    // The phone number the credential verifies, or null when its code is not the one sent.
    static synchronized String verifiedPhone(PhoneAuthCredential credential) {
        String[] pending = PENDING.get(credential.verificationId);
        // A code stays valid here for any number of sign-ins and never expires, while real SMS
        // codes are single-use and time out.
        if (pending == null || !pending[1].equals(credential.smsCode)) return null;
        return pending[0];
    }

    public static class ForceResendingToken {
        ForceResendingToken() {}
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {}

        public void onCodeAutoRetrievalTimeOut(String verificationId) {}
    }
}
