// Stand-in for Firebase Auth's PhoneAuthProvider (firebase-auth is not served): "sends" a random six-digit code
// by writing it to the log and to lastCodeSent (keyed by phone number), then reports onCodeSent on the main thread.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.HashMap;

public class PhoneAuthProvider {
    /** The last code sent to each phone number. */
    public static final Map<String, String> lastCodeSent = new HashMap<>();
    /** Codes still waiting for sign-in, by verification id. */
    static final Map<String, String> codes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    /**
     * No SMS is sent: the code is logged and stored, and only onCodeSent is ever called, never
     * onVerificationCompleted or onVerificationFailed, as Firebase may call.
     */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String code = String.format("%06d", random.nextInt(1000000));
        String verificationId = UUID.randomUUID().toString();
        codes.put(verificationId, code);
        lastCodeSent.put(options.phoneNumber, code);
        Log.i("PhoneAuthProvider", "SMS code for " + options.phoneNumber + ": " + code);
        new Handler(Looper.getMainLooper()).post(() -> options.callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken implements Parcelable {
        public static final Creator<ForceResendingToken> CREATOR = new Creator<ForceResendingToken>() {
            public ForceResendingToken createFromParcel(Parcel in) {
                return new ForceResendingToken();
            }

            public ForceResendingToken[] newArray(int size) {
                return new ForceResendingToken[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
        }
    }
}
