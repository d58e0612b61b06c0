/*
 * Runs one of four deferred actions chosen by kind, casting owner to the type that kind expects. A
 * kind outside 6, 7, 8 and 19 does nothing, and an owner of the wrong type throws
 * ClassCastException.
 */
package callback;

import android.content.Intent;

import app.form.DeferredAction;

import com.briveno.alrarel.View.Activity.ChangePasswordActivity;
import com.briveno.alrarel.View.Activity.IntroActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.LoginActivity;
import com.briveno.alrarel.View.Onboarding.OnBoardingActivity;
import com.briveno.alrarel.View.WorkManager.TokenUpdateWorker;

/**
 * A deferred step; kind selects what runs and what owner is cast to.
 */
public final class DelayedStep implements Runnable {
    public final int kind;
    public final Object owner;

    public DelayedStep(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6: // kind 6: change password, close the screen after success
                ((ChangePasswordActivity) owner).finish();
                return;
            case 7: {
                // logged out: onboarding on the first run, login afterwards
                IntroActivity introActivity = (IntroActivity) owner;
                // For example, readOnBoardStatus returning true opens OnBoardingActivity, and
                // false opens LoginActivity.
                Class<?> next = IntroActivity.perfConfig.readOnBoardStatus() ? OnBoardingActivity.class : LoginActivity.class;
                introActivity.startActivity(new Intent(introActivity, next));
                // The intro screen finishes, so back does not return to it.
                introActivity.finish();
                return;
            }
            case 8:
                // Here owner is a DeferredAction whose payload is the intro screen, and that
                // screen is what retryConnection receives.
                IntroActivity.retryConnection((IntroActivity) ((DeferredAction) owner).payload);
                return;
            case 19: // the token update worker tries again
                ((TokenUpdateWorker) owner).updateToken();
                return;
        }
    }
}
