/*
 * The ad choice in OnlineConfig: AdMob or FAN picks the banner network tried first, and Banned
 * loads none.
 */
package trends.beauty.art.objects;

public enum AdType {
    Default, AdMob, FAN, Banned
}
