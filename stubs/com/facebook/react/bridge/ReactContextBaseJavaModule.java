/* Stands in for React Native's ReactContextBaseJavaModule: a native module bound to its context. */
package com.facebook.react.bridge;

import android.app.Activity;

public abstract class ReactContextBaseJavaModule implements NativeModule {

  private final ReactApplicationContext mReactContext;

  public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    mReactContext = reactContext;
  }

  protected final ReactApplicationContext getReactApplicationContext() {
    return mReactContext;
  }

  protected final Activity getCurrentActivity() {
    return mReactContext.getCurrentActivity();
  }
}
