/*
 * Six-entry mystery prayer. Its five 113 entries match countedElement, so each shows mystery text.
 */
package unnamed;

public final class ShortPrayer extends MysteryPrayer {

    ShortPrayer() 
    {
        MysteryPrayer.kind = 4;
        elements = new int[] {
            163, 113, 113, 113, 113, 113
        };
        repeats = new short[] {1, 1, 1, 1, 1, 1};
        countedElement = 113;
    }

}
