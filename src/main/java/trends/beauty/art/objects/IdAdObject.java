package trends.beauty.art.objects;

/**
 * The ad unit ids of the online config, and whether the editor shows a banner.
 */
public class IdAdObject {
    private final int showEditorBanner;
    private final String bannerAdMob;
    private final String bannerFAN;

    public IdAdObject(int showEditorBanner, String bannerAdMob, String bannerFAN) {
        this.showEditorBanner = showEditorBanner;
        this.bannerAdMob = bannerAdMob;
        this.bannerFAN = bannerFAN;
    }

    public int getShowEditorBanner() {
        return showEditorBanner;
    }

    public String getBannerAdMob() {
        return bannerAdMob;
    }

    public String getBannerFAN() {
        return bannerFAN;
    }
}
