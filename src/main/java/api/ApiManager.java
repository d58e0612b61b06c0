/*
 * Groups the shared ApiService with an owner object and a progress dialog slot. The service always
 * comes from the ApiClient singleton, so the context only matters if this is the app's first
 * server call. The one-argument constructor leaves owner null.
 */
package api;

import android.content.Context;

/**
 * One server call's context for the view models: the service, the owner that gets the reply (see
 * callback.ApiCallback) and the progress dialog shown meanwhile.
 */
public class ApiManager {
    public static ApiManager instance;
    public final Object owner;
    public final ApiService apiService;
    public Object progressDialog;

    public ApiManager(Context context) {
        this(null, context);
    }

    public ApiManager(Object owner, Context context) {
        this.owner = owner;
        apiService = ApiClient.getInstance(context).getApiService();
    }

    public ApiManager(Object owner, Context context, int unused) {
        this(owner, context);
    }
}
