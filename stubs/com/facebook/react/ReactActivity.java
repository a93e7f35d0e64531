/*
 * Stands in for React Native's ReactActivity: its root view shows the main component's name; it
 * is the current activity once resumed, and hands results to the context's listeners.
 */
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.react.bridge.ReactApplicationContext;

public abstract class ReactActivity extends Activity {

  protected abstract String getMainComponentName();

  private ReactApplicationContext getReactContext() {
    return ((ReactApplication) getApplication()).getReactNativeHost().getReactApplicationContext();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView root = new TextView(this);
    root.setText(getMainComponentName());
    setContentView(root);
  }

  @Override
  protected void onResume() {
    super.onResume();
    getReactContext().onHostResume(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    getReactContext().onActivityResult(this, requestCode, resultCode, data);
  }
}
