/*
 * Shows the search screen's send-button card while a compound button is checked and hides it when
 * unchecked, so the send button can be clicked only while the box stays ticked.
 */
package app.alrarel.handlers;

import android.view.View;
import android.widget.CompoundButton;

import com.briveno.alrarel.View.LoginSignUpActivity.SearchUserActivity;

public final class SearchUserCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SearchUserActivity activity;

    public SearchUserCheckedListener(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked)
            activity.sendButtonCard.setVisibility(View.VISIBLE);
        else
            activity.sendButtonCard.setVisibility(View.GONE);
    }
}
