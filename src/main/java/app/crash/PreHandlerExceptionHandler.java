package app.crash;

import android.os.Build;

import handler.PreHandlerHook;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import context.CrashHandlerBase;
import context.CrashThread;

import constants.AppConstants;

public final class PreHandlerExceptionHandler extends CrashHandlerBase implements PreHandlerHook {
  public PreHandlerExceptionHandler() {
    super(AppConstants.KEY);
  }
  
  // Cached reflective lookup result; "this" means not looked up yet.
  private volatile Object _preHandler = this;
  
  public void dispatchUncaught(CrashThread thread, Throwable throwable) throws IllegalAccessException, InvocationTargetException {
    // Runs only on API levels 26 and 27.
    if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
      Method method = null;
      if (this._preHandler != this) {
        method = (Method)this._preHandler;
      } else {
        // A failed lookup, or a method that is not public static, caches null, so the lookup is
        // never retried.
        try {
          method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
          method = Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers()) ? method : null;
        } catch (Throwable throwable1) {
          method = null;
        } 
        this._preHandler = method;
      } 
      if (method != null) {
        // The call is static, hence the null receiver, and any result that is not a handler is
        // ignored.
        Object object = method.invoke((Object)null, new Object[0]);
        Thread.UncaughtExceptionHandler handler = object instanceof Thread.UncaughtExceptionHandler
            ? (Thread.UncaughtExceptionHandler)object : null;
        // The current thread is reported, not the thread argument.
        if (handler != null)
          handler.uncaughtException(Thread.currentThread(), throwable); 
      } 
    } 
  }
}
