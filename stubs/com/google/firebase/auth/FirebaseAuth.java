// Stand-in for Firebase Auth (firebase-auth is not served): signs in with a phone credential only when its code
// is the one PhoneAuthProvider sent for that verification id.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * The code is checked against PhoneAuthProvider's local map, not Firebase's servers, and it
     * signs in only once.
     */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String sent = PhoneAuthProvider.codes.get(credential.verificationId);
        if (sent == null || !sent.equals(credential.smsCode)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The sms verification code used to create the phone auth credential is invalid."));
        }
        PhoneAuthProvider.codes.remove(credential.verificationId);
        return Tasks.forResult(new AuthResult() {});
    }
}
