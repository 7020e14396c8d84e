/*
 * Robolectric tests that drive EditorActivity on a real temporary PNG file. start writes a 4x4
 * photo of 0xff808080 pixels and launches the activity with an ACTION_EDIT intent on the file's
 * Uri and the filter-mode extra; EffectEditorFragmentTest builds on it. The tests check that the
 * photo is shown, that a brightness edit applied with the apply button is written back into the
 * file with RESULT_OK, and that a start without a data Uri shows an image with no bitmap.
 */
package trends.beauty.art.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import trends.beauty.art.R;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Starts the editor as "Edit" on a 4x4 mid-grey PNG would. */
    public static EditorActivity start(File photo, boolean filterMode) throws Exception {
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < 16; i++) image.setRGB(i % 4, i / 4, 0xff808080);
        ImageIO.write(image, "png", photo);
        Intent intent = new Intent(Intent.ACTION_EDIT, Uri.fromFile(photo));
        intent.putExtra(EditorActivity.EXTRA_FILTER_MODE, filterMode);
        // setup runs create, start, postCreate and resume, so the photo is already handed to the
        // editor when this returns.
        return Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePhotoAndWritesTheAppliedEditBack() throws Exception {
        File photo = folder.newFile("photo.png");
        EditorActivity activity = start(photo, false);
        ImageView imageView = activity.findViewById(R.id.imageView1);
        assertEquals(0xff808080, ((BitmapDrawable) imageView.getDrawable()).getBitmap().getPixel(1, 1));

        // Progress 150 below is brightness 50, so grey 128 becomes 178, 0xb2, the value read back
        // from the file.
        activity.findViewById(R.id.buttonBrightness).performClick();
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(150);
        activity.findViewById(R.id.button_apply_filter).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(0xffb2b2b2, ImageIO.read(photo).getRGB(1, 1));
    }

    @Test
    public void opensEmptyWithoutPhoto() {
        // Built without an intent carrying data, so loadPhoto returns null at once.
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class).setup().get();
        ImageView imageView = activity.findViewById(R.id.imageView1);
        assertNull(((BitmapDrawable) imageView.getDrawable()).getBitmap());
    }
}
