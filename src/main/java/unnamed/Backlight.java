package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Display;

/** The backlight setting: on asks the display to keep its light on. */
public final class Backlight implements Persistable, Configurable {
    private static final String BACKLIGHT_KEY = "BACKLIGHT";

    private Display display;

    /** 1 keeps the light on, 0 leaves it to the phone. */
    private int level = 0;

    public Backlight(Display display) {
        this.display = display;
    }

    /**
     * Key and name are the same string; the label comes from Localizer.
     */
    public final String[] getKeys() {
        return new String[] {BACKLIGHT_KEY};
    }

    public final String[] getNames() {
        return new String[] {BACKLIGHT_KEY};
    }

    public final String[] getOptions(String key) {
        return new String[] {"OFF", "ON"};
    }

    public final int[] getRange(String key) {
        return new int[] {0, 1};
    }

    public final int getValue(String key) {
        return level;
    }

    /** Stores the level and applies it to the display. */
    public final void setValue(String key, int value) {
        level = value;
        // Any level other than 1 passes 0, which turns the light off; 1 asks for the longest
        // duration an int allows, so the light stays on.
        display.flashBacklight(level == 1 ? Integer.MAX_VALUE : 0);
    }

    public final void save(DataOutputStream out) throws IOException {
        out.writeInt(level);
    }

    public final void load(DataInputStream in) throws IOException {
        // Goes through setValue so a loaded level is applied to the display at once, not only
        // stored.
        setValue(BACKLIGHT_KEY, in.readInt());
    }
}
