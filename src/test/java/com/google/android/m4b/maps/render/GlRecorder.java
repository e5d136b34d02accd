package com.google.android.m4b.maps.render;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * A GL10 for tests: it records each call as its name and arguments, e.g.
 * "glDrawArrays[5, 0, 4]", and draws nothing.
 */
public final class GlRecorder implements InvocationHandler {
  /**
   * Calls are kept in the order they were made. Tests read or clear the list directly.
   */
  public final List<String> calls = new ArrayList<String>();

  public GL10 gl() {
    return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
        new Class<?>[] {GL10.class}, this);
  }

  public MapView view() {
    return new MapView(gl());
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) {
    // Proxy passes null args for methods without parameters, which is recorded as "[]".
    calls.add(method.getName() + (args == null ? "[]" : Arrays.toString(args)));
    Class<?> type = method.getReturnType();
    // A proxy returning null for a primitive return type throws NullPointerException, so int and
    // boolean get 0 and false.
    return type == int.class ? (Object) 0 : type == boolean.class ? (Object) false : null;
  }

  /** Returns the recorded calls that start with the prefix. */
  public List<String> calls(String prefix) {
    List<String> found = new ArrayList<String>();
    for (String call : calls) {
      if (call.startsWith(prefix)) {
        found.add(call);
      }
    }
    return found;
  }
}
