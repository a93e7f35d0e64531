/*
 * Stands in for React Native's ReactApplicationContext: native modules by name, the current
 * activity and the activity event listeners.
 */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReactApplicationContext extends ContextWrapper {

  private final Map<String, NativeModule> mNativeModules = new HashMap<>();
  private final List<ActivityEventListener> mActivityEventListeners = new ArrayList<>();
  private Activity mCurrentActivity;

  public ReactApplicationContext(Context base) {
    super(base);
  }

  public void registerNativeModule(NativeModule module) {
    mNativeModules.put(module.getName(), module);
  }

  public NativeModule getNativeModule(String name) {
    return mNativeModules.get(name);
  }

  public void addActivityEventListener(ActivityEventListener listener) {
    mActivityEventListeners.add(listener);
  }

  public Activity getCurrentActivity() {
    return mCurrentActivity;
  }

  /**
   * Nothing here ever clears the activity, whereas React Native sets it back to null when the host
   * is destroyed.
   */
  public void onHostResume(Activity activity) {
    mCurrentActivity = activity;
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    for (ActivityEventListener listener : mActivityEventListeners) {
      listener.onActivityResult(activity, requestCode, resultCode, data);
    }
  }
}
