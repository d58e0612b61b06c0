/*
 * Static map filled once at class load from the app's R.layout ids, with seventeen entries to
 * match the initial capacity. Each key wraps a layout file name as layout/<name>_0, so a tag for a
 * layout missing from the map gets null from get. Only layouts listed here can be looked up this
 * way; a new layout file needs its own put with the same key pattern.
 */
package lookup;

import com.briveno.alrarel.R;

import java.util.HashMap;

/** Root tag ("layout/<name>_0") to layout id, as DataBinderMapperImpl.getLayoutId reads it. */
public final class LayoutBindingIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(17);

    static {
        layoutIds.put("layout/activity_about_0", R.layout.activity_about);
        layoutIds.put("layout/activity_change_password_0", R.layout.activity_change_password);
        layoutIds.put("layout/activity_complete_profile_0", R.layout.activity_complete_profile);
        layoutIds.put("layout/activity_donate_location_0", R.layout.activity_donate_location);
        layoutIds.put("layout/activity_kyc_nid_0", R.layout.activity_kyc_nid);
        layoutIds.put("layout/activity_login_0", R.layout.activity_login);
        layoutIds.put("layout/activity_make_history_0", R.layout.activity_make_history);
        // This file name already ends in an underscore, so its key has two underscores before the
        // 0.
        layoutIds.put("layout/activity_make_request__0", R.layout.activity_make_request_);
        layoutIds.put("layout/activity_notification_0", R.layout.activity_notification);
        layoutIds.put("layout/activity_profile_0", R.layout.activity_profile);
        layoutIds.put("layout/activity_refer_code_0", R.layout.activity_refer_code);
        layoutIds.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
        layoutIds.put("layout/activity_search_blood_0", R.layout.activity_search_blood);
        layoutIds.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
        layoutIds.put("layout/activity_update_request_0", R.layout.activity_update_request);
        layoutIds.put("layout/fragment_find_donors_0", R.layout.fragment_find_donors);
        layoutIds.put("layout/fragment_profile_0", R.layout.fragment_profile);
    }
}
