/*
 * Robolectric tests of EffectEditorFragment and EffectFragment together. start launches
 * EditorActivity on a mid-grey photo through EditorActivityTest.start and takes the editor and its
 * effectFragment from the fragment manager; edit clicks a control, then moves the SeekBar. The
 * class also serves as FullBitmapReady, recording the applied Parameter and any cancel. Tests
 * cover the preview, apply versus cancel, restoring the filter snapshot, filter mode, how a
 * Parameter id decides whether blur survives, back handling, and render arithmetic on fixed
 * pixels.
 */
package trends.beauty.art.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import trends.beauty.art.R;
import trends.beauty.art.activities.EditorActivity;
import trends.beauty.art.activities.EditorActivityTest;
import trends.beauty.art.objects.FilterParamObject;
import trends.beauty.art.utils.Parameter;

@RunWith(RobolectricTestRunner.class)
public class EffectEditorFragmentTest implements EffectEditorFragment.FullBitmapReady {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    File photo;
    EditorActivity activity;
    EffectEditorFragment editor;
    Parameter applied;
    boolean cancelled;

    @Override
    public void onBitmapReady(Bitmap bitmap, Parameter parameter) {
        // Brightness 30 on grey 128 gives 158, 0x9e; only the apply test registers this class as
        // listener.
        assertEquals(0xff9e9e9e, bitmap.getPixel(0, 0));
        applied = parameter;
    }

    @Override
    public void onCancel() {
        cancelled = true;
    }

    private EffectFragment start(boolean filterMode) throws Exception {
        photo = folder.newFile();
        activity = EditorActivityTest.start(photo, filterMode);
        // The activity adds only the editor, so it is the first fragment.
        editor = (EffectEditorFragment) activity.getSupportFragmentManager().getFragments().get(0);
        return editor.effectFragment;
    }

    /** Clicks the control's button, then moves the SeekBar (0 to 200) to progress. */
    private void edit(int id, int progress) {
        activity.findViewById(id).performClick();
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(progress);
    }

    @Test
    public void seekBarChangeShowsEditedPreview() throws Exception {
        start(false);
        // Progress 80 is brightness -20, so grey 128 becomes 108, 0x6c.
        edit(R.id.buttonBrightness, 80);
        assertEquals(0xff6c6c6c, editor.currentBitmap.getPixel(0, 0));
        assertSame(editor.currentBitmap, ((BitmapDrawable) editor.imageView.getDrawable()).getBitmap());
    }

    @Test
    public void applyHandsOverBitmapAndParameterOrCancelsWithNoChange() throws Exception {
        EffectFragment effect = start(false);
        editor.setFullBitmapReadyListener(this);
        // Nothing is edited yet, so apply reports onCancel instead of a bitmap.
        activity.findViewById(R.id.button_apply_filter).performClick();
        assertTrue(cancelled);

        edit(R.id.buttonBrightness, 130);
        Parameter edited = effect.parameterGlobal;
        activity.findViewById(R.id.button_apply_filter).performClick();
        // The handed-over Parameter keeps the edited object's id, while the fragment then holds a
        // new Parameter with a fresh id.
        assertEquals(edited.id, applied.id);
        assertEquals(30, applied.brightness);
        assertNotEquals(edited.id, effect.parameterGlobal.id);
    }

    @Test
    public void cancelLeavesThePhotoAndRestoresTheFilterSnapshot() throws Exception {
        start(true);
        byte[] before = Files.readAllBytes(photo.toPath());
        // The click adds a gray filter to photo 0's list at full strength; progress 100 then sets
        // strength 50.
        edit(R.id.buttonGray, 100);
        assertEquals(1, editor.listsFilterParamByPhoto.get(0).size());
        activity.findViewById(R.id.button_cancel_filter).performClick();
        // Cancel restores the snapshot object itself as photo 0's list, and the snapshot holds no
        // filter; the photo file keeps its exact bytes.
        assertSame(editor.clone, editor.listsFilterParamByPhoto.get(0));
        assertTrue(editor.clone.isEmpty());
        assertTrue(activity.isFinishing());
        assertArrayEquals(before, Files.readAllBytes(photo.toPath()));
    }

    @Test
    public void filterModeSetsTitleAndControls() throws Exception {
        start(true);
        TextView title = activity.findViewById(R.id.textView2);
        assertEquals("Filter Editor", title.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.filterControls).getVisibility());
        editor.setFilterMode(false);
        assertEquals("Effect Photo", title.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.filterControls).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.effectControls).getVisibility());
    }

    @Test
    public void sameParameterIdKeepsBlurOtherOrNoneResetsIt() throws Exception {
        EffectFragment effect = start(false);
        effect.parameterGlobal.blur = 3;
        effect.parameterGlobal.brightness = 10;
        // A copy shares the id, so blur 3 survives; photo index 1 then maps to the fragment's
        // current list.
        editor.setBitmapWithParameter(editor.sourceBitmap, new Parameter(effect.parameterGlobal), 1);
        assertEquals(3, effect.parameterGlobal.blur);
        assertSame(effect.listFilterParam, editor.listsFilterParamByPhoto.get(1));

        // A null Parameter zeroes blur but leaves brightness.
        editor.setBitmapWithParameter(editor.sourceBitmap, null, 1);
        assertEquals(0, effect.parameterGlobal.blur);
        assertEquals(10, effect.parameterGlobal.brightness);

        Parameter other = new Parameter();
        other.brightness = 40;
        effect.parameterGlobal.blur = 3;
        // A Parameter with another id is taken whole, id and brightness included, and blur ends at
        // 0.
        editor.setBitmapWithParameter(editor.sourceBitmap, other, 1);
        assertEquals(0, effect.parameterGlobal.blur);
        assertEquals(40, effect.parameterGlobal.brightness);
        assertEquals(other.id, effect.parameterGlobal.id);
    }

    @Test
    public void backConfirmsOrStepsBackBeforeItCancels() throws Exception {
        for (boolean filterMode : new boolean[]{false, true}) {
            EffectFragment effect = start(filterMode);
            // Opens a control; the first back only closes it, and the second finishes the
            // activity.
            activity.findViewById(filterMode ? R.id.buttonSepia : R.id.buttonBlur).performClick();
            assertFalse(filterMode ? effect.isOutFilter : effect.isOut);
            activity.onBackPressed();
            assertTrue(effect.isOut && effect.isOutFilter);
            assertFalse(activity.isFinishing());
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void updateFilterTypeRendersTheCurrentFilterList() throws Exception {
        EffectFragment effect = start(true);
        // Added directly at strength 100, so the render shows full sepia: grey 128 becomes 172,
        // 153, 119.
        effect.listFilterParam.add(new FilterParamObject(FilterParamObject.SEPIA));
        editor.updateFilterType();
        assertEquals(0xffac9977, editor.currentBitmap.getPixel(0, 0));
    }

    private static int render(EffectFragment effect, int... filterTypes) {
        Bitmap source = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // 0xc86432 is red 200, green 100, blue 50, with neutral brightness and contrast.
        source.setPixel(0, 0, 0xffc86432);
        effect.setBitmap(source);
        for (int type : filterTypes) effect.listFilterParam.add(new FilterParamObject(type));
        return effect.render().getPixel(0, 0);
    }

    @Test
    public void renderAppliesFiltersThenBrightnessAndContrastThenBlur() {
        assertEquals(0xff7c7c7c, render(new EffectFragment(), FilterParamObject.GRAY));
        // Sepia on 200, 100, 50: 164950, 146800 and 114350 per thousand give 164, 146, 114, i.e.
        // 0xa49272.
        assertEquals(0xffa49272, render(new EffectFragment(), FilterParamObject.SEPIA));
        // Gray first gives 124 on each channel; sepia then works on that grey and gives 167, 149,
        // 116, i.e. 0xa79574.
        assertEquals(0xffa79574, render(new EffectFragment(), FilterParamObject.GRAY, FilterParamObject.SEPIA));
        EffectFragment half = new EffectFragment();
        half.listFilterParam.add(new FilterParamObject(FilterParamObject.GRAY));
        half.listFilterParam.get(0).strength = 50;
        // Half strength: red 200 - 38 = 162, green 100 + 12 = 112, blue 50 + 37 = 87, i.e.
        // 0xa27057.
        assertEquals(0xffa27057, render(half));
        EffectFragment adjusted = new EffectFragment();
        adjusted.parameterGlobal.brightness = 20;
        adjusted.parameterGlobal.contrast = 200;
        // Brightness 20 and contrast 200: red (200 + 20 - 128) * 2 + 128 = 312 clamps to 255,
        // green gives 112, blue 12.
        assertEquals(0xffff700c, render(adjusted));

        Bitmap source = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
        source.eraseColor(0xff000000);
        source.setPixel(2, 2, 0xffffffff);
        EffectFragment effect = new EffectFragment();
        effect.setBitmap(source);
        effect.parameterGlobal.blur = 1;
        Bitmap blurred = effect.render();
        // Radius 1: the centre gets 255 / 3 = 85 from the horizontal pass, then 85 / 3 = 28 =
        // 0x1c; (1, 1) also gets 28, since the pixel below it held 85 after the first pass.
        assertEquals(0xff1c1c1c, blurred.getPixel(2, 2));
        assertEquals(0xff1c1c1c, blurred.getPixel(1, 1));
        // (0, 0) is two steps from the centre in each direction, beyond radius 1, so it stays
        // black.
        assertEquals(0xff000000, blurred.getPixel(0, 0));
    }
}
