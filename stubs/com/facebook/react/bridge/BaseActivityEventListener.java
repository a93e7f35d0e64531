/* Stands in for React Native's BaseActivityEventListener: a listener that ignores every event. */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Intent;

public abstract class BaseActivityEventListener implements ActivityEventListener {
  @Override
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}
}
