package unnamed;

/** The short chaplet of invocations, kind 5. */
public final class ChapletPrayer extends Prayer
{
    ChapletPrayer()
    {
        Prayer.kind = 5;
        elements = new int[] {
            165, 167, 169, 171, 173, 165
        };
        // Six steps, each said once; no element is counted, marked or final, so this prayer never
        // vibrates.
        repeats = new short[] {1, 1, 1, 1, 1, 1};
    }
}
