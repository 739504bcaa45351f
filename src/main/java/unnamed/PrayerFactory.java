/*
 * Maps kinds 0 to 5 to a new Prayer subclass on every call, and returns null for any other kind.
 * Kinds 1 and 4 match the kind values DivineMercyPrayer and ShortPrayer set.
 */
package unnamed;

/**
 * Translates prayer types into particular Prayer objects.
 *
 */
public final class PrayerFactory {
    public static Prayer byKind(int i) {
        switch (i) {
            case 0:
                return new RosaryPrayer();

            case 1:
                return new DivineMercyPrayer();

            case 2:
                return new SacredHeartPrayer();

            case 3:
                return new HolySpiritPrayer();

            case 4:
                return new ShortPrayer();

            case 5:
                return new ChapletPrayer();
        }
        return null;
    }
}
