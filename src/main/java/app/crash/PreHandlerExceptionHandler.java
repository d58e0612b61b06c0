/*
 * Coroutine exception handler that, only on API levels 26 and 27, passes the throwable to the
 * thread pre-handler returned by Thread.getUncaughtExceptionPreHandler. It finds that method by
 * reflection once and caches the result in _preHandler. On other levels, or when the method is
 * absent, not public static, fails when invoked, or returns no handler, the exception is dropped
 * without further action.
 */
package app.crash;

import android.os.Build;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
  public PreHandlerExceptionHandler() {
    super(CoroutineExceptionHandler.Key);
  }
  
  // Cached reflective lookup result; "this" means not looked up yet.
  private volatile Object _preHandler = this;
  
  @Override
  public void handleException(CoroutineContext context, Throwable throwable) {
    // Lower bound inclusive, upper exclusive: SDK_INT 26 and 27 pass, 28 does not.
    if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
      Method method = null;
      if (this._preHandler != this) {
        method = (Method)this._preHandler;
      } else {
        try {
          method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
          // It is later invoked with a null receiver, so a method that is not both public and
          // static counts as absent.
          method = Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers()) ? method : null;
        } catch (Throwable e) {
          method = null;
        } 
        // A null result is cached too, so a failed lookup is not retried; two threads racing here
        // both store the same outcome.
        this._preHandler = method;
      } 
      if (method != null) {
        Object object;
        try {
          object = method.invoke(null, new Object[0]);
        } catch (IllegalAccessException | InvocationTargetException e) {
          // An invocation failure drops the exception instead of propagating a reflection error
          // from the handler.
          return;
        }
        Thread.UncaughtExceptionHandler handler = object instanceof Thread.UncaughtExceptionHandler
            ? (Thread.UncaughtExceptionHandler)object : null;
        if (handler != null)
          handler.uncaughtException(Thread.currentThread(), throwable); 
      } 
    } 
  }
}
