/*
 * Robolectric tests of the editor's banner logic: start installs an OnlineConfig in
 * SingletonHelper, launches EditorActivity with no photo, and returns the visibility of
 * viewBannerAd. Both AdView classes keep a static fill flag and load counter; the Audience Network
 * one calls onAdLoaded, or onError with NO_FILL, at once depending on fill. Cases cover fallback
 * between networks, which network each AdType tries first, and configs under which nothing loads.
 */
package trends.beauty.art.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import trends.beauty.art.R;
import trends.beauty.art.helpers.SingletonHelper;
import trends.beauty.art.objects.AdType;
import trends.beauty.art.objects.IdAdObject;
import trends.beauty.art.objects.OnlineConfig;

@RunWith(RobolectricTestRunner.class)
public class EditorBannerTest {
    @Before
    public void noFill() {
        // These are static and outlive each test, so without this reset the counts would add up
        // and a fill set earlier would leak in.
        AdView.fill = false;
        AdView.loads = 0;
        com.facebook.ads.AdView.fill = false;
        com.facebook.ads.AdView.loads = 0;
    }

    /** Starts the editor under this config; returns the visibility of viewBannerAd. */
    private static int start(AdType type, int show, String adMob, String fan) {
        SingletonHelper.getInstance().setOnlineConfig(new OnlineConfig(type, new IdAdObject(show, adMob, fan)));
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class).setup().get();
        return activity.findViewById(R.id.viewBannerAd).getVisibility();
    }

    @Test
    public void adMobFallsBackToFanAndBackFiveLoadsInAll() {
        assertEquals(View.GONE, start(AdType.AdMob, 1, "admob-unit", "fan-unit"));
        // Neither network fills: five loads in all, three on AdMob and two on FAN, and the banner
        // stays hidden.
        assertEquals(3, AdView.loads);
        assertEquals(2, com.facebook.ads.AdView.loads);
    }

    @Test
    public void bannerShowsWhenTheFallbackNetworkFills() {
        com.facebook.ads.AdView.fill = true;
        assertEquals(View.VISIBLE, start(AdType.AdMob, 1, "admob-unit", "fan-unit"));
        // AdMob's one failure moves the load to FAN, whose fill stops further loads and shows the
        // banner.
        assertEquals(1, AdView.loads);
        assertEquals(1, com.facebook.ads.AdView.loads);
    }

    @Test
    public void fanTypeStartsWithFan() {
        com.facebook.ads.AdView.fill = true;
        assertEquals(View.VISIBLE, start(AdType.FAN, 1, "admob-unit", "fan-unit"));
        assertEquals(0, AdView.loads);
        assertEquals(1, com.facebook.ads.AdView.loads);
    }

    @Test
    public void bannedOffOrShortIdsLoadNothing() {
        AdView.fill = true;
        assertEquals(View.GONE, start(AdType.Banned, 1, "admob-unit", "fan-unit"));
        assertEquals(View.GONE, start(AdType.AdMob, 0, "admob-unit", "fan-unit"));
        // Nothing loads under a Banned type, a banner flag of 0, or three-character ids, even with
        // AdMob set to fill.
        assertEquals(View.GONE, start(AdType.Default, 1, "abc", "def"));
        assertEquals(0, AdView.loads + com.facebook.ads.AdView.loads);
    }
}
