package app.alrarel.handlers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import b9.d0_2;

import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.LoginActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.SignUpActivity;
import com.briveno.alrarel.View.Model.Default_Contact;
import com.briveno.alrarel.View.Utils.SQLDB.Database;
import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.messaging.w;

import f0.j0_2;

import f6.i1_2;
import f6.j1_2;
import f6.m_2;
import f6.r1_2;

import g6.a4_2;
import g6.i5_2;
import g6.n0_2;
import g6.n3_2;
import g6.p1_2;
import g6.p3_2;

import g8.z_2;

import app.form.n_2;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import m0.r_2;

import r8.s_2;

import v1.y_2;

// Holds three values whose meaning depends on kind.
public final class TaggedWrapper implements b9.j_2, v2.c_2, t2.d_2, n0_2, ViewBinding, p0.b {
    /**
     * kind decides which methods apply and how first, second and third are cast. Calling a method
     * meant for another kind fails with ClassCastException.
     */
    public int kind;
    public Object first;
    public Object second;
    public Object third;

    public TaggedWrapper(int kind) {
        this.kind = kind;

        // Kinds not listed here leave all three fields null.
        switch (kind){
            case 12:
                first = new com.google.android.gms.internal.measurement.b("", 0L, null);
                second = new com.google.android.gms.internal.measurement.b("", 0L, null);
                third = new ArrayList();
                break;
            case 21:
                second = f6.c_2.b;
                // The outer array is empty, but the type still matches the Object[][] cast in
                // buildResult.
                third = new Object[0][2];
                break;
            case 22:
                second = f6.c_2.b;
                break;
            case 23:
                first = Collections.emptyList();
                second = f6.c_2.b;
                break;
            case 26:
                first = new ArrayList();
                second = new ArrayList();
                third = null;
                break;
            case 27:
                second = z_2.e;
                third = new ArrayList();
                // A random UUID string takes the place that the file path has in the String
                // constructor.
                first = r8.h_2.f(UUID.randomUUID().toString());
                break;
        }
    }

    /**
     * type is ignored and only kind is stored, so all three fields stay null.
     */
    public TaggedWrapper(int kind,int type) {
        this.kind = kind;
    }

    /**
     * value is ignored. The result is kind 15 with all fields null.
     */
    public TaggedWrapper(Object value) {
        this(15, 0);
    }

    public TaggedWrapper(String filePath) {
        this.kind = 27;
        second = z_2.e;
        third = new ArrayList();
        first = r8.h_2.f(filePath);
    }

    public TaggedWrapper(a5.a_2 messagingservice) {
        this.kind = 19;
        third = messagingservice;
        first = new w(13);
        // second is built from first's current value, so first must be assigned before it.
        second = new y_2(((w)first).i(), this);
    }

    public TaggedWrapper(Object first, Object second,int kind,Object third) {
        this.kind = kind;

        this.first = first;
        this.second = second;
        this.third = third;
    }

    public TaggedWrapper(com.google.android.gms.internal.measurement.b b) {
        this.kind = 12;
        first = b;
        second = b.clone();
        third = new ArrayList();
    }


    /**
     * kind is the caller's id: 0 for login, 1 for sign-up, and any other value for the dialog
     * branch of onResponse. first is the view used for snackbars, and third is the activity.
     */
    public TaggedWrapper(AppCompatActivity activity, View view, String number,int id) {
        this.kind = id;
        first = view;
        second = number;
        third = activity;

    }

    public TaggedWrapper(String fcmRegTokenKey, p1.a_2 integrationExecutor, p0.a_2 applicationClient) {
        this.kind = 10;

        second = fcmRegTokenKey;
        first = integrationExecutor;
        third = applicationClient;
    }

    public TaggedWrapper(String[] domains) {
        this.kind = 11;

        first = domains;
        second = new ArrayList();
        third = new HashMap();
    }

    public TaggedWrapper(Context context) {
        this.kind = 3;
        third = context;
        first = Database.getInstance(context);
        // second comes from the database held in first, so first must be assigned before it.
        second = ((Database)first).stateDao();

        Log.d("RoomDatabaseTag", "DatabaseRepository: Called");
    }

    public TaggedWrapper(ParcelFileDescriptor fileDescriptor, List<c0.e_2> parsers, g0.i_2 arrayPool){

        // Kind 6 layout is first pool, second parsers, third reader. Kind 5 uses a different
        // order, and getImageType and decodeBitmap rely on each order.
        this.kind = 6;

        s_2.i(arrayPool);
        first = arrayPool;
        s_2.i(parsers);
        second = parsers;
        third = new android.support.v4.media.session.i_2(fileDescriptor);

    }

    public TaggedWrapper(g0.i_2 arrayPool, InputStream is, List<c0.e_2> parsers){
        // Kind 5 layout is first reader, second pool, third parsers.
        this.kind = 5;

        s_2.i(arrayPool);
        second = arrayPool;
        s_2.i(parsers);
        third = parsers;
        first = new android.support.v4.media.session.i_2(is, arrayPool);
    }

    public TaggedWrapper(e1.c_2 dt20) {
        // The argument is ignored. The result is kind 17 with null fields.
        this(17,0);
    }

    public TaggedWrapper(r1_2 type, Object data, f6.h_2 l) {
        this.kind = 20;
        x2.g_2.h(type, "status");
        first = type;
        second = data;
        third = l;
    }

    public TaggedWrapper(r1_2 type, Object data, f6.h_2 l, int flags) {
        // flags is ignored.
        this(type, data, l);
    }

    public TaggedWrapper(h6.j_2 limiter1, h6.j_2 limiter2, p3_2 target) {

        this.kind = 24;

        first = new i5_2(limiter1);
        // second wraps first, so first must exist first. The same object is also installed in
        // target, so both share it.
        second = new g6.j_2((i5_2) first,limiter2);
        target.s = (g6.j_2)second;
        third = target;
    }

    public TaggedWrapper(ListsMarker marker) {
        this.kind = 26;


        first = new ArrayList();
        second = new ArrayList();
        third = null;
    }

    /**
     * The key is removed while holding timer.a's lock. The future is then cancelled without
     * interrupting a task that is already running.
     */
    @Override
    public final void l(t2.i_2 task){
        r1.b timer = (r1.b) first;
        String key = (String) second;
        Future future = (ScheduledFuture) third;
        synchronized (timer.a) {
            timer.a.remove(key);
        }
        future.cancel(false);
    }

    @Override
    public final void b(int count){
        ((n3_2)first).a(new q0.k_2(this, new n_2(count, 3, this), 0));
    }

    @Override
    public final void c(int value){
        ((p3_2)third).t = value;
    }

    @Override
    public final void g(){
        ((n3_2)this.first).a(new q0.k_2((TaggedWrapper.this), new g6.g_2(TaggedWrapper.this,0), 0));

    }

    @Override
    public final void close(){
        ((p3_2)third).I = true;

        ((n3_2)first).a(new q0.k_2((TaggedWrapper.this), new g6.g_2(TaggedWrapper.this,1), 0));
    }

    @Override
    public final void e(a4_2 eventConsumer){

        ((n3_2)first).a(new g6.h_2(TaggedWrapper.this,
                                        new p1_2(1, TaggedWrapper.this, eventConsumer),

                                        new g6.f_2(eventConsumer)));
    }

    @Override
    public final void k(m_2 sharedPerfModeListener){

        ((p3_2)third).k(sharedPerfModeListener);
    }

    @Override
    public final View getRoot(){

        // Valid only when first holds a FrameLayout.
        return (FrameLayout)first;
    }

    public final g5.a_2 getCurrent() {
        return ((w)first).i();
    }

    public final void attach(c5.a_2 listener) {

        ((w)first).l(listener);
        // third is optional. invalidate is only called when it is set.
        if (third != null) {
            ((a5.c_2) third).invalidate();
        }
    }

    public final void setAddresses(List list) {
        // An empty list is rejected. The stored list is a read-only copy, so later changes to the
        // caller's list do not show.
        x2.g_2.e(!list.isEmpty(), "addrs is empty");
        first = Collections.unmodifiableList(new ArrayList<>(list));
    }

    @Override
    public final Object a() {
        Object value = ((v2.c_2)first).a();
        u2.c_2 secondValue = (u2.c_2) ((v2.c_2)second).a();
        Context context = ((u2.f_2) (v2.c_2) third).s.t;
        // A null context is rejected here instead of being returned.
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new u2.e_2((u2.i_2) value, context);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Only kind 12 is copied deeply: first and every item of third are cloned. The copy's
        // second comes from the cloned first, not from this.second.
        switch (kind) {
            case 12: {
                TaggedWrapper copy = new TaggedWrapper(((com.google.android.gms.internal.measurement.b) first).clone());
                for (com.google.android.gms.internal.measurement.b item : (List<com.google.android.gms.internal.measurement.b>) third) {
                    ((List) copy.third).add(item.clone());
                }
                return copy;
            }
            default:
                return super.clone();
        }
    }

    @Override
    public final j0_2 d(j0_2 toTranscode, c0.k_2 options) {
        Drawable drawable = (Drawable)toTranscode.get();

        // A bitmap drawable is wrapped with the pool from first and passed to second. A null
        // bitmap is passed as null. o0.c_2 drawables go to third unchanged, and anything else
        // yields null.
        if(drawable instanceof BitmapDrawable) {
            p0.b transcoder = (p0.b) second;
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            g0.e_2 pool = (g0.e_2) first;
            return transcoder.d(bitmap != null ? new m0.c_2(bitmap, pool) : null, options);
        } else {
            return drawable instanceof o0.c_2? ((p0.b)third).d(toTranscode, options): null;
        }
    }

    public final f6.n0_2 buildResult() {
        return new f6.n0_2((List)first, (f6.c_2)second, (Object[][])third);
    }

    public final j1_2 buildConfig() {

        return new j1_2((List)first, (f6.c_2)second, (i1_2)third);
    }

    public final void encode(Object data, ByteArrayOutputStream os) throws IOException {
        r3.f_2 encoderwriter = new r3.f_2(os, ((Map)first),(Map)second,(o3.d_2)third);
        // Null data writes nothing. Otherwise an encoder must be registered for the exact runtime
        // class, so a subclass needs its own entry.
        if(data != null) {

            o3.d_2 encoder = (o3.d_2)((Map)first).get(data.getClass());
            if(encoder == null) {
                throw new o3.b("No encoder for " + data.getClass());
            } else {
                encoder.a(data,encoderwriter);
            }

        }
    }

    public final j1.c_2 buildSettings() {
        // All missing fields are collected so one error names all of them. For example, if only
        // third is null the message is "Missing required properties: flags".
        String val = "";
        if (first == null) {
            val = " delta";
        }
        if (second == null) {
            val = val + " maxAllowedDelay";
        }
        if (third == null) {
            val = android.support.v4.media.e_2.z(val, " flags");
        }
        if (!val.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + val);
        } else {
            return new j1.c_2((Long) first, (Long) second, (Set) third);
        }
    }

    public final o4.b buildTokenResult() {
        String val = "";
        // Only first is required. second and third may be null.
        if (first == null) {
            val = " tokenExpirationTimestamp";
        }
        if (!val.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + val);
        } else {
            return new o4.b((String) second, (Long) first, (o4.f_2) third);
        }
    }

    public final ImageHeaderParser.ImageType getImageType() throws IOException {
        switch(this.kind) {
            case 5: {
                android.support.v4.media.session.i_2 reader = (android.support.v4.media.session.i_2)first;
                ((r_2)reader.t).reset();
                return s_2.v((g0.i_2)second, (r_2)reader.t, (List)third);
            }
            default: {
                List parsers = (List)second;
                android.support.v4.media.session.i_2 reader = (android.support.v4.media.session.i_2)third;
                g0.i_2 byteArrayPool = ((g0.i_2)first);

                int size = parsers.size();
                // Parsers are tried in list order, each on a fresh stream over the descriptor. The
                // first result other than UNKNOWN wins.
                for(int i = 0; i < size; ++i) {
                    c0.e_2 parser = (c0.e_2)parsers.get(i);
                    r_2 is = null;
                    ImageHeaderParser.ImageType type;

                    try {
                        is = new r_2(new FileInputStream(reader.g().getFileDescriptor()), byteArrayPool);
                        type = parser.c(is);
                    } finally {
                        // A failure while closing is ignored so it cannot hide the parser's result
                        // or exception.
                        try {
                            if (is != null) {
                                is.close();
                            }
                        } catch (IOException ignored) {
                        }
                        reader.g();
                    }

                    if(type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type;
                    }
                }

                return ImageHeaderParser.ImageType.UNKNOWN;
            }
        }
    }

    public final Bitmap decodeBitmap(BitmapFactory.Options options) {
        switch(this.kind) {
            case 5: {
                android.support.v4.media.session.i_2 reader = (android.support.v4.media.session.i_2) this.first;

                ((r_2) reader.t).reset();
                return BitmapFactory.decodeStream((r_2) reader.t, null, options);
            }
            default:
                // Non-stream kinds decode straight from the file descriptor.
                return BitmapFactory.decodeFileDescriptor(((android.support.v4.media.session.i_2)third).g().getFileDescriptor(), null, options);
        }
    }

    @Override
    public final void onResponse(b9.g_2 call, d0_2 response) {
        switch(this.kind) {
            case 0:
                ((LoginActivity)third).perfConfig.loadingBar.cancel();
                if(response.a()) {
                    android.support.v4.media.e_2.x(response.b);
                    throw null;
                }else {
                    ((LoginActivity)third).perfConfig.displaySnackBar((View)first, "Something wrong! Please Try again!");
                }
                break;
            case 1:
                ((SignUpActivity)third).perfConfig.loadingBar.cancel();
                if(response.a()) {
                    android.support.v4.media.e_2.x(response.b);
                    throw null;
                }
                ((SignUpActivity)third).binding.signUpButton.setEnabled(true);
                ((SignUpActivity)third).perfConfig.displaySnackBar((View)first, "Something going wrong..");
                break;
            default:
                // Only successful responses act here. second must hold the BottomSheetDialog to
                // dismiss.
                if(response.a()) {

                    ((BottomSheetDialog)second).dismiss();
                    MainActivity.perfConfig.displaySnackBar((View)first,((Default_Contact)response.b).getMessage());
                }
        }
    }

    @Override
    public final void onFailure(b9.g_2 call, Throwable throwable) {
        switch(this.kind) {
            case 0:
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
                // The call is cancelled before the user is told.
                call.cancel();
                MainActivity.perfConfig.displayToast("Reach Max Time. Please try again or check your internet connection!");
                return;
        }
    }
}
