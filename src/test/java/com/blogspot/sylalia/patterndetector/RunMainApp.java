/*
 * Launches the app's launcher activity under Robolectric and fills the four term fields from the
 * comma-separated terms system property. It clicks Results and prints the three displays, then
 * clicks Clear and prints the fields and displays again. Each printed line pairs a view's resource
 * entry name with its text, so the output shows both the computed results and what Clear leaves
 * behind.
 */
package com.blogspot.sylalia.patterndetector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app on Robolectric's phone: mvn -q test -Dtest=RunMainApp -Dterms=3,5,7,9
@RunWith(RobolectricTestRunner.class)
public class RunMainApp {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The activity class comes from the package's launch intent rather than being named
        // directly, so this runs whichever activity the manifest marks as launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity app = Robolectric.buildActivity(launcher, launch).setup().get();

        int[] fields = {R.id.firstTerm, R.id.secondTerm, R.id.thirdTerm, R.id.fourthTerm};
        int[] displays = {R.id.patternNameDisplay, R.id.commonDiffDisplay, R.id.nthTermDisplay};
        // The -1 limit keeps trailing empty terms, so -Dterms=3,5,, still yields four entries.
        // With no property, split returns one empty string and every field ends up empty.
        String[] terms = System.getProperty("terms", "").split(",", -1);
        for (int i = 0; i < fields.length; i++) {
            ((EditText) app.findViewById(fields[i])).setText(i < terms.length ? terms[i] : "");
        }

        app.findViewById(R.id.resultsBtn).performClick();
        print(app, displays);
        app.findViewById(R.id.ClearBtn).performClick();
        // Fields are printed only after Clear, to show what it left in them.
        print(app, fields);
        print(app, displays);
    }

    private static void print(Activity app, int[] ids) {
        for (int id : ids) {
            System.out.println(app.getResources().getResourceEntryName(id) + ": " + ((TextView) app.findViewById(id)).getText());
        }
    }
}
