package app.alrarel.handlers;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.briveno.alrarel.View.Activity.IntroActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.FirebaseSignUpVerificationActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.firebase_auth_api.l9;
import com.google.firebase.auth.FirebaseAuth;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import k3.m_2;
import k3.n_2;
import k3.x_2;

import r8.s_2;

import t2.o_2;
import t2.p_2;

/**
 * Click handler for the verification screen. The mode picks the action: 0 goes back, 1 submits the
 * typed code, and any other value asks for a new SMS code.
 */
public final class VerificationClickListener implements View.OnClickListener {
    public final int mode;
    public final FirebaseSignUpVerificationActivity activity;

    public VerificationClickListener(FirebaseSignUpVerificationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> FirebaseSignUpVerificationActivity.goBack(activity);
            case 1 -> {
                // The code is trimmed both for the empty check and when it is used. Input of only
                // spaces therefore shows "Empty OTP code!" instead of building a credential.
                if (!activity.optCodeInput.getText().toString().trim().isEmpty()) {
                    m_2 credential = m_2.j0(activity.verificationId, activity.optCodeInput.getText().toString().trim());
                    Log.d("FirebaseOTP", "credential: " + credential);
                    p_2 signInTask = activity.auth.c(credential);
                    androidx.core.view.inputmethod.a_2 completeListener = new androidx.core.view.inputmethod.a_2(6, activity);
                    t2.m_2 listenerEntry = new t2.m_2(t2.k_2.a, completeListener);
                    signInTask.b_2.g(listenerEntry);
                    // Tie the listener to the activity's lifecycle so it is released when the activity stops
                    u1.h_2 lifecycleFragment = LifecycleCallback.b(activity);
                    // The callback is looked up by the tag "TaskOnStopCallback" and created only
                    // when none exists yet. Repeated submits on the same activity therefore add to
                    // one shared list.
                    o_2 stopCallback = (o_2) lifecycleFragment.b(o_2.class, "TaskOnStopCallback");
                    if (stopCallback == null) {
                        stopCallback = new o_2(lifecycleFragment);
                    }
                    // The list is changed only under its own lock. It holds a WeakReference, so
                    // this list alone does not keep the listener entry alive.
                    synchronized (stopCallback.t) {
                        stopCallback.t.add(new WeakReference(listenerEntry));
                    }
                    signInTask.p();
                } else
                    IntroActivity.perfConfig.displaySnackBar(v, "Empty OTP code!");
            }
            default -> {
                // A resend needs a connection and a phone number of exactly 11 characters. An
                // 11-character number becomes a 14-character string after the "+88" prefix.
                if (activity.hasInternetConnection() && activity.phoneNumber.length() == 11) {
                    // The resend text is hidden before the request is sent.
                    // ResendCountdownTimer.onFinish makes it visible again.
                    activity.resendCodeText.setVisibility(View.GONE);
                    String phoneNumber = activity.phoneNumber;
                    k3.o_2 resendToken = activity.resendToken;
                    FirebaseAuth auth = activity.auth;
                    s_2.k(auth);
                    String fullPhoneNumber = "+88" + phoneNumber;
                    Long timeout = 60L;
                    TimeUnit unit = TimeUnit.SECONDS;
                    // Converting seconds to seconds leaves the value as is, so 60 stays 60 and
                    // passes the 0-120 check below.
                    Long timeoutSeconds = unit.convert(timeout.longValue(), unit);
                    PhoneVerificationCallbacks callbacks = activity.countdownListener;
                    s_2.j(timeoutSeconds, "You must specify an auto-retrieval timeout; please call #setTimeout()");
                    s_2.j(callbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
                    x0.g_2 mainExecutor = t2.k_2.a;
                    // A timeout outside 0 to 120 seconds throws IllegalArgumentException before
                    // any request is built.
                    if (timeoutSeconds < 0L || timeoutSeconds > 120L) {
                        throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
                    }
                    s_2.f("The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()",
                            fullPhoneNumber);
                    s_2.c(true, "You cannot require sms validation without setting a multi-factor session.");
                    // Build the verification options and request the SMS code
                    n_2 options = new n_2(auth, timeoutSeconds, callbacks, mainExecutor, fullPhoneNumber, activity, resendToken, null, null, false);
                    v1.o_2 authApi = auth.m;
                    String optionsPhoneNumber = options.d;
                    s_2.g(optionsPhoneNumber);
                    long optionsTimeout = options.a;
                    k3.p_2 optionsCallbacks = options.b;
                    Activity optionsActivity = options.e;
                    s_2.k(optionsActivity);
                    Executor optionsExecutor = options.c;
                    boolean hasSession;
                    if (options.f != null) {
                        hasSession = true;
                    } else {
                        hasSession = false;
                    }
                    // The request is sent when a session is present or when l9.a returns false.
                    // Otherwise nothing is sent from this method.
                    if (hasSession || !l9.a(optionsActivity, optionsCallbacks, optionsPhoneNumber, optionsExecutor)) {
                        authApi.G(auth, optionsPhoneNumber, optionsActivity, auth.h()).i(new x_2(auth, optionsPhoneNumber, optionsTimeout, unit, optionsCallbacks, optionsActivity, optionsExecutor, hasSession));
                    }
                }
            }
        }
    }
}
