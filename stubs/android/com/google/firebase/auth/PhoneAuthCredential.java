// Stand-in for com.google.firebase.auth.PhoneAuthCredential (Firebase Auth, not served).
package com.google.firebase.auth;

/**
 * Unlike Firebase's, offers no getSmsCode() getter.
 */
public class PhoneAuthCredential extends AuthCredential {
    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
