/* Stands in for React Native's ReactNativeHost: one React context with every package's modules. */
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public abstract class ReactNativeHost {

  private final Application mApplication;
  private ReactApplicationContext mContext;

  protected ReactNativeHost(Application application) {
    mApplication = application;
  }

  protected abstract List<ReactPackage> getPackages();

  /**
   * Built on the first call, on the caller's thread; React Native builds its context in the
   * background.
   */
  public synchronized ReactApplicationContext getReactApplicationContext() {
    if (mContext == null) {
      mContext = new ReactApplicationContext(mApplication);
      for (ReactPackage reactPackage : getPackages()) {
        for (NativeModule module : reactPackage.createNativeModules(mContext)) {
          mContext.registerNativeModule(module);
        }
      }
    }
    return mContext;
  }
}
