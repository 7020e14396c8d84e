/*
 * Opens the photo that the intent's data Uri names in an EffectEditorFragment filling the content
 * area, and when the editor reports a finished bitmap through FullBitmapReady, writes it as PNG
 * back over the same Uri and finishes. onCreate adds the fragment, onPostCreate loads and hands
 * over the photo and the mode, and clicks and back presses go straight to the fragment. A cancel
 * from the editor just finishes, leaving the photo as it was.
 */
package trends.beauty.art.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import java.io.InputStream;
import java.io.OutputStream;

import trends.beauty.art.fragments.EffectEditorFragment;
import trends.beauty.art.utils.Parameter;

/**
 * The start: opens the effect editor on the photo that the intent's data Uri names, and writes
 * the applied result back to it. The boolean extra EXTRA_FILTER_MODE picks filter mode.
 */
public class EditorActivity extends FragmentActivity implements EffectEditorFragment.FullBitmapReady {
    public static final String EXTRA_FILTER_MODE = "filterMode";
    private static final String TAG = EditorActivity.class.getName();
    EffectEditorFragment editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editor = new EffectEditorFragment();
        editor.setFullBitmapReadyListener(this);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, editor).commit();
    }

    /** Runs after onStart, which has created the editor's view. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A missing or unreadable photo reaches the editor as null, not as an error.
        editor.setBitmapWithParameter(loadPhoto(getIntent().getData()), null, 0);
        editor.setFilterMode(getIntent().getBooleanExtra(EXTRA_FILTER_MODE, false));
    }

    private Bitmap loadPhoto(Uri uri) {
        if (uri == null) return null;
        // Any failure to open or read, such as a missing file or a refused Uri, is logged and
        // becomes null; try-with-resources closes the stream either way.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e(TAG, "Cannot read " + uri, e);
            return null;
        }
    }

    public void myClickHandler(View view) {
        editor.myClickHandler(view);
    }

    @Override
    public void onBackPressed() {
        editor.onBackPressed();
    }

    @Override
    public void onBitmapReady(Bitmap bitmap, Parameter parameter) {
        try (OutputStream out = getContentResolver().openOutputStream(getIntent().getData())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            setResult(RESULT_OK);
        } catch (Exception e) {
            Log.e(TAG, "Cannot write " + getIntent().getData(), e);
        }
        // Finishes even when writing failed; the result then stays at the default RESULT_CANCELED.
        finish();
    }

    @Override
    public void onCancel() {
        finish();
    }
}
