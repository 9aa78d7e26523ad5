/*
 * Drives the app's main activity under Robolectric. Each test types four terms into the input
 * fields, clicks Results or Clear, and compares the three display texts with expected strings. A
 * fresh activity is built before each test. The helper reuses that one activity for every call
 * within a test and overwrites all four fields each time.
 */
package com.blogspot.sylalia.patterndetector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainAppTest {

    /**
     * Ids are listed in the order the helper fills and reads them, so index i of the terms and of
     * the returned array match these entries.
     */
    private static final int[] FIELDS = {R.id.firstTerm, R.id.secondTerm, R.id.thirdTerm, R.id.fourthTerm};
    private static final int[] DISPLAYS = {R.id.patternNameDisplay, R.id.commonDiffDisplay, R.id.nthTermDisplay};
    private MainApp app;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // any lookup.
        app = Robolectric.buildActivity(MainApp.class).setup().get();
    }

    // Types the terms into the four fields, presses Results and returns the three displays.
    private String[] results(String... terms) {
        // Needs at least four terms, since fewer throw ArrayIndexOutOfBoundsException; any extra
        // terms are ignored.
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) app.findViewById(FIELDS[i])).setText(terms[i]);
        }
        app.findViewById(R.id.resultsBtn).performClick();
        String[] shown = new String[DISPLAYS.length];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = ((TextView) app.findViewById(DISPLAYS[i])).getText().toString();
        }
        return shown;
    }

    @Test
    public void resultsNamesAnArithmeticPattern() {
        // 3,5,7,9 rises by 2, and 2n+1 at n=1 gives 3. For 4,2,0,-2 the step is -2, and -2·1+6
        // gives 4.
        assertArrayEquals(new String[] {"This is an Arithmetic Pattern", "Common Difference = 2", "Tn = 2n+1"},
                results("3", "5", "7", "9"));
        assertArrayEquals(new String[] {"This is an Arithmetic Pattern", "Common Difference = -2", "Tn = -2n+6"},
                results("4", "2", "0", "-2"));
    }

    @Test
    public void clearEmptiesTheFieldsAndRestoresTheFirstTexts() {
        results("3", "5", "7", "9");
        app.findViewById(R.id.ClearBtn).performClick();
        for (int id : FIELDS) {
            assertEquals("", ((TextView) app.findViewById(id)).getText().toString());
        }
        // Clear sets the displays to these string resources rather than to empty text, unlike the
        // fields.
        int[] firstTexts = {R.string.pattern_name, R.string.common_difference, R.string.nth_term};
        for (int i = 0; i < DISPLAYS.length; i++) {
            assertEquals(app.getString(firstTexts[i]), ((TextView) app.findViewById(DISPLAYS[i])).getText().toString());
        }
    }

    @Test
    public void resultsNamesGeometricAndQuadraticPatterns() {
        assertArrayEquals(new String[] {"Geometric Pattern", "Common Ration = 2", "Tn = 2.2^(n-1)"},
                results("2", "4", "8", "16"));
        // Differences 4,6,8 have a second difference of 2, so the n^2 coefficient is 1, and 1+1+1
        // gives the first term 3.
        assertArrayEquals(new String[] {"This is a Quadratic Pattern", "Common Difference = 2", "Tn = 1n^2 + 1n + 1"},
                results("3", "7", "13", "21"));
        // 3,6,11,18 also has second difference 2, and 1+0+2 gives 3, so a zero linear coefficient
        // still shows as 0n.
        assertEquals("Tn = 1n^2 + 0n + 2", results("3", "6", "11", "18")[2]);
        assertArrayEquals(new String[] {"Geometric Pattern", "Common Ration = 0.5", "Tn = 16.0.5^(n-1)"},
                results("16", "8", "4", "2"));
        // Differences 5,5,6 break only at the last pair, so all four terms must fit before a
        // pattern is named.
        assertEquals("Unknown Pattern", results("10", "15", "20", "26")[0]);
    }

    @Test
    public void noPatternOrABadTermGivesAnUnknownPattern() {
        String[] unknown = {"Unknown Pattern", "No common difference", "no nth term"};
        assertArrayEquals(unknown, results("1", "3", "4", "10"));
        // A non-numeric term produces the same three texts as a sequence with no pattern.
        assertArrayEquals(unknown, results("-", "1", "2", "3"));
    }

    @Test
    public void anEmptyFieldAsksForAllTheTerms() {
        // Only the name display gets the message; the other two are left empty.
        assertArrayEquals(new String[] {"You did not enter all the terms", "", ""}, results("3", "", "7", "9"));
    }
}
