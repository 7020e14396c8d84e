package trends.beauty.art.utils;

/**
 * The effect values of one edit. A new Parameter gets a fresh id; a copy keeps the id it copies.
 */
public class Parameter {
    private static int lastId;
    public int id;
    /** Added to each colour channel, -100 to 100. */
    public int brightness = 0;
    /** Contrast in percent around mid-grey, 0 to 200. */
    public int contrast = 100;
    /** Box blur radius in pixels. */
    public int blur = 0;

    public Parameter() {
        id = ++lastId;
    }

    public Parameter(Parameter parameter) {
        id = parameter.id;
        brightness = parameter.brightness;
        contrast = parameter.contrast;
        blur = parameter.blur;
    }

    public int getId() {
        return id;
    }
}
