/*
 * Builds the kind-3 chaplet: two opening ids, seven four-id blocks each ending in an id said 7
 * times, and three closing ids, 75 steps in all.
 */
package unnamed;

/** The chaplet of the Holy Spirit: seven gifts, seven Glory Be each. */
public final class HolySpiritPrayer extends Prayer
{
    HolySpiritPrayer()
    {
        Prayer.kind = 3;
        elements = new int[] {
            165, 135,
            137, 101, 103, 107,
            139, 101, 103, 107,
            141, 101, 103, 107,
            143, 101, 103, 107,
            145, 101, 103, 107,
            147, 101, 103, 107,
            149, 101, 103, 107,
            105, 151, 165
        };
        repeats = new short[] {
            1, 1,
            1, 1, 1, 7,
            1, 1, 1, 7,
            1, 1, 1, 7,
            1, 1, 1, 7,
            1, 1, 1, 7,
            1, 1, 1, 7,
            1, 1, 1, 7,
            1, 1, 1
        };
        // Each block reaches 101 once, so the position runs 1 to 7 and shows beside the sevenfold
        // 107.
        countedElement = 101;
        repeatedElement = 107;
    }
}
