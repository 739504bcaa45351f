package unnamed;

/** Gives the English labels of the user interface keys. */
public final class Localizer {

    /** Pairs of a key and its label. */
    private static final String[] TEXTS = {
        "CHOOSE_PRAYER", "Choose prayer",
        "NEW", "New",
        "RESUME", "Resume",
        "OPTIONS", "Options",
        "HELP", "Help",
        "BACK", "Back",
        "DISPLAY", "Display",
        "FONT_SIZE", "Font size",
        "SMALL", "Small",
        "MEDIUM", "Medium",
        "LARGE", "Large",
        "VIBRA", "Vibration",
        "BACKLIGHT", "Backlight",
        "OFF", "Off",
        "ON", "On"
    };

    /** Returns the label of a key, or the key itself when it has none. */
    public String get(String key) {
        // Keys sit at even indexes and labels right after them, so TEXTS must keep an even length.
        // Scanning starts at the first pair and the first match wins.
        for (int i = 0; i < TEXTS.length; i += 2) {
            if (TEXTS[i].equals(key)) {
                return TEXTS[i + 1];
            }
        }
        // A key with no label is shown as it is, so a missing entry shows the key text itself.
        return key;
    }

    /** Returns the label of a key, as get does. */
    public String translate(String key) {
        return get(key);
    }
}
