/*
 * Builds the kind-2 novena: three five-id blocks and three closing ids, each said once; no id is
 * 0, so next never counts or vibrates.
 */
package unnamed;

/** The novena to the Sacred Heart of Jesus. */
public final class SacredHeartPrayer extends Prayer
{
    SacredHeartPrayer()
    {
        Prayer.kind = 2;
        elements = new int[] {
            121, 101, 103, 107, 127,
            123, 101, 103, 107, 127,
            125, 101, 103, 107, 127,
            133, 131, 129
        };
        repeats = new short[] {
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1
        };
    }
}
