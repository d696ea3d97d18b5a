/*
 * Checks the preset tunings that TuningPresets returns after AppIds.use selects an app id: one
 * default per id with the expected name, the guzheng and kalimba string layouts, and an empty list
 * for an unknown id.
 */
package app.tuner.preset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvorio.peace.AppIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.tuner.sdk.core.model.Tuning;
import app.tuner.sdk.core.model.TuningString;

@RunWith(RobolectricTestRunner.class)
public class TuningPresetsTest {

    @Test
    public void eachFamilyHasItsPresetsWithOneDefault() {
        // Pairs an app id with the name its default preset must have.
        String[][] families = {{"104", "标准吉他"}, {"106", "D  A"}, {"107", "小提琴"}, {"108", "D调"},
                {"109", "标准调音"}, {"114", "琵琶Adea"}, {"115", "正调 1=F"}, {"117", "17音"}};
        for (String[] family : families) {
            AppIds.use(family[0]);
            Tuning defaultTuning = null;
            for (Tuning tuning : TuningPresets.getPresets()) {
                if (tuning.isDefault()) {
                    // Fails with the app id as its message when a second default appears; with no
                    // default at all, getName on null throws instead.
                    assertEquals(family[0], null, defaultTuning);
                    defaultTuning = tuning;
                }
            }
            assertEquals(family[1], defaultTuning.getName());
        }
    }

    @Test
    public void guzhengStringsWalkEachKeysPentatonicScale() {
        AppIds.use("108");
        List<Tuning> presets = TuningPresets.getPresets();
        assertEquals(12, presets.size());
        // String 21 is 38 and string 1 is 86, so the first preset runs from high to low.
        assertEquals(38, presets.get(0).getStrings().get(20).getNoteCode());
        assertEquals(86, presets.get(0).getStrings().get(0).getNoteCode());
        int[] keys = {2, 7, 0, 5, 10, 11, 3, 4, 9, 1, 6, 8};
        for (int k = 0; k < keys.length; k++) {
            List<TuningString> strings = presets.get(k).getStrings();
            assertEquals(21, strings.size());
            for (int i = 0; i < 21; i++) {
                // floorMod keeps the degree in 0..11 even when the note lies below the key; e.g.
                // 38 - 2 = 36 gives 0. Degrees 0, 2, 4, 7 and 9 form the major pentatonic scale.
                int degree = Math.floorMod(strings.get(i).getNoteCode() - keys[k], 12);
                assertTrue(presets.get(k).getName() + " string " + (i + 1),
                        degree == 0 || degree == 2 || degree == 4 || degree == 7 || degree == 9);
                if (i > 0) {
                    assertTrue(strings.get(i).getNoteCode() < strings.get(i - 1).getNoteCode());
                }
            }
        }
    }

    @Test
    public void kalimbaKeysAreLabelledWithTheirNoteNames() {
        AppIds.use("117");
        List<Tuning> presets = TuningPresets.getPresets();
        assertEquals(17, presets.get(0).getStrings().size());
        assertEquals(21, presets.get(1).getStrings().size());
        assertEquals("D6", presets.get(0).getStrings().get(0).getLabel());
        assertEquals("C4", presets.get(0).getStrings().get(8).getLabel());
        assertEquals("F3", presets.get(1).getStrings().get(10).getLabel());
    }

    @Test
    public void unknownAppIdGivesNoPresets() {
        AppIds.use("999");
        assertTrue(TuningPresets.getPresets().isEmpty());
    }
}
