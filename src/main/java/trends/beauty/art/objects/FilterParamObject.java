/*
 * GRAY and SEPIA are the type values EffectFragment.render checks, where any type other than SEPIA
 * is drawn as grey; strength is set from the SeekBar as progress / 2. cloneList copies each entry
 * into a new list, so changing a copy's strength leaves the source list alone.
 */
package trends.beauty.art.objects;

import java.util.ArrayList;

/**
 * One filter on a photo: its type and its strength in percent.
 */
public class FilterParamObject {
    public static final int GRAY = 0;
    public static final int SEPIA = 1;
    public int type;
    public int strength = 100;

    public FilterParamObject(int type) {
        this.type = type;
    }

    public static ArrayList<FilterParamObject> cloneList(ArrayList<FilterParamObject> list) {
        ArrayList<FilterParamObject> clone = new ArrayList<FilterParamObject>();
        for (FilterParamObject filter : list) {
            FilterParamObject copy = new FilterParamObject(filter.type);
            copy.strength = filter.strength;
            clone.add(copy);
        }
        return clone;
    }
}
