// Stand-in for Firebase Auth's PhoneAuthCredential (firebase-auth is not served): a verification id and the typed code.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    final String verificationId, smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
