/*
 * Builds the kind-0 Rosary: six opening ids, five four-id decades each with a tenfold id, and two
 * closing ids, 75 steps in all.
 */
package unnamed;

/** The Rosary: five decades, each on a mystery of the chosen set. */
public final class RosaryPrayer extends MysteryPrayer
{
    RosaryPrayer()
    {
        Prayer.kind = 0;
        elements = new int[] {
            165, 153, 105, 101, 103, 107,
            113, 101, 103, 155,
            113, 101, 103, 155,
            113, 101, 103, 155,
            113, 101, 103, 155,
            113, 101, 103, 155,
            111, 165
        };
        repeats = new short[] {
            1, 1, 1, 1, 3, 1,
            1, 1, 10, 1,
            1, 1, 10, 1,
            1, 1, 10, 1,
            1, 1, 10, 1,
            1, 1, 10, 1,
            1, 1
        };
        // 155 ends each of the five decades, giving five short vibrations; 111 comes once, near
        // the end, for the long one.
        markerElement = 155;
        finalElement = 111;
        countedElement = 113;
        repeatedElement = 103;
    }
}
