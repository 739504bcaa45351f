/*
 * Holds fifteen element codes with index-aligned repeat counts (10 on each 117, 3 on the final
 * 119). Construction overwrites the static, shared Prayer.kind with 1.
 */
package unnamed;

public final class DivineMercyPrayer extends Prayer
{
    public DivineMercyPrayer()
    {
        Prayer.kind = 1;
        elements = new int[] {
            163, 101, 103, 105, 115, 117, 115, 117,
            115, 117, 115, 117, 115, 117, 119
        };
        repeats = new short[] { 1, 1, 1, 1, 1, 10, 1, 10, 1, 10, 1, 10, 1, 10, 3};
        markerElement = 115;
        finalElement = 119;
        countedElement = 115;
        repeatedElement = 117;
    }
}
