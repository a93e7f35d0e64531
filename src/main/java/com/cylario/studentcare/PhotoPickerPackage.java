/*
 * Hands PhotoPickerModule to React Native, which registers it under its name.
 */
package com.cylario.studentcare;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

public class PhotoPickerPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.singletonList(new PhotoPickerModule(reactContext));
  }
}
