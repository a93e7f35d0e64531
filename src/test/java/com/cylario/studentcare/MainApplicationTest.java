/*
 * Robolectric tests that launch the app through the launcher intent and drive PhotoPickerModule
 * from end to end. Each test opens a picker with a Recorder promise, answers the chooser the
 * module started through the shadow activity, and checks what the promise received. The module is
 * read from the application's React context, but a pick only starts once launch() has resumed
 * MainActivity and so made it the context's current activity. Photos acts as a content provider so
 * that details can come from a provider, while the file URIs exercise the URI path and the
 * fallback path.
 */
package com.cylario.studentcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.bridge.Promise;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

  private static final Uri PNG = Uri.fromFile(new File("a.png"));
  private static final Uri JPG = Uri.fromFile(new File("b.jpg"));

  /**
   * Keeps only the last settlement, and a rejection stores just its code, so tests compare result
   * with codes such as CANCELLED; null means the promise was never settled.
   */
  private static class Recorder implements Promise {
    Object result;
    @Override public void resolve(Object value) { result = value; }
    @Override public void reject(String code, String message) { result = code; }
  }

  /** Knows each image's name, size and type. */
  public static class Photos extends ContentProvider {
    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
      MatrixCursor cursor = new MatrixCursor(columns);
      // Answers only the first requested column: SIZE gives 2048 and any other column gives
      // Class.webp. Each query must therefore ask for exactly one column, because addRow needs one
      // value per column.
      cursor.addRow(new Object[]{OpenableColumns.SIZE.equals(columns[0]) ? 2048 : "Class.webp"});
      return cursor;
    }
    @Override public String getType(Uri uri) { return "image/webp"; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
  }

  /**
   * Fetched without an activity, so the module exists even in the test that opens a picker before
   * launch.
   */
  private final PhotoPickerModule module = (PhotoPickerModule) ((MainApplication)
      RuntimeEnvironment.getApplication()).getReactNativeHost().getReactApplicationContext()
      .getNativeModule("PhotoPickerModule");
  private Activity activity;

  private Recorder open(boolean many) {
    Recorder promise = new Recorder();
    if (many) {
      module.openMultiPicker(promise);
    } else {
      module.openPicker(promise);
    }
    return promise;
  }

  /** Answers the module's chooser; returns the intent it wraps. */
  private Intent answer(int resultCode, Intent data) {
    // Removes the next started-for-result intent, so each open needs one answer or an explicit
    // discard, as in the REPLACED check.
    Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
    shadowOf(activity).receiveResult(chooser, resultCode, data);
    // The module wraps its request in a chooser, so the inner intent is read from EXTRA_INTENT to
    // check its action, type and extras.
    return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
  }

  private Object pick(boolean many, int resultCode, Intent data) {
    Recorder promise = open(many);
    answer(resultCode, data);
    return promise.result;
  }

  private static Intent withClip(ClipData clip) {
    Intent data = new Intent();
    data.setClipData(clip);
    return data;
  }

  /**
   * Expected result map, with fileSize as the double 0.0 and width and height as ints; for
   * example, PNG gives fileName a.png.
   */
  private static Map<String, Object> image(Uri uri, String mime, int width, int height) {
    return Map.of("uri", uri.toString(), "fileName", uri.getLastPathSegment(), "fileSize", 0.0,
        "mimeType", mime, "width", width, "height", height);
  }

  private void launch() {
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    // setup() runs through resume, and the stub activity's resume is what makes it current in the
    // React context.
    activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
  }

  @Test
  public void launchShowsTheReactRootWithTheAppModules() {
    launch();
    assertTrue(activity.getApplication() instanceof MainApplication);
    ViewGroup content = activity.findViewById(android.R.id.content);
    assertEquals("cylario.studentcare", ((TextView) content.getChildAt(0)).getText().toString());
    assertTrue(module instanceof PhotoPickerModule);
  }

  @Test
  public void openPickerResolvesOneImage() {
    launch();
    Recorder promise = open(false);
    Intent request = answer(Activity.RESULT_OK, new Intent().setData(PNG));
    assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
    assertEquals("image/*", request.getType());
    assertTrue(request.hasCategory(Intent.CATEGORY_OPENABLE));
    // A single pick must not ask for multiple selection.
    assertFalse(request.hasExtra(Intent.EXTRA_ALLOW_MULTIPLE));
    assertEquals(image(PNG, "image/png", 3, 2), promise.result);
  }

  @Test
  public void openMultiPickerResolvesClipDataElseDataElseNothing() {
    launch();
    Recorder promise = open(true);
    ClipData clip = ClipData.newRawUri("images", PNG);
    clip.addItem(new ClipData.Item(JPG));
    Intent request = answer(Activity.RESULT_OK, withClip(clip));
    assertTrue(request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
    List<?> both = List.of(image(PNG, "image/png", 3, 2), image(JPG, "image/jpeg", 4, 5));
    assertEquals(both, promise.result);
    // With only data set, the multi picker gives a one-item list; with an empty result it resolves
    // an empty list rather than rejecting.
    assertEquals(both.subList(1, 2), pick(true, Activity.RESULT_OK, new Intent().setData(JPG)));
    assertEquals(List.of(), pick(true, Activity.RESULT_OK, new Intent()));
  }

  @Test
  public void errorPathsRejectWithTheirCodesAndLeaveOtherResultsAlone() {
    // No activity has resumed yet, so the call is rejected at once and nothing is started.
    assertEquals("NO_ACTIVITY", open(false).result);
    launch();
    assertEquals("CANCELLED", pick(false, Activity.RESULT_CANCELED, null));
    // RESULT_OK without a data URI rejects in the single picker, unlike the multi picker above.
    assertEquals("NO_DATA", pick(false, Activity.RESULT_OK, new Intent()));
    ClipData noUri = ClipData.newPlainText("text", "not an image");
    // A clip whose item carries text but no URI makes the multi picker reject with ERROR.
    assertEquals("ERROR", pick(true, Activity.RESULT_OK, withClip(noUri)));

    Recorder earlier = open(false);
    // Discards the first chooser unanswered; opening again while that call is still pending
    // rejects the earlier promise.
    shadowOf(activity).getNextStartedActivityForResult();
    Recorder later = open(false);
    assertEquals("REPLACED", earlier.result);

    Intent other = new Intent("other");
    // A result for an intent the module did not start must leave the pending promise unsettled.
    activity.startActivityForResult(other, 7);
    shadowOf(activity).receiveResult(other, Activity.RESULT_CANCELED, null);
    assertNull(later.result);
  }

  @Test
  public void detailsComeFromTheProviderThenTheUriThenTheFallback() {
    Robolectric.setupContentProvider(Photos.class, "photos");
    launch();
    Map<?, ?> provided = (Map<?, ?>) pick(false, Activity.RESULT_OK,
        new Intent().setData(Uri.parse("content://photos/image/42")));
    assertEquals("Class.webp", provided.get("fileName"));
    // The provider's integer size 2048 arrives as the double 2048.0.
    assertEquals(2048.0, provided.get("fileSize"));
    assertEquals("image/webp", provided.get("mimeType"));
    Map<?, ?> bare = (Map<?, ?>) pick(false, Activity.RESULT_OK,
        new Intent().setData(Uri.fromFile(new File("photo"))));
    assertEquals("photo", bare.get("fileName"));
    // A file URI without an extension keeps its last segment as the name and falls back to
    // image/jpeg.
    assertEquals("image/jpeg", bare.get("mimeType"));
  }
}
