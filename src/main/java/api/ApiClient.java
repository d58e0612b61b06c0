/*
 * Builds the Retrofit client once, lazily and under a class lock, so every caller shares one
 * ApiService. Replies are parsed by JsonConverterFactory with a default Gson and delivered on the
 * main thread through a Handler. The adapters also use getBaseUrl to turn relative image paths
 * into full addresses.
 */
package api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.converter.JsonConverterFactory;

import com.briveno.alrarel.R;
import com.google.gson.Gson;

import retrofit2.Retrofit;

/**
 * The one Retrofit client of the app, built on first use against the string resource base_url.
 */
public class ApiClient {
    /**
     * Null until the first getInstance call. After that, the context passed in is ignored, because
     * the base URL is read only when the client is built.
     */
    public static ApiClient client;
    public final ApiService apiService;

    private ApiClient(Context context) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl(context))
                .addConverterFactory(new JsonConverterFactory(new Gson()))
                // replies on the main thread, as Retrofit does on a phone (it only detects a Dalvik VM)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public static synchronized ApiClient getInstance(Context context) {
        // synchronized stops two threads from building two clients on first use.
        if (client == null) {
            client = new ApiClient(context);
        }
        return client;
    }

    public static String getBaseUrl(Context context) {
        return context.getString(R.string.base_url);
    }

    public ApiService getApiService() { return apiService; }
}
