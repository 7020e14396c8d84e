/*
 * Pairs the first banner network with the ad ids and banner flag; both fields are final, so a
 * change means a new config given to SingletonHelper.
 */
package trends.beauty.art.objects;

public class OnlineConfig {
    private final AdType mainAdType;
    private final IdAdObject idAdObject;

    public OnlineConfig(AdType mainAdType, IdAdObject idAdObject) {
        this.mainAdType = mainAdType;
        this.idAdObject = idAdObject;
    }

    public AdType getMainAdType() {
        return mainAdType;
    }

    public IdAdObject getIdAdObject() {
        return idAdObject;
    }
}
