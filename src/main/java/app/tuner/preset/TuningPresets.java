/*
 * Builds a new list of Tuning presets for whichever group of app ids ConstantManager reports, and
 * any id outside those groups gives an empty list. Each preset holds a name, head image and
 * layout, fret count, type index and note-label string. It also holds TuningString entries, each
 * made from a semitone pitch number (64 is labelled E4, 60 is C4), a string label, an image and a
 * note name. Most groups are written out pitch by pitch. The 21-string group is generated for
 * twelve keys from a rotated five-step interval pattern whose lowest pitch comes from
 * getPitchOffset, and every non-empty group marks exactly one preset as default.
 */
package app.tuner.preset;

import com.garvorio.base.util.ConstantManager;

import app.res.ImageRes;
import app.res.ResourceIds;
import app.tuner.sdk.core.model.Tuning;
import app.tuner.sdk.core.model.TuningString;
import app.tuner.sdk.core.sound.NoteNames;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state, and getPresets creates new Tuning and list objects every time, so callers may
 * change what they receive without affecting later calls.
 */
public class TuningPresets {

    /**
     * Appends presets in the order they are written, and exactly one branch below fills retList.
     * The ids are compared as exact strings and tested in turn until one branch matches.
     */
    public static List<Tuning> getPresets() {
        List<Tuning> retList = new ArrayList<>();

        // A null id matches none of the comparisons below, because "104".equals(null) is false, so
        // it yields an empty list, as does any unlisted id.
        String appId = ConstantManager.getInstance().getAppId();
        if ("104".equals(appId) || "601".equals(appId) || "119".equals(appId)) {
            // Each preset is added to retList before it is configured. The list holds the
            // reference, so the setters that follow still apply to the listed object.
            Tuning tuning = new Tuning();
            retList.add(tuning);
            tuning.setName("标准吉他");
            tuning.setHeadImage(ImageRes.icon_guitar_head);
            tuning.setHeadLayout(ResourceIds.guitarHead);
            // Only the two six-string presets use 25 frets; every other preset sets 24.
            tuning.setFretCount(25);
            // The only default in this group; the later presets here never call setDefault.
            tuning.setDefault(true);
            tuning.setTypeIndex(0);
            // The label string runs from lowest to highest pitch. The strings list below starts at
            // string 1, the highest (64), and ends at string 6, the lowest (40).
            tuning.setNoteLabels("E2  A2  D3  G3  B3  E4");
            List<TuningString> strings = new ArrayList<>();
            tuning.setStrings(strings);
            // Going down, adjacent strings differ by 5, 4, 5, 5 and 5 semitones: 64 to 59 is 5, 59
            // to 55 is 4, then 50, 45 and 40.
            strings.add(new TuningString(64, "1 弦", ImageRes.icon_guitar_string_1, "E"));
            strings.add(new TuningString(59, "2 弦", ImageRes.icon_guitar_string_2, "B"));
            strings.add(new TuningString(55, "3 弦", ImageRes.icon_guitar_string_3, "G"));
            strings.add(new TuningString(50, "4 弦", ImageRes.icon_guitar_string_4, "D"));
            strings.add(new TuningString(45, "5 弦", ImageRes.icon_guitar_string_5, "A"));
            strings.add(new TuningString(40, "6 弦", ImageRes.icon_guitar_string_6, "E"));

            tuning = new Tuning();
            retList.add(tuning);
            tuning.setHeadImage(ImageRes.icon_ukulele_head);
            tuning.setHeadLayout(ResourceIds.ukHead1);
            tuning.setFretCount(24);
            tuning.setName("尤克里里");
            tuning.setTypeIndex(1);
            tuning.setNoteLabels("G4  C4  E4  A4");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            // String 4 is not the lowest: its 67 sits above string 3 at 60, matching G4 coming
            // before C4 in the label string, so pitch does not fall steadily with string number
            // here.
            strings.add(new TuningString(69, "1 弦", ImageRes.icon_ukulele_string_1, "A"));
            strings.add(new TuningString(64, "2 弦", ImageRes.icon_ukulele_string_2, "E"));
            strings.add(new TuningString(60, "3 弦", ImageRes.icon_ukulele_string_3, "C"));
            strings.add(new TuningString(67, "4 弦", ImageRes.icon_ukulele_string_4, "G"));

            tuning = new Tuning();
            retList.add(tuning);
            tuning.setFretCount(24);
            tuning.setName("四弦贝斯");
            tuning.setHeadImage(ImageRes.tuner_bass_heade);
            tuning.setHeadLayout(ResourceIds.bassHead);
            // Indexes in this group are 0, 1, 5, 6, 0 and 1, so a preset's list position and its
            // type index are not the same thing.
            tuning.setTypeIndex(5);
            tuning.setNoteLabels("E1 A1 D2 G2");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            // Four strings, each 5 below the last: 43, 38, 33 and 28, listed from string 1 down.
            strings.add(new TuningString(43, "1 弦", ImageRes.tuner_bass_string1, "G"));
            strings.add(new TuningString(38, "2 弦", ImageRes.tuner_bass_string2, "D"));
            strings.add(new TuningString(33, "3 弦", ImageRes.tuner_bass_string3, "A"));
            strings.add(new TuningString(28, "4 弦", ImageRes.tuner_bass_string4, "E"));

            tuning = new Tuning();
            retList.add(tuning);
            tuning.setFretCount(24);
            tuning.setName("五弦贝斯");
            tuning.setHeadImage(ImageRes.tuner_bass5_head);
            tuning.setHeadLayout(ResourceIds.bass5Head);
            tuning.setTypeIndex(6);
            tuning.setNoteLabels("B0  E1  A1  D2  G2");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            // The first four strings repeat the four-string pitches, and string 5 adds 23, another
            // 5 below 28.
            strings.add(new TuningString(43, "1 弦", ImageRes.tuner_bass5_string1, "G"));
            strings.add(new TuningString(38, "2 弦", ImageRes.tuner_bass5_string2, "D"));
            strings.add(new TuningString(33, "3 弦", ImageRes.tuner_bass5_string3, "A"));
            strings.add(new TuningString(28, "4 弦", ImageRes.tuner_bass5_string4, "E"));
            strings.add(new TuningString(23, "5 弦", ImageRes.tuner_bass5_string5, "B"));

            tuning = new Tuning();
            retList.add(tuning);
            // Shares type index 0, head image and layout with the standard six-string preset; only
            // the name, labels and pitches differ.
            tuning.setFretCount(25);
            tuning.setName("吉他降半音");
            tuning.setHeadImage(ImageRes.icon_guitar_head);
            tuning.setHeadLayout(ResourceIds.guitarHead);
            tuning.setTypeIndex(0);
            tuning.setNoteLabels("D#2  G#2  C#3  F#3  A#3  D#4");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            // Each pitch is exactly one below the matching standard string (64 becomes 63, 40
            // becomes 39), and the note names move to sharps to match.
            strings.add(new TuningString(63, "1 弦", ImageRes.icon_guitar_string_1, "D#"));
            strings.add(new TuningString(58, "2 弦", ImageRes.icon_guitar_string_2, "A#"));
            strings.add(new TuningString(54, "3 弦", ImageRes.icon_guitar_string_3, "F#"));
            strings.add(new TuningString(49, "4 弦", ImageRes.icon_guitar_string_4, "C#"));
            strings.add(new TuningString(44, "5 弦", ImageRes.icon_guitar_string_5, "G#"));
            strings.add(new TuningString(39, "6 弦", ImageRes.icon_guitar_string_6, "D#"));

            tuning = new Tuning();
            retList.add(tuning);
            tuning.setStrings(new ArrayList<TuningString>());
            tuning.setFretCount(24);
            tuning.setName("尤克降半音");
            tuning.setHeadImage(ImageRes.icon_ukulele_head);
            tuning.setHeadLayout(ResourceIds.ukHead1);
            tuning.setTypeIndex(1);
            // Unlike most label strings in this group, this one carries no octave numbers.
            tuning.setNoteLabels("F#  B  D#  G#");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            // Each pitch is one below the four-string preset at type index 1 above: 69, 64, 60 and
            // 67 become 68, 63, 59 and 66.
            strings.add(new TuningString(68, "1 弦", ImageRes.icon_ukulele_string_1, "G#"));
            strings.add(new TuningString(63, "2 弦", ImageRes.icon_ukulele_string_2, "D#"));
            strings.add(new TuningString(59, "3 弦", ImageRes.icon_ukulele_string_3, "B"));
            strings.add(new TuningString(66, "4 弦", ImageRes.icon_ukulele_string_4, "F#"));
        }
        else if ("106".equals(appId) || "600".equals(appId)) {
            // Five two-string presets follow, all sharing type index 2 and the same images; they
            // differ only in name, label and pitch pair.
            Tuning tuning = new Tuning();
            retList.add(tuning);
            tuning.setFretCount(24);
            tuning.setName("D  A");
            tuning.setHeadImage(ImageRes.icon_erhu_head);
            tuning.setHeadLayout(ResourceIds.erhuHead);
            tuning.setDefault(true);
            tuning.setTypeIndex(2);
            tuning.setNoteLabels("D4 A4");
            List<TuningString> strings = new ArrayList<>();
            tuning.setStrings(strings);
            // Here the lower string comes first, the reverse of the six-string order. In every
            // preset of this group the second pitch is 7 above the first (62 and 69, 60 and 67, 55
            // and 62, 57 and 64, 53 and 60).
            strings.add(new TuningString(62, "D 弦", ImageRes.icon_erhu_string_1, "D"));
            strings.add(new TuningString(69, "A 弦", ImageRes.icon_erhu_string_2, "A"));

            tuning = new Tuning();
            retList.add(tuning);
            tuning.setFretCount(24);
            tuning.setName("C  G");
            tuning.setHeadImage(ImageRes.icon_erhu_head);
            tuning.setHeadLayout(ResourceIds.erhuHead);
            tuning.setTypeIndex(2);
            tuning.setNoteLabels("C4 G4");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            strings.add(new TuningString(60, "C 弦", ImageRes.icon_erhu_string_1, "C"));
            strings.add(new TuningString(67, "G 弦", ImageRes.icon_erhu_string_2, "G"));

            tuning = new Tuning();
            retList.add(tuning);
            tuning.setFretCount(24);
            tuning.setName("G  D");
            tuning.setHeadImage(ImageRes.icon_erhu_head);
            tuning.setHeadLayout(ResourceIds.erhuHead);
            tuning.setTypeIndex(2);
            tuning.setNoteLabels("G3 D4");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            strings.add(new TuningString(55, "G 弦", ImageRes.icon_erhu_string_1, "G"));
            strings.add(new TuningString(62, "D 弦", ImageRes.icon_erhu_string_2, "D"));


            tuning = new Tuning();
            retList.add(tuning);
            tuning.setFretCount(24);
            tuning.setName("A  E");
            tuning.setHeadImage(ImageRes.icon_erhu_head);
            tuning.setHeadLayout(ResourceIds.erhuHead);
            tuning.setTypeIndex(2);
            tuning.setNoteLabels("A3 E4");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            strings.add(new TuningString(57, "A 弦", ImageRes.icon_erhu_string_1, "A"));
            strings.add(new TuningString(64, "E 弦", ImageRes.icon_erhu_string_2, "E"));


            tuning = new Tuning();
            retList.add(tuning);
            tuning.setFretCount(24);
            tuning.setName("F  C");
            tuning.setHeadImage(ImageRes.icon_erhu_head);
            tuning.setHeadLayout(ResourceIds.erhuHead);
            tuning.setTypeIndex(2);
            tuning.setNoteLabels("F3 C4");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            strings.add(new TuningString(53, "F 弦", ImageRes.icon_erhu_string_1, "F"));
            strings.add(new TuningString(60, "C 弦", ImageRes.icon_erhu_string_2, "C"));
        }
        else if ("107".equals(appId) || "606".equals(appId)) {
            // Three four-string presets share type index 3, head image and layout, and only this
            // first one is default.
            Tuning tuning = new Tuning();
            retList.add(tuning);
            tuning.setFretCount(24);
            tuning.setDefault(true);
            tuning.setName("小提琴");
            tuning.setHeadImage(ImageRes.tuner_violin_head);
            tuning.setHeadLayout(ResourceIds.violinHead);
            tuning.setTypeIndex(3);
            tuning.setNoteLabels("G3  D4  A4  E5");
            List<TuningString> strings = new ArrayList<>();
            tuning.setStrings(strings);
            // Strings fall by 7 each, 76, 69, 62, 55, listed highest first, while the label string
            // runs lowest first.
            strings.add(new TuningString(76, "E 弦", ImageRes.tuner_violin_head1, "E"));
            strings.add(new TuningString(69, "A 弦", ImageRes.tuner_violin_head2, "A"));
            strings.add(new TuningString(62, "D 弦", ImageRes.tuner_violin_head3, "D"));
            strings.add(new TuningString(55, "G 弦", ImageRes.tuner_violin_head4, "G"));

            tuning = new Tuning();
            retList.add(tuning);
            tuning.setFretCount(24);
            tuning.setName("中提琴");
            tuning.setHeadImage(ImageRes.tuner_violin_head);
            tuning.setHeadLayout(ResourceIds.violinHead);
            tuning.setTypeIndex(3);
            tuning.setNoteLabels("C3 G3  D4  A4");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            // The per-position images of the first preset are reused, so an image follows list
            // position, not pitch. Each pitch here is 7 below the previous preset's: 76 to 69, 69
            // to 62, 62 to 55, 55 to 48.
            strings.add(new TuningString(69, "A 弦", ImageRes.tuner_violin_head1, "A"));
            strings.add(new TuningString(62, "D 弦", ImageRes.tuner_violin_head2, "D"));
            strings.add(new TuningString(55, "G 弦", ImageRes.tuner_violin_head3, "G"));
            strings.add(new TuningString(48, "C 弦", ImageRes.tuner_violin_head4, "C"));

            tuning = new Tuning();
            retList.add(tuning);
            tuning.setFretCount(24);
            tuning.setName("大提琴");
            tuning.setHeadImage(ImageRes.tuner_violin_head);
            tuning.setHeadLayout(ResourceIds.violinHead);
            tuning.setTypeIndex(3);
            tuning.setNoteLabels("C2 G2  D3  A3");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            // Each pitch is 12 below the matching one in the previous preset: 69 to 57, 62 to 50,
            // 55 to 43, 48 to 36.
            strings.add(new TuningString(57, "A 弦", ImageRes.tuner_violin_head1, "A"));
            strings.add(new TuningString(50, "D 弦", ImageRes.tuner_violin_head2, "D"));
            strings.add(new TuningString(43, "G 弦", ImageRes.tuner_violin_head3, "G"));
            strings.add(new TuningString(36, "C 弦", ImageRes.tuner_violin_head4, "C"));
        }
        else if ("108".equals(appId) || "118".equals(appId) || "603".equals(appId) || "608".equals(appId)) {
            // LinkedHashMap keeps insertion order, so the loop below emits presets in the order
            // written here rather than by key value. Keys 0 to 11 each appear once, and a repeated
            // key would replace the earlier label while keeping its first position.
            Map<Integer, String> map = new LinkedHashMap<>();
            map.put(2, "D调");
            map.put(7, "G调");
            map.put(0, "C调");
            map.put(5, "F调");
            map.put(10, "bB调");
            map.put(11, "B调");
            map.put(3, "bE调");
            map.put(4, "E调");
            map.put(9, "A调");
            map.put(1, "bD调");
            map.put(6, "bG调");
            map.put(8, "bA调");

            // Each of the twelve entries yields one 21-string preset. The key drives the offset
            // and pattern rotation below, and val becomes the name and part of the label.
            for (int key : map.keySet()) {
                String val = map.get(key);
                List<TuningString> strings = new ArrayList<>();
                Tuning tuning = new Tuning();
                retList.add(tuning);

                tuning.setFretCount(24);
                tuning.setName(val);
                tuning.setHeadImage(ImageRes.tuner_guzheng_bg);
                tuning.setHeadLayout(ResourceIds.gzStringBtnLayout);
                tuning.setTypeIndex(4);
                // The label is a fixed prefix joined to the key's label, so each preset's label
                // differs only in its suffix.
                tuning.setNoteLabels("古筝" + val);
                tuning.setStrings(strings);
                // Key 2 is inserted first into the map, so the default preset is also the first
                // one in this group.
                if (key == 2) {
                    tuning.setDefault(true);
                }


                // offset becomes the pitch of string 21. Pitches are only ever added upward from
                // it, so it is the lowest pitch in the preset.
                int offset = getPitchOffset(key);

                // Find where the step pattern starts for this key, then rotate the pattern to begin there
                int[] pattern = {2, 3, 2, 3, 2};

                // remain is the distance from 38 + key down to offset, where 38 + key is the
                // pattern's starting pitch moved up by key. Walking pattern backwards subtracts
                // steps until offset is reached, and start ends on the step that begins at offset.
                // Example: key 7 gives offset 38 and remain 7, so subtracting 2, 3 and 2 leaves
                // start = 2.
                int remain = 38 + key - offset;
                // This starts past the end so the first pass reads pattern[4]. When remain is 0
                // (key 0) the loop never runs and start stays 5, which the wrap below treats the
                // same as 0.
                int start = 5;
                // If remain passes from positive to negative without hitting 0, the loop still
                // stops there, with start on the step that crossed it. Only the offsets
                // getPitchOffset returns make remain land exactly on 0.
                while (remain > 0) {
                    start--;
                    remain -= pattern[start];
                }
                // steps is pattern rotated left by start, so start 2 gives {2, 3, 2, 2, 3}. They
                // still sum to 12, so every fifth string up is an octave above. Example: key 2
                // gives start 4 and steps {2, 2, 3, 2, 3}, which puts strings 21 to 16 at 38, 40,
                // 42, 45, 47 and 50.
                int[] steps = new int[5];
                // start ranges over 0 to 5, so index reaches at most 9 and index - 5 stays within
                // 0..4. Example: start 5 (key 0) reads pattern[0] to pattern[4] and leaves the
                // pattern unchanged.
                for (int i = 0; i < 5; i++) {
                    int index = start + i;
                    if (index < 5) {
                        steps[i] = pattern[index];
                    } else {
                        steps[i] = pattern[index - 5];
                    }
                }

                // String 21 is the lowest; each higher string adds the next step of the pattern
                for (int i = 21; i > 0; i--) {
                    // String i is offset plus the first 21 - i entries of steps, taken cyclically.
                    // String 1 takes 20 steps, which is four full rounds, so it always sits at
                    // offset + 48 (86 for key 2).
                    int step = 0;
                    // Each string recomputes its pitch from offset rather than adding to the
                    // previous string, so the 21 strings cost 210 additions in all. String 21 adds
                    // nothing and equals offset.
                    int sum = offset;
                    for (int j = 21; j > i; j--) {
                        // step % 5 cycles through the rotated steps. Example for key 2: string 19
                        // adds steps[0] and steps[1], 2 + 2, giving 42.
                        sum += steps[step % 5];
                        step++;
                    }
                    // Inserting at index 0 while i counts down from 21 leaves string 1 first and
                    // string 21 last, so index 0 holds the highest pitch. Every string gets an
                    // empty note name and the same image.
                    strings.add(0, new TuningString(sum, i + " 弦", ImageRes.tuner_violin_head1, ""));
                }
            }
        }
        else if ("109".equals(appId)) {
            // A separate pair of four-string presets under type index 7, with its own head image,
            // layout and per-string images. The pitches match the type index 1 presets of the
            // first group.
            Tuning tuning = new Tuning();
            retList.add(tuning);
            tuning.setStrings(new ArrayList<TuningString>());

            tuning.setFretCount(24);
            tuning.setDefault(true);
            tuning.setName("标准调音");
            tuning.setHeadImage(ImageRes.tuner_ukle_head);
            tuning.setHeadLayout(ResourceIds.ukHead2);
            tuning.setTypeIndex(7);
            tuning.setNoteLabels("G4  C4  E4  A4");
            List<TuningString> strings = new ArrayList<>();
            tuning.setStrings(strings);
            strings.add(new TuningString(69, "1 弦", ImageRes.tuner_ukle_light1, "A"));
            strings.add(new TuningString(64, "2 弦", ImageRes.tuner_ukle_light2, "E"));
            strings.add(new TuningString(60, "3 弦", ImageRes.tuner_ukle_light3, "C"));
            strings.add(new TuningString(67, "4 弦", ImageRes.tuner_ukle_light4, "G"));

            tuning = new Tuning();
            retList.add(tuning);
            tuning.setStrings(new ArrayList<TuningString>());
            tuning.setFretCount(24);
            tuning.setName("降半音");
            tuning.setHeadImage(ImageRes.tuner_ukle_head);
            tuning.setHeadLayout(ResourceIds.ukHead2);
            tuning.setTypeIndex(7);
            tuning.setNoteLabels("F#  B  D#  G#");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            strings.add(new TuningString(68, "1 弦", ImageRes.tuner_ukle_light1, "G#"));
            strings.add(new TuningString(63, "2 弦", ImageRes.tuner_ukle_light2, "D#"));
            strings.add(new TuningString(59, "3 弦", ImageRes.tuner_ukle_light3, "B"));
            strings.add(new TuningString(66, "4 弦", ImageRes.tuner_ukle_light4, "F#"));

        }
        else if ("114".equals(appId) || "607".equals(appId)) {
            // Type index 8 and type index 9 presets are interleaved, and retList keeps the order
            // of this code, so a type 9 preset sits between type 8 ones.
            Tuning tuning = new Tuning();
            retList.add(tuning);
            tuning.setStrings(new ArrayList<>());
            tuning.setFretCount(24);
            tuning.setDefault(true);
            tuning.setName("琵琶Adea");
            tuning.setHeadImage(ImageRes.tuner_pipa_head);
            tuning.setHeadLayout(ResourceIds.pipaHead);
            tuning.setTypeIndex(8);
            tuning.setNoteLabels("A2  D3 E3  A3");
            List<TuningString> strings = new ArrayList<>();
            tuning.setStrings(strings);
            // Strings are listed from string 1 at 57 down to string 4 at 45. Across the type 8
            // presets, string 1 stays at 57 except in the two presets where it is 52.
            strings.add(new TuningString(57, "1 弦", ImageRes.tuner_pipa_string1, "A"));
            strings.add(new TuningString(52, "2 弦", ImageRes.tuner_pipa_string2, "E"));
            strings.add(new TuningString(50, "3 弦", ImageRes.tuner_pipa_string3, "D"));
            strings.add(new TuningString(45, "4 弦", ImageRes.tuner_pipa_string4, "A"));

            tuning = new Tuning();
            retList.add(tuning);
            tuning.setStrings(new ArrayList<>());
            tuning.setFretCount(24);
            // Each string here is 7 below the last: 64, 57, 50, 43.
            tuning.setName("中阮GDAE");
            tuning.setHeadImage(ImageRes.tuner_ruan_head);
            tuning.setHeadLayout(ResourceIds.ruanHead);
            tuning.setTypeIndex(9);
            tuning.setNoteLabels("G2  D3 A3  E4");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            strings.add(new TuningString(64, "1 弦", ImageRes.tuner_ruan_string1, "E"));
            strings.add(new TuningString(57, "2 弦", ImageRes.tuner_ruan_string2, "A"));
            strings.add(new TuningString(50, "3 弦", ImageRes.tuner_ruan_string3, "D"));
            strings.add(new TuningString(43, "4 弦", ImageRes.tuner_ruan_string4, "G"));

            tuning = new Tuning();
            retList.add(tuning);
            tuning.setStrings(new ArrayList<>());
            tuning.setFretCount(24);
            tuning.setName("琵琶ABea");
            tuning.setHeadImage(ImageRes.tuner_pipa_head);
            tuning.setHeadLayout(ResourceIds.pipaHead);
            tuning.setTypeIndex(8);
            tuning.setNoteLabels("A2  B2 E3  A3");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            strings.add(new TuningString(57, "1 弦", ImageRes.tuner_pipa_string1, "A"));
            strings.add(new TuningString(52, "2 弦", ImageRes.tuner_pipa_string2, "E"));
            strings.add(new TuningString(47, "3 弦", ImageRes.tuner_pipa_string3, "B"));
            strings.add(new TuningString(45, "4 弦", ImageRes.tuner_pipa_string4, "A"));

            tuning = new Tuning();
            retList.add(tuning);
            tuning.setStrings(new ArrayList<>());
            tuning.setFretCount(24);
            tuning.setName("琵琶GDea");
            tuning.setHeadImage(ImageRes.tuner_pipa_head);
            tuning.setHeadLayout(ResourceIds.pipaHead);
            tuning.setTypeIndex(8);
            tuning.setNoteLabels("G2 D3 E3  A3");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            strings.add(new TuningString(57, "1 弦", ImageRes.tuner_pipa_string1, "A"));
            strings.add(new TuningString(52, "2 弦", ImageRes.tuner_pipa_string2, "E"));
            strings.add(new TuningString(50, "3 弦", ImageRes.tuner_pipa_string3, "D"));
            strings.add(new TuningString(43, "4 弦", ImageRes.tuner_pipa_string4, "G"));

            tuning = new Tuning();
            retList.add(tuning);
            tuning.setStrings(new ArrayList<>());
            tuning.setFretCount(24);
            tuning.setName("琵琶ABee");
            tuning.setHeadImage(ImageRes.tuner_pipa_head);
            tuning.setHeadLayout(ResourceIds.pipaHead);
            tuning.setTypeIndex(8);
            tuning.setNoteLabels("A2  B2 E3  E3");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            // Strings 1 and 2 share pitch 52 and note name E, so pitch alone does not tell them
            // apart; only the label and image differ.
            strings.add(new TuningString(52, "1 弦", ImageRes.tuner_pipa_string1, "E"));
            strings.add(new TuningString(52, "2 弦", ImageRes.tuner_pipa_string2, "E"));
            strings.add(new TuningString(47, "3 弦", ImageRes.tuner_pipa_string3, "B"));
            strings.add(new TuningString(45, "4 弦", ImageRes.tuner_pipa_string4, "A"));

            tuning = new Tuning();
            retList.add(tuning);
            tuning.setStrings(new ArrayList<>());
            tuning.setFretCount(24);
            tuning.setName("琵琶EBee");
            tuning.setHeadImage(ImageRes.tuner_pipa_head);
            tuning.setHeadLayout(ResourceIds.pipaHead);
            tuning.setTypeIndex(8);
            tuning.setNoteLabels("E2  B2 E3  E3");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            // Same top three strings as the previous preset; only string 4 changes, from 45 to 40.
            strings.add(new TuningString(52, "1 弦", ImageRes.tuner_pipa_string1, "E"));
            strings.add(new TuningString(52, "2 弦", ImageRes.tuner_pipa_string2, "E"));
            strings.add(new TuningString(47, "3 弦", ImageRes.tuner_pipa_string3, "B"));
            strings.add(new TuningString(40, "4 弦", ImageRes.tuner_pipa_string4, "E"));

            tuning = new Tuning();
            retList.add(tuning);
            tuning.setStrings(new ArrayList<>());
            tuning.setFretCount(24);
            tuning.setName("琵琶Aeaa");
            tuning.setHeadImage(ImageRes.tuner_pipa_head);
            tuning.setHeadLayout(ResourceIds.pipaHead);
            tuning.setTypeIndex(8);
            tuning.setNoteLabels("A2  E3 A3  A3");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            // Here too two strings share a pitch, 57 on strings 1 and 2.
            strings.add(new TuningString(57, "1 弦", ImageRes.tuner_pipa_string1, "A"));
            strings.add(new TuningString(57, "2 弦", ImageRes.tuner_pipa_string2, "A"));
            strings.add(new TuningString(52, "3 弦", ImageRes.tuner_pipa_string3, "E"));
            strings.add(new TuningString(45, "4 弦", ImageRes.tuner_pipa_string4, "A"));

            tuning = new Tuning();
            retList.add(tuning);
            tuning.setStrings(new ArrayList<>());
            tuning.setFretCount(24);
            tuning.setName("琵琶Bdea");
            tuning.setHeadImage(ImageRes.tuner_pipa_head);
            tuning.setHeadLayout(ResourceIds.pipaHead);
            tuning.setTypeIndex(8);
            tuning.setNoteLabels("B2  D3 E3  A3");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            strings.add(new TuningString(57, "1 弦", ImageRes.tuner_pipa_string1, "A"));
            strings.add(new TuningString(52, "2 弦", ImageRes.tuner_pipa_string2, "E"));
            strings.add(new TuningString(50, "3 弦", ImageRes.tuner_pipa_string3, "D"));
            strings.add(new TuningString(47, "4 弦", ImageRes.tuner_pipa_string4, "B"));

            tuning = new Tuning();
            retList.add(tuning);
            tuning.setStrings(new ArrayList<>());
            tuning.setFretCount(24);
            tuning.setName("琵琶#FBea");
            tuning.setHeadImage(ImageRes.tuner_pipa_head);
            tuning.setHeadLayout(ResourceIds.pipaHead);
            tuning.setTypeIndex(8);
            tuning.setNoteLabels("#F2  B2 E3  A3");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            strings.add(new TuningString(57, "1 弦", ImageRes.tuner_pipa_string1, "A"));
            strings.add(new TuningString(52, "2 弦", ImageRes.tuner_pipa_string2, "E"));
            strings.add(new TuningString(47, "3 弦", ImageRes.tuner_pipa_string3, "B"));
            strings.add(new TuningString(42, "4 弦", ImageRes.tuner_pipa_string4, "#F"));

            tuning = new Tuning();
            retList.add(tuning);
            tuning.setStrings(new ArrayList<>());
            tuning.setFretCount(24);
            tuning.setName("琵琶A#cea");
            tuning.setHeadImage(ImageRes.tuner_pipa_head);
            tuning.setHeadLayout(ResourceIds.pipaHead);
            tuning.setTypeIndex(8);
            tuning.setNoteLabels("A2  #C3 E3  A3");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            strings.add(new TuningString(57, "1 弦", ImageRes.tuner_pipa_string1, "A"));
            strings.add(new TuningString(52, "2 弦", ImageRes.tuner_pipa_string2, "E"));
            strings.add(new TuningString(49, "3 弦", ImageRes.tuner_pipa_string3, "#C"));
            strings.add(new TuningString(45, "4 弦", ImageRes.tuner_pipa_string4, "A"));

            tuning = new Tuning();
            retList.add(tuning);
            tuning.setStrings(new ArrayList<>());
            tuning.setFretCount(24);
            tuning.setName("琵琶#Fdea");
            tuning.setHeadImage(ImageRes.tuner_pipa_head);
            tuning.setHeadLayout(ResourceIds.pipaHead);
            tuning.setTypeIndex(8);
            tuning.setNoteLabels("#F2  D3 E3  A3");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            strings.add(new TuningString(57, "1 弦", ImageRes.tuner_pipa_string1, "A"));
            strings.add(new TuningString(52, "2 弦", ImageRes.tuner_pipa_string2, "E"));
            strings.add(new TuningString(50, "3 弦", ImageRes.tuner_pipa_string3, "D"));
            strings.add(new TuningString(42, "4 弦", ImageRes.tuner_pipa_string4, "#F"));

            //阮
            tuning = new Tuning();
            retList.add(tuning);
            tuning.setStrings(new ArrayList<>());
            tuning.setFretCount(24);
            // Each pitch is 7 below the last: 69, 62, 55, 48.
            tuning.setName("小阮CGDA");
            tuning.setHeadImage(ImageRes.tuner_ruan_head);
            tuning.setHeadLayout(ResourceIds.ruanHead);
            tuning.setTypeIndex(9);
            tuning.setNoteLabels("C3  G3 D4  A4");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            strings.add(new TuningString(69, "1 弦", ImageRes.tuner_ruan_string1, "A"));
            strings.add(new TuningString(62, "2 弦", ImageRes.tuner_ruan_string2, "D"));
            strings.add(new TuningString(55, "3 弦", ImageRes.tuner_ruan_string3, "G"));
            strings.add(new TuningString(48, "4 弦", ImageRes.tuner_ruan_string4, "C"));

            tuning = new Tuning();
            retList.add(tuning);
            tuning.setStrings(new ArrayList<>());
            tuning.setFretCount(24);
            tuning.setName("大阮CGDA");
            tuning.setHeadImage(ImageRes.tuner_ruan_head);
            tuning.setHeadLayout(ResourceIds.ruanHead);
            tuning.setTypeIndex(9);
            tuning.setNoteLabels("C2 G2 D3  A3");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            // Every pitch is 12 below the matching one in the preceding preset, from 69 to 57 down
            // to 48 to 36.
            strings.add(new TuningString(57, "1 弦", ImageRes.tuner_ruan_string1, "A"));
            strings.add(new TuningString(50, "2 弦", ImageRes.tuner_ruan_string2, "D"));
            strings.add(new TuningString(43, "3 弦", ImageRes.tuner_ruan_string3, "G"));
            strings.add(new TuningString(36, "4 弦", ImageRes.tuner_ruan_string4, "C"));
        }
        else if ("115".equals(appId) || "605".equals(appId)) {
            // Two seven-string presets share type index 10 and all their images, and the first is
            // default.
            ArrayList<TuningString> strings = new ArrayList<>();
            Tuning tuning = new Tuning();
            retList.add(tuning);
            tuning.setStrings(strings);
            tuning.setFretCount(24);
            tuning.setDefault(true);
            tuning.setName("正调 1=F");
            tuning.setHeadImage(ImageRes.tuner_guqin_head);
            tuning.setHeadLayout(ResourceIds.guqinHead);
            tuning.setTypeIndex(10);
            tuning.setNoteLabels("C  D F  G A c d");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            // Unlike most groups, string 1 is the lowest here and pitches rise with string number,
            // from 36 up to 50. The upper-octave notes use lower-case names (c at 48, d at 50).
            strings.add(new TuningString(36, "1 弦", ImageRes.tuner_guqin_string1, "C"));
            strings.add(new TuningString(38, "2 弦", ImageRes.tuner_guqin_string2, "D"));
            strings.add(new TuningString(41, "3 弦", ImageRes.tuner_guqin_string3, "F"));
            strings.add(new TuningString(43, "4 弦", ImageRes.tuner_guqin_string4, "G"));
            strings.add(new TuningString(45, "5 弦", ImageRes.tuner_guqin_string5, "A"));
            strings.add(new TuningString(48, "6 弦", ImageRes.tuner_guqin_string6, "c"));
            strings.add(new TuningString(50, "7 弦", ImageRes.tuner_guqin_string7, "d"));

            strings = new ArrayList<>();
            tuning = new Tuning();
            retList.add(tuning);
            tuning.setStrings(strings);
            tuning.setFretCount(24);
            tuning.setName("紧五弦 1=bB");
            tuning.setHeadImage(ImageRes.tuner_guqin_head);
            tuning.setHeadLayout(ResourceIds.guqinHead);
            tuning.setTypeIndex(10);
            tuning.setNoteLabels("C  D F  G bB c d");
            strings = new ArrayList<>();
            tuning.setStrings(strings);
            strings.add(new TuningString(36, "1 弦", ImageRes.tuner_guqin_string1, "C"));
            strings.add(new TuningString(38, "2 弦", ImageRes.tuner_guqin_string2, "D"));
            strings.add(new TuningString(41, "3 弦", ImageRes.tuner_guqin_string3, "F"));
            strings.add(new TuningString(43, "4 弦", ImageRes.tuner_guqin_string4, "G"));
            // This is the only difference from the first preset: string 5 moves from 45 up to 46,
            // with its note name changed to match.
            strings.add(new TuningString(46, "5 弦", ImageRes.tuner_guqin_string5, "bB"));
            strings.add(new TuningString(48, "6 弦", ImageRes.tuner_guqin_string6, "c"));
            strings.add(new TuningString(50, "7 弦", ImageRes.tuner_guqin_string7, "d"));

        }
        else if ("117".equals(appId) || "604".equals(appId)) {
            // Each row lists one preset's pitches in string order. The values fall to a minimum
            // and then rise again: row 0 bottoms out at 60 at position 8, row 1 at 53 at position
            // 10. Row lengths 17 and 21 set the string counts.
            int[][] rows = {{86, 83, 79, 76, 72, 69, 65, 62, 60, 64, 67, 71, 74, 77, 81, 84, 88},
                    {86, 83, 79, 76, 72, 69, 65, 62, 59, 55, 53, 57, 60, 64, 67, 71, 74, 77, 81, 84, 88}};
            String[] names = {"17音", "21音"};
            String[] noteLabels = {"标准17音拇指琴", "标准21音拇指琴"};
            // The bound is fixed at 2, so rows, names and noteLabels are read at the same index and
            // each must hold at least two entries.
            for (int i = 0; i < 2; i++) {
                // row.length, not a fixed count, bounds the inner loop, so each preset gets
                // exactly as many strings as its row has pitches.
                int[] row = rows[i];
                ArrayList<TuningString> strings = new ArrayList<>();
                Tuning tuning = new Tuning();
                retList.add(tuning);
                tuning.setStrings(strings);
                tuning.setFretCount(24);
                // only the first preset is the default
                if (i == 0) {
                    tuning.setDefault(true);
                }
                tuning.setName(names[i]);
                // Uses the same head image as the six-string presets, paired with its own layout.
                tuning.setHeadImage(ImageRes.icon_guitar_head);
                tuning.setHeadLayout(ResourceIds.mzqStringBtnLayout);
                tuning.setTypeIndex(11);
                tuning.setNoteLabels(noteLabels[i]);
                strings = new ArrayList<>();
                tuning.setStrings(strings);
                for (int j = 0; j < row.length; j++) {
                    int midi = row[j];
                    // NoteNames.getNoteName turns each pitch into text used as both the string
                    // label and the note name, so any change in that naming changes both. Every
                    // string also shares one image.
                    String label = NoteNames.getNoteName(midi);
                    strings.add(new TuningString(midi, label, ImageRes.tuner_guqin_string1, label));
                }
            }
        }
        // Returns the freshly built list, which is empty when no branch matched; nothing is kept
        // between calls.
        return retList;
    }

    // Pitch of the lowest (21st) guzheng string for the given key
    public static int getPitchOffset(int key) {
        // Only keys 1, 3, 4, 6, 8, 9 and 11 move off 38, and every result lies in 36..39. Each
        // value must be a note of that key's scale between 0 and 12 semitones below 38 + key, and
        // 38 + key - offset must be one of 0, 2, 5, 7, 10 or 12. Above 12 the backward walk in
        // getPresets runs start below 0 and throws. Any other value leaves the rotated pattern
        // out of step with the lowest string. Example: key 11 returns 37, which gives 12 and uses
        // all five steps.
        if (key == 3) {
            // With key 3, remain is 38 + 3 - 39 = 2, so start is 4 and the steps match key 2's {2,
            // 2, 3, 2, 3}, one semitone higher: 39, 41, 43, 46, 48, 51 for strings 21 to 16.
            return 39; //bE调
        }
        // Keys 1, 6 and 11 share 37, giving remain 2, 7 and 12 and so start 4, 2 and 0.
        if (key == 1 || key == 6 || key == 11) {
            return 37;
        }
        // Gives the same result as the check above. Each key matches at most one of these
        // conditions, so their order changes nothing. Key 9 gives remain 10 and start 1, and key 4
        // gives remain 5 and start 3.
        if (key == 9 || key == 4) {
            return 37;
        }
        // 36 is the lowest offset returned. Key 8 gives remain 38 + 8 - 36 = 10 and start 1, and
        // its string 1 sits at 36 + 48 = 84.
        if (key == 8) {
            return 36;
        }
        // Keys 0, 2, 5, 7 and 10 reach here, where remain equals the key itself. Example: key 10
        // walks back four steps to start 1 and steps {3, 2, 3, 2, 2}, so strings 21 to 16 are 38,
        // 41, 43, 46, 48, 50.
        return 38;
    }
}
