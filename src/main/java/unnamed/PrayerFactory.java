package unnamed;

/**
 * Translates prayer types into particular Prayer objects.
 *
 */
public final class PrayerFactory {
    public static Prayer byKind(int i) {
        // Kinds 0 to 5 map to one class each; any other value yields null, which callers must
        // check.
        switch (i) {
            case 0:
                return new RosaryPrayer();

            case 1:
                return new LuminousPrayer();

            case 2:
                return new JoyfulPrayer();

            case 3:
                return new SorrowfulPrayer();

            case 4:
                return new ShortPrayer();

            case 5:
                return new ChapletPrayer();
        }
        return null;
    }
}
