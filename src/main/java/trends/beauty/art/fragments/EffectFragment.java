/*
 * Keeps the current effect values in a Parameter and an ordered filter list, and lets one SeekBar
 * edit whichever value or filter a button last opened. Each change re-renders the source bitmap
 * for the BitmapReady listener. myClickHandler opens and closes controls, open loads the SeekBar
 * from the stored value, onProgressChanged writes the new value back and calls deliver, and render
 * does the pixel work.
 */
package trends.beauty.art.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.Arrays;

import trends.beauty.art.R;
import trends.beauty.art.objects.FilterParamObject;
import trends.beauty.art.utils.Parameter;

/**
 * Edits the effect values (brightness, contrast, blur) or the photo's filters with one SeekBar,
 * and hands each render to BitmapReady. Its setters work before its view exists.
 */
public class EffectFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
    public boolean isFromEffectEditor;
    public EffectEditorFragment effectEditorFragment;
    /**
     * render applies these in list order; myClickHandler reuses an existing entry of a type, so
     * entries added by clicks are one per type.
     */
    public ArrayList<FilterParamObject> listFilterParam = new ArrayList<FilterParamObject>();
    /**
     * setParameters and resetParametersWithoutChange replace this object, while the SeekBar edits
     * it in place.
     */
    public Parameter parameterGlobal = new Parameter();
    /** True while no effect control is open. */
    public boolean isOut = true;
    /** True while no filter is open. */
    public boolean isOutFilter = true;
    private boolean filterMode;
    private Bitmap sourceBitmap;
    private BitmapReady bitmapReady;
    /** The button id of the open control, 0 when none is open. */
    private int openControl;
    private FilterParamObject openFilter;
    private SeekBar seekBar;

    public interface BitmapReady {
        void onBitmapReady(Bitmap bitmap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_effect, container, false);
        seekBar = v.findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        showControls(v);
        return v;
    }

    private void showControls(View v) {
        v.findViewById(R.id.effectControls).setVisibility(filterMode ? View.GONE : View.VISIBLE);
        v.findViewById(R.id.filterControls).setVisibility(filterMode ? View.VISIBLE : View.GONE);
    }

    public void setBitmapReadyListener(BitmapReady bitmapReady) {
        this.bitmapReady = bitmapReady;
    }

    public void setBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
    }

    public void setBitmapAndResetBlur(Bitmap bitmap) {
        sourceBitmap = bitmap;
        parameterGlobal.blur = 0;
    }

    public void setParameters(Parameter parameter) {
        // A copy, so later SeekBar edits never reach the caller's object; it keeps the caller's
        // id.
        parameterGlobal = new Parameter(parameter);
    }

    public void setFilterMode(boolean isFilter) {
        filterMode = isFilter;
        if (getView() != null) showControls(getView());
    }

    public void resetParametersWithoutChange() {
        parameterGlobal = new Parameter();
        close();
    }

    public void updateFilterType() {
        deliver();
    }

    public void myClickHandler(int id) {
        if (id == R.id.buttonOk) {
            close();
            // Renders only when something differs from the neutral 0, 100, 0 and empty list; e.g.
            // brightness 30 renders, a fresh Parameter does not. An added filter counts even at
            // strength 0.
            if (parameterGlobal.brightness != 0 || parameterGlobal.contrast != 100
                    || parameterGlobal.blur != 0 || !listFilterParam.isEmpty()) deliver();
        } else if (id == R.id.buttonBackOK) {
            close();
        } else if (id == R.id.buttonGray || id == R.id.buttonSepia) {
            int type = id == R.id.buttonGray ? FilterParamObject.GRAY : FilterParamObject.SEPIA;
            openFilter = null;
            // Editing the entry of that type, rather than adding another, keeps one entry per
            // type.
            for (FilterParamObject filter : listFilterParam) if (filter.type == type) openFilter = filter;
            if (openFilter == null) {
                openFilter = new FilterParamObject(type);
                listFilterParam.add(openFilter);
            }
            isOutFilter = false;
            open(id);
        } else if (id == R.id.buttonBrightness || id == R.id.buttonContrast || id == R.id.buttonBlur) {
            isOut = false;
            open(id);
        }
    }

    /** Shows the SeekBar on the control's value; SeekBar 0 to 200 maps onto each value's range. */
    private void open(int id) {
        // Cleared first because setProgress below fires onProgressChanged, which must neither
        // write back nor render; e.g. opening brightness at 30 sets progress 130 silently.
        openControl = 0;
        seekBar.setVisibility(View.VISIBLE);
        // Brightness -100 to 100 is progress minus 100, contrast equals progress, blur is progress
        // / 8 (0 to 25), filter strength is progress / 2. Blur and strength truncate, so progress
        // 150 gives blur 18, which reopens at 144.
        if (id == R.id.buttonBrightness) seekBar.setProgress(parameterGlobal.brightness + 100);
        else if (id == R.id.buttonContrast) seekBar.setProgress(parameterGlobal.contrast);
        else if (id == R.id.buttonBlur) seekBar.setProgress(parameterGlobal.blur * 8);
        else seekBar.setProgress(openFilter.strength * 2);
        openControl = id;
    }

    private void close() {
        isOut = true;
        isOutFilter = true;
        openControl = 0;
        if (seekBar != null) seekBar.setVisibility(View.GONE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (openControl == 0) return;
        if (openControl == R.id.buttonBrightness) parameterGlobal.brightness = progress - 100;
        else if (openControl == R.id.buttonContrast) parameterGlobal.contrast = progress;
        else if (openControl == R.id.buttonBlur) parameterGlobal.blur = progress / 8;
        else openFilter.strength = progress / 2;
        deliver();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private void deliver() {
        if (sourceBitmap != null && bitmapReady != null) bitmapReady.onBitmapReady(render());
    }

    /** The filters in their order, then brightness and contrast, then the box blur. */
    Bitmap render() {
        int w = sourceBitmap.getWidth(), h = sourceBitmap.getHeight();
        int[] pixels = new int[w * h];
        sourceBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            for (FilterParamObject filter : listFilterParam) {
                int tr, tg, tb;
                if (filter.type == FilterParamObject.SEPIA) {
                    // Sepia weights are per thousand, clamped to 255; e.g. white becomes 255, 255,
                    // 238, the first two clamped.
                    tr = Math.min(255, (393 * r + 769 * g + 189 * b) / 1000);
                    tg = Math.min(255, (349 * r + 686 * g + 168 * b) / 1000);
                    tb = Math.min(255, (272 * r + 534 * g + 131 * b) / 1000);
                } else {
                    // Any type other than SEPIA is drawn as grey with luma weights per thousand;
                    // e.g. red 200, green 100, blue 50 gives 124.
                    tr = tg = tb = (299 * r + 587 * g + 114 * b) / 1000;
                }
                // Strength blends toward the target in percent, truncating toward zero; at 50 a
                // red of 200 toward 124 becomes 200 - 38 = 162. Each filter works on the previous
                // filter's output.
                r += (tr - r) * filter.strength / 100;
                g += (tg - g) * filter.strength / 100;
                b += (tb - b) * filter.strength / 100;
            }
            pixels[i] = (p & 0xff000000) | adjust(r) << 16 | adjust(g) << 8 | adjust(b);
        }
        int radius = parameterGlobal.blur;
        // A horizontal pass then a vertical one averages a (2r+1) by (2r+1) square; e.g. radius 1
        // turns a lone white pixel into 255 / 3 = 85, then 85 / 3 = 28.
        if (radius > 0) pixels = boxBlur(boxBlur(pixels, w, h, radius, 1, 0), w, h, radius, 0, 1);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    private int adjust(int channel) {
        // Brightness shifts the channel, then contrast scales its distance from 128; e.g. 200 with
        // brightness 0 and contrast 50 gives 72 * 50 / 100 + 128 = 164, and results outside 0 to
        // 255 clamp.
        int value = (channel + parameterGlobal.brightness - 128) * parameterGlobal.contrast / 100 + 128;
        return Math.max(0, Math.min(255, value));
    }

    /** One pass of the box blur along (dx, dy), the edge pixels repeated beyond the border. */
    private static int[] boxBlur(int[] pixels, int w, int h, int radius, int dx, int dy) {
        // sum[0] to sum[3] hold blue, green, red and alpha, matching the byte shifts below; alpha
        // is averaged too.
        int[] out = new int[pixels.length], sum = new int[4];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                Arrays.fill(sum, 0);
                for (int k = -radius; k <= radius; k++) {
                    int sx = Math.max(0, Math.min(w - 1, x + k * dx));
                    int sy = Math.max(0, Math.min(h - 1, y + k * dy));
                    int p = pixels[sy * w + sx];
                    for (int c = 0; c < 4; c++) sum[c] += (p >>> (c * 8)) & 0xff;
                }
                int n = 2 * radius + 1, p = 0;
                for (int c = 0; c < 4; c++) p |= (sum[c] / n) << (c * 8);
                out[y * w + x] = p;
            }
        }
        return out;
    }
}
