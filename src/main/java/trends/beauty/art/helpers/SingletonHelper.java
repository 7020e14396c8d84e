/*
 * Keeps one OnlineConfig for the whole process behind getInstance, created with the class. The
 * starting config has AdType.Default and a banner flag of 0; setOnlineConfig replaces it for every
 * later getOnlineConfig call.
 */
package trends.beauty.art.helpers;

import trends.beauty.art.objects.AdType;
import trends.beauty.art.objects.IdAdObject;
import trends.beauty.art.objects.OnlineConfig;

/**
 * Holds the online config. Until a loaded config is given, ads are off.
 */
public class SingletonHelper {
    private static final SingletonHelper instance = new SingletonHelper();
    private OnlineConfig onlineConfig = new OnlineConfig(AdType.Default, new IdAdObject(0, "", ""));

    public static SingletonHelper getInstance() {
        return instance;
    }

    public OnlineConfig getOnlineConfig() {
        return onlineConfig;
    }

    public void setOnlineConfig(OnlineConfig onlineConfig) {
        this.onlineConfig = onlineConfig;
    }
}
