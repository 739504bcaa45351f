/*
 * Exercises Prayer objects built by PrayerFactory.byKind: how previous and next stop at the ends
 * of a prayer, how the counted position and repeat count follow steps in both directions, and how
 * save, load and restoreFrom carry a rosary's kind, step, bead and variant through a byte stream.
 * Each test builds a fresh prayer, moves it a set number of steps and checks the title, content or
 * counters it reaches.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

import com.dramelio.rosario.VibrationSetting;

/** The rules a prayer steps and counts by, and what its record keeps. */
public class PrayerRulesTest {

    @Test
    public void previousStopsAtTheFirstStepAndNextAtTheLast() {
        Prayer novena = PrayerFactory.byKind(2);
        // Calling previous at the first step leaves the prayer there, so the content still starts
        // with the first step's text.
        novena.previous();
        assertTrue(novena.getContent().startsWith("I. O my Jesus"));
        // Seventeen successful steps reach the last step; the eighteenth next returns false and
        // stays put.
        for (int i = 0; i < 17; i++) {
            assertTrue(novena.next());
        }
        assertFalse(novena.next());
        assertEquals("St. Joseph, foster father of Jesus, pray for us.", novena.getContent());
        novena.previous();
        assertEquals("Hail, holy Queen", novena.getTitle());
    }

    @Test
    public void positionCountsTheCountedElementForwardAndBack() {
        Prayer chaplet = PrayerFactory.byKind(3);
        // Seventeen steps, written as 6 + 7 + 4, land on counted position 2, where the repeat
        // count is 3.
        for (int i = 0; i < 6 + 7 + 4; i++) {
            chaplet.next();
        }
        assertTrue(chaplet.hasPosition());
        assertEquals(2, chaplet.getPosition());
        assertEquals(3, chaplet.getRepeatCount());
        // Six steps back land on counted position 1, whose repeat count is 7.
        for (int i = 0; i < 3 + 3; i++) {
            chaplet.previous();
        }
        assertTrue(chaplet.hasPosition());
        assertEquals(1, chaplet.getPosition());
        assertEquals(7, chaplet.getRepeatCount());
    }

    @Test
    public void theRecordKeepsKindStepBeadAndVariant() throws Exception {
        Prayer rosary = PrayerFactory.byKind(0);
        rosary.setVibration(new VibrationSetting());
        rosary.setVariant((short) 3);
        // Twenty-five steps leave the rosary at position 2 with repeat count 3, the state the
        // record must keep.
        for (int i = 0; i < 8 + 13 + 4; i++) {
            rosary.next();
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        rosary.save(new DataOutputStream(bytes));

        // The loaded record only holds values; restoreFrom applies them to a freshly built prayer
        // of the same kind.
        Prayer saved = new Prayer();
        saved.load(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertEquals(0, saved.getValue(Prayer.KIND_KEY));
        Prayer resumed = PrayerFactory.byKind(0);
        resumed.restoreFrom(saved);
        assertEquals(3, resumed.getVariantIndex());
        assertEquals(2, resumed.getPosition());
        assertEquals(3, resumed.getRepeatCount());
        // Four steps back reach the second Glorious mystery's title, showing that the step itself
        // was restored, not just the counters.
        resumed.previous();
        resumed.previous();
        resumed.previous();
        resumed.previous();
        assertTrue(resumed.getTitle().startsWith("Mysteries Glorious: 2. The Ascension"));
    }
}
