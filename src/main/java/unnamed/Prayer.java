package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import com.dramelio.rosario.TextWrapper;
import com.dramelio.rosario.VibrationSetting;

/**
 * A prayer said step by step, each step one repetition of an element. A new Prayer stands for
 * no prayer.
 */
public class Prayer implements Persistable {
    /** Key of the prayer kind for getValue. */
    public static final String KIND_KEY = "KIND";

    /** Kind of the last prayer built, as PrayerFactory numbers them; negative for none. */
    protected static int kind;

    /** TextWrapper ids of the elements: the id gives the text and id + 1 the title. */
    protected int[] elements;

    /** How many times each element is said. */
    protected short[] repeats;

    /** Reaching this element gives a short vibration. */
    protected int markerElement;

    /** Reaching this element gives a long vibration. */
    protected int finalElement;

    /** Each time this element is reached the position counts one more. */
    protected int countedElement;

    /** On this element the counter shows the position too. */
    protected int repeatedElement;

    /** The chosen variant; for mysteries the set. */
    protected int mysterySet;

    /** The position: the decade, or the mystery. */
    protected int mysteryNumber;

    /** Index of the current element. */
    protected int element;

    /** Current repetition of the element, from 0. */
    private int repetition;

    private VibrationSetting vibration;

    public Prayer() {
        // Subclass constructors run after this one and then overwrite kind with their own number.
        kind = -1;
    }

    /** Returns the kind for KIND_KEY; any other key returns -1. */
    public int getValue(String key) {
        if (KIND_KEY.equals(key))
            return kind;
        else
            return -1;
    }

    /** Moves to the next repetition, else to the next element; false when there is none. */
    public boolean next() {
        // For example, an element with 3 repeats stays put while repetition goes 0, 1, 2, and only
        // then moves on.
        if (repetition < repeats[element] - 1) {
            repetition++;
            return true;
        }
        // On the last repetition of the last element nothing changes, and the caller learns the
        // end was reached.
        if (element >= elements.length - 1) {
            return false;
        }
        element++;
        repetition = 0;
        // These checks run only on arrival at an element, not on each repetition. No element id is
        // 0, so a field left at 0 never counts or vibrates. Vibration must be set before a marker
        // or final element is reached.
        if (elements[element] == countedElement) {
            mysteryNumber++;
        }
        if (elements[element] == markerElement) {
            vibration.vibrateShort();
        }
        if (elements[element] == finalElement) {
            vibration.vibrateLong();
        }
        return true;
    }

    /** Moves to the step before, if any. */
    public void previous() {
        if (repetition > 0) {
            repetition--;
        } else if (element > 0) {
            // Undoes the count that next added on arrival before leaving the element. Going back
            // gives no vibration.
            if (elements[element] == countedElement) {
                mysteryNumber--;
            }
            element--;
            // Lands on the last repetition of the earlier element, as if next had just walked
            // through it.
            repetition = repeats[element] - 1;
        }
    }

    public String getTitle() {
        // The title id is always the text id plus one.
        return TextWrapper.getText(elements[element] + 1);
    }

    public String getContent() {
        return TextWrapper.getText(elements[element]);
    }

    /** Returns the current repetition, from 1, of an element said more than once, else 0. */
    public int getRepeatCount() {
        // With 10 repeats, repetition 0 gives 1 and repetition 9 gives 10; an element said once
        // gives 0.
        return repeats[element] > 1 ? repetition + 1 : 0;
    }

    /** Tells whether the counter shows the position on the current element. */
    public boolean hasPosition() {
        return elements[element] == repeatedElement;
    }

    public int getPosition() {
        return mysteryNumber;
    }

    /** Returns the title of the variant list, or null when the prayer has no variants. */
    public String getVariantsTitle() {
        return null;
    }

    public String[] getVariantNames() {
        return null;
    }

    public int getVariantIndex() {
        return mysterySet;
    }

    public void setVariant(short variant) {
        mysterySet = variant;
    }

    public void setVibration(VibrationSetting vibration) {
        this.vibration = vibration;
    }

    /** Takes over the step and the variant of a prayer read from the store. */
    public void restoreFrom(Prayer p) {
        // kind is not copied: load already set it, and it is shared by all prayers.
        element = p.element;
        repetition = p.repetition;
        mysterySet = p.mysterySet;
        mysteryNumber = p.mysteryNumber;
    }

    public void save(DataOutputStream out) throws IOException {
        // The field order is the record format. load reads the same five ints in the same order,
        // kind first.
        out.writeInt(kind);
        out.writeInt(element);
        out.writeInt(repetition);
        out.writeInt(mysterySet);
        out.writeInt(mysteryNumber);
    }

    public void load(DataInputStream in) throws IOException {
        kind = in.readInt();
        element = in.readInt();
        repetition = in.readInt();
        mysterySet = in.readInt();
        mysteryNumber = in.readInt();
    }
}
