/*
 * Classifies four whole-number terms typed by the user as a geometric, arithmetic or quadratic
 * sequence, then shows its name, its common ratio or difference, and an nth-term formula. All the
 * work happens in two click listeners wired up in onCreate. The results listener parses the four
 * fields, compares successive differences and ratios, and writes three text views. The clear
 * listener empties the fields and restores the texts the views held when the layout was inflated.
 * The two listeners share only those views and the captured default texts.
 */
package com.blogspot.sylalia.patterndetector;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * The activity keeps no fields; every view and default text is a local of onCreate, captured by
 * the listeners.
 */
public class MainApp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, since they look up views
        // inside it.
        setContentView(R.layout.activity_main_app);

        final EditText firstTerm = (EditText) findViewById(R.id.firstTerm);
        final EditText secondTerm = (EditText) findViewById(R.id.secondTerm);
        final EditText thirdTerm = (EditText) findViewById(R.id.thirdTerm);
        final EditText fourthTerm = (EditText) findViewById(R.id.fourthTerm);

        final TextView patternNameDisplay = (TextView) findViewById(R.id.patternNameDisplay);
        final TextView commonDiffDisplay = (TextView) findViewById(R.id.commonDiffDisplay);
        final TextView nthTermDisplay = (TextView) findViewById(R.id.nthTermDisplay);

        final Button resultsBtn = (Button) findViewById(R.id.resultsBtn);
        final Button clearBtn = (Button) findViewById(R.id.ClearBtn);

        // These texts are read once, before any click, so the clear button can put back whatever
        // text the layout gave these views.
        String defaultTextPatternName = patternNameDisplay.getText().toString();
        String defaultTextCommonDifference = commonDiffDisplay.getText().toString();
        String defaultTextNthTermDisplay = nthTermDisplay.getText().toString();
        // A ratio can be a fraction; a whole ratio shows without a decimal point.
        final DecimalFormat ratioFormat = new DecimalFormat("0.####");


        resultsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field must hold at least one character; otherwise the results are replaced
                // by a message and parsing is skipped.
                if (firstTerm.getText().length() <= 0 || secondTerm.getText().length() <= 0 || thirdTerm.getText().length() <= 0 || fourthTerm.getText().length() <= 0){
                    patternNameDisplay.setText("You did not enter all the terms");
                    commonDiffDisplay.setText("");
                    nthTermDisplay.setText("");
                } else{
                    // A term that is not a whole number, such as a lone "-", throws NumberFormatException,
                    // which is reported as an unknown pattern.
                    try {
                        // These are the first differences T2-T1, T3-T2 and T4-T3; for 4, 9, 16, 25
                        // they are 5, 7 and 9.
                        int aritCommonDiff = Integer.parseInt(secondTerm.getText().toString()) - Integer.parseInt(firstTerm.getText().toString());
                        int commonDiff_BC = Integer.parseInt(thirdTerm.getText().toString()) - Integer.parseInt(secondTerm.getText().toString());
                        int commonDiff_CD = Integer.parseInt(fourthTerm.getText().toString()) - Integer.parseInt(thirdTerm.getText().toString());

                        //for geometric pattern
                        double geometricCommonRatio_AB = Integer.parseInt(secondTerm.getText().toString()) / (double) Integer.parseInt(firstTerm.getText().toString());
                        // Ratios are compared with exact double equality, so 1, 2, 4, 8 gives 2.0
                        // three times. A zero term makes the next ratio Infinity or NaN rather
                        // than throwing, and NaN never equals itself, so 0, 0, 0, 0 is not
                        // geometric.
                        double GeometricRatio_BC = Integer.parseInt(thirdTerm.getText().toString()) / (double) Integer.parseInt(secondTerm.getText().toString());
                        double GeometricRatio_CD = Integer.parseInt(fourthTerm.getText().toString()) / (double) Integer.parseInt(thirdTerm.getText().toString());


                        // Geometric output is written first, and the arithmetic branch below
                        // overwrites it, so a constant run such as 5, 5, 5, 5 (ratio 1, difference
                        // 0) is shown as arithmetic. The dot in the formula stands for
                        // multiplication: 3, 6, 12, 24 shows Tn = 3.2^(n-1).
                        if (geometricCommonRatio_AB == GeometricRatio_BC && GeometricRatio_BC == GeometricRatio_CD) {
                            patternNameDisplay.setText("Geometric Pattern");
                            commonDiffDisplay.setText("Common Ration = " + ratioFormat.format(geometricCommonRatio_AB));
                            nthTermDisplay.setText("Tn = " + Integer.parseInt(firstTerm.getText().toString()) + "." + ratioFormat.format(geometricCommonRatio_AB) + "^(n-1)");
                        }

                        if (aritCommonDiff == commonDiff_BC && commonDiff_BC == commonDiff_CD) {
                            patternNameDisplay.setText("This is an Arithmetic Pattern");
                            commonDiffDisplay.setText("Common Difference = " + aritCommonDiff);
                            // This solves Tn = dn + c at n = 1: for 3, 5, 7, 9, d = 2 and c = 1,
                            // giving Tn = 2n+1.
                            int c = Integer.parseInt(firstTerm.getText().toString()) - aritCommonDiff;
                            nthTermDisplay.setText("Tn = " + aritCommonDiff + "n+" + c);
                        } else if (aritCommonDiff != commonDiff_BC && commonDiff_BC != commonDiff_CD && commonDiff_BC - aritCommonDiff == commonDiff_CD - commonDiff_BC) {
                            //check for 2nd difference in quadratic pattern
                            if (commonDiff_BC - aritCommonDiff == commonDiff_CD - commonDiff_BC) {
                                patternNameDisplay.setText("This is a Quadratic Pattern");
                                commonDiffDisplay.setText("Common Difference = " + (commonDiff_BC - aritCommonDiff));
                                // For Tn = an^2 + bn + c, the second difference is 2a, T2-T1 is 3a
                                // + b, and T1 is a + b + c; for 4, 9, 16, 25 this gives a = 1, b =
                                // 2, c = 1 and Tn = 1n^2 + 2n + 1.
                                int a = (commonDiff_BC - aritCommonDiff) / 2;
                                int b = aritCommonDiff - 3 * (a);
                                int c = Integer.parseInt(firstTerm.getText().toString()) - a - b;

                                // Each sign combination of b and c sets the nth-term text; the last
                                // one covers b or c being zero, or both being negative.
                                if (b > 0 && c > 0) {
                                    nthTermDisplay.setText("Tn = " + a + "n^2 + " + b + "n + " + c);
                                }

                                if (b > 0 && c < 0) {
                                    nthTermDisplay.setText("Tn = " + a + "n^2 + " + b + "n " + c);
                                }

                                if (b < 0 && c > 0) {
                                    nthTermDisplay.setText("Tn = " + a + "n^2 " + b + "n + " + c);
                                }

                                if (b == 0 || c == 0 || b < 0 && c < 0) {
                                    nthTermDisplay.setText("Tn = " + a + "n^2 " + (b < 0 ? "" : "+ ") + b + "n " + (c < 0 ? "" : "+ ") + c);
                                }
                            }
                        } else {
                            // Reaching this point already rules out arithmetic and quadratic, so
                            // the test only holds when the ratios also differ. A geometric
                            // sequence such as 1, 2, 4, 8 skips it and keeps the geometric text
                            // set above.
                            if ((geometricCommonRatio_AB != GeometricRatio_BC || GeometricRatio_BC != GeometricRatio_CD) && (aritCommonDiff != commonDiff_BC || commonDiff_BC != commonDiff_CD) && commonDiff_BC - aritCommonDiff != commonDiff_CD - commonDiff_BC) {
                                patternNameDisplay.setText("Unknown Pattern");
                                commonDiffDisplay.setText("No common difference");
                                nthTermDisplay.setText("no nth term");
                            }
                        }

                    }catch(ArithmeticException | NumberFormatException e){
                        // This is the same text as the unknown branch above, so an unparseable
                        // term reads like any unrecognised sequence.
                        patternNameDisplay.setText("Unknown Pattern");
                        commonDiffDisplay.setText("No common difference");
                        nthTermDisplay.setText("no nth term");
                    }
                }
            }
        });



        // Clearing each Editable in place keeps the same field objects, so the results listener
        // sees empty text and reports missing terms until all four are filled again.
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstTerm.getText().clear();
                secondTerm.getText().clear();
                thirdTerm.getText().clear();
                fourthTerm.getText().clear();
                patternNameDisplay.setText(defaultTextPatternName);
                commonDiffDisplay.setText(defaultTextCommonDifference);
                nthTermDisplay.setText(defaultTextNthTermDisplay);

            }
        });
    }


}
