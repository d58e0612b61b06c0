/*
 * Serves as one Retrofit callback for several screens, and also as a ViewBinding and a holder for
 * database objects, with the integer kind deciding how the three Object slots are read. In kind 0,
 * which answers the login request, first is the clicked view, second the phone number and third
 * the LoginActivity. Kind 1 answers sign-up the same way, with a SignUpActivity in third. Any
 * other kind reads first as the view and second as a BottomSheetDialog to dismiss, and reports the
 * result through MainActivity.perfConfig. The Context constructor sets kind 3 and fills the slots
 * with the Database, its stateDao and the context.
 */
package app.alrarel.handlers;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.LoginActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.SignUpActivity;
import com.briveno.alrarel.View.Model.Default_Contact;
import com.briveno.alrarel.View.Model.User;
import com.briveno.alrarel.View.Utils.SQLDB.Database;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Holds three values whose meaning depends on kind.
public final class TaggedWrapper implements Callback, ViewBinding {
    /**
     * Picks the branch in onResponse and onFailure: 0 login, 1 sign-up, anything else the dialog
     * case.
     */
    public int kind;
    /**
     * Read as the snackbar view in the callbacks, as a FrameLayout by getRoot, or as the Database
     * under kind 3.
     */
    public Object first;
    /**
     * The phone number for kinds 0 and 1, prefixed with "+88" for verification.
     */
    public Object second;
    /**
     * The activity or context; each callback branch casts it to the class its kind expects.
     */
    public Object third;


    /**
     * Kind is the third parameter here, not the first.
     */
    public TaggedWrapper(Object first, Object second,int kind,Object third) {
        this.kind = kind;

        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Used by LoginClickListener with id 0: view goes to first, number to second, activity to
     * third.
     */
    public TaggedWrapper(AppCompatActivity activity, View view, String number,int id) {
        this.kind = id;
        first = view;
        second = number;
        third = activity;

    }

    public TaggedWrapper(Context context) {
        this.kind = 3;
        third = context;
        // Database.getInstance supplies the database object, and its stateDao is kept in second.
        first = Database.getInstance(context);
        second = ((Database)first).stateDao();

        Log.d("RoomDatabaseTag", "DatabaseRepository: Called");
    }

    @Override
    public final View getRoot(){

        // first must hold a FrameLayout whenever this object is used as a binding, since the cast
        // would otherwise throw.
        return (FrameLayout)first;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch(this.kind) {
            case 0:
                ((LoginActivity)third).perfConfig.loadingBar.cancel();
                if(response.isSuccessful()) {
                    // The server's refusal (wrong password, unknown number) is shown as it is. Otherwise the
                    // user is stored and the phone code sent; the code step gets the number and user id.
                    LoginActivity loginActivity = (LoginActivity)third;
                    User user = (User)response.body();
                    if (user.isError()) {
                        loginActivity.perfConfig.displaySnackBar((View)first, user.getMessage());
                        break;
                    }
                    // The user is written through perfConfig before the phone code is requested,
                    // and the number and id are kept for the code step.
                    loginActivity.perfConfig.writeUser(user);
                    loginActivity.phoneText = (String)second;
                    loginActivity.userId = user.userId;
                    // The default FirebaseAuth instance sends the code to "+88" plus the typed
                    // number and waits up to 60 seconds for automatic retrieval.
                    PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                            .setPhoneNumber("+88" + second)
                            .setTimeout(60L, TimeUnit.SECONDS)
                            .setActivity(loginActivity)
                            .setCallbacks(loginActivity.verificationCallbacks)
                            .build());
                }else {
                    ((LoginActivity)third).perfConfig.displaySnackBar((View)first, "Something wrong! Please Try again!");
                }
                break;
            case 1:
                ((SignUpActivity)third).perfConfig.loadingBar.cancel();
                if(response.isSuccessful()) {
                    // A number already registered is refused with the server's message. Otherwise the
                    // new user is stored and the phone code sent; the code step opens once it is sent.
                    SignUpActivity signUpActivity = (SignUpActivity)third;
                    User user = (User)response.body();
                    if (user.isError()) {
                        // The sign-up button is re-enabled on each failure path (server error,
                        // unsuccessful HTTP reply and network failure), so the user can try again.
                        signUpActivity.binding.signUpButton.setEnabled(true);
                        signUpActivity.perfConfig.displaySnackBar((View)first, user.getMessage());
                        break;
                    }
                    signUpActivity.perfConfig.writeUser(user);
                    // A new loading bar covers the code sending after the request's bar was
                    // cancelled.
                    signUpActivity.perfConfig.LoadingBar(signUpActivity, "Sending code...");
                    PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                            .setPhoneNumber("+88" + second)
                            .setTimeout(60L, TimeUnit.SECONDS)
                            .setActivity(signUpActivity)
                            .setCallbacks(signUpActivity.verificationCallbacks)
                            .build());
                    // Breaking here means the lines below run only for an unsuccessful HTTP reply.
                    break;
                }
                ((SignUpActivity)third).binding.signUpButton.setEnabled(true);
                ((SignUpActivity)third).perfConfig.displaySnackBar((View)first, "Something going wrong..");
                break;
            default:
                // On success the sheet in second is dismissed and the server message is shown on
                // first; an unsuccessful reply shows nothing.
                if(response.isSuccessful()) {

                    ((BottomSheetDialog)second).dismiss();
                    MainActivity.perfConfig.displaySnackBar((View)first,((Default_Contact)response.body()).getMessage());
                }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch(this.kind) {
            case 0:
                // The throwable is logged before the toast and the cancelled loading bar.
                Log.d("AdminLoginResponse", String.valueOf(throwable));
                ((LoginActivity)third).perfConfig.displayToast("Server Reach Max Time!\nPlease Check your internet connection and Try again!");
                ((LoginActivity)third).perfConfig.loadingBar.cancel();
                return;
            case 1:

                ((SignUpActivity)third).perfConfig.displayToast("Server Time out! Try again!");
                ((SignUpActivity)third).perfConfig.loadingBar.cancel();
                ((SignUpActivity)third).binding.signUpButton.setEnabled(true);
                return;
            default:
                // The dialog case cancels the call and leaves the sheet open.
                call.cancel();
                MainActivity.perfConfig.displayToast("Reach Max Time. Please try again or check your internet connection!");
                return;
        }
    }
}
