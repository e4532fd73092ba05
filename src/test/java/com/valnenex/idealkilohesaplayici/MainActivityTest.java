package com.valnenex.idealkilohesaplayici;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Launch.launch();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the three fields, clicks Calculate and returns the status lines. */
    private String[] calculate(String height, String weight, String age) {
        Launch.calculate(activity, height, weight, age);
        return text(R.id.status_text_view).split("\n");
    }

    @Test
    public void startShowsTheEmptyScreen() {
        assertEquals(MainActivity.class.getName(), activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        assertEquals("Ideal Weight Calculator", activity.getSupportActionBar().getTitle().toString());
        Spinner spinner = activity.findViewById(R.id.spinner);
        assertEquals(3, spinner.getCount());
        assertEquals("Ectomorph", spinner.getSelectedItem().toString());
        assertEquals("Male", text(R.id.radio_male));
        assertEquals("Female", text(R.id.radio_female));
        // The three texts are joined, so this passes only if all three are empty.
        assertEquals("", text(R.id.field_height) + text(R.id.status_text_view) + text(R.id.ideal_weight_text_view));
    }

    @Test
    public void adultGetsBmiStatusBodyTypeAndIdealRange() {
        // BMI is 70 / 1.75² = 70 / 3.0625 = 22.857, shown as 22.86. The expected range is 18.5 ×
        // 3.0625 = 56.66 up to 24.99 × 3.0625 = 76.53.
        String[] status = calculate("175", "70", "30");
        assertEquals("Your BMI 22.86", status[0].trim());
        assertEquals("Normal", status[1].trim());
        assertEquals("Body type: Ectomorph", status[2]);
        assertEquals("Your ideal weight is between 56.66 and 76.53", text(R.id.ideal_weight_text_view));
    }

    @Test
    public void adultBandsAreCheckedWithAtMostFromLowToHigh() {
        // At 100 cm the height squared is 1, so the BMI equals the weight: 18, 30, 35 and 40.
        String[][] cases = {
            {"100", "18", "Underweight"},
            {"171", "54", "Normal"},              // 18.47: between thinMax and normalMin
            {"151", "57", "Overweight"},          // 24.998: just above normalMax
            {"100", "30", "Obese (class I)"},
            {"100", "35", "Obese (class II)"},
            {"100", "40", "Obese (class III)"},
        };
        for (String[] c : cases) {
            // The age is fixed at 20 for every case. The height and weight are put in the failure
            // message to show which case failed.
            assertEquals(c[0] + " cm " + c[1] + " kg", c[2], calculate(c[0], c[1], "20")[1].trim());
        }
    }

    @Test
    public void childGetsPercentileStatus() {
        // An age of 19 expects a percentile wording. Here the BMI is 40 / 1.5² = 17.78.
        assertEquals("Underweight (below the 5th percentile)", calculate("150", "40", "19")[1].trim());
    }

    @Test
    public void invalidFieldIsRefusedAndResultsStay() {
        // A valid result is shown first, and every refused input below must leave it unchanged.
        calculate("175", "70", "30");
        String status = text(R.id.status_text_view);
        String[][] cases = {
            {"", "70", "30", "You did not enter a height."},
            {"301", "70", "30", "Height must be between 1 and 300 cm."},
            {"0", "70", "10", "Height must be between 1 and 300 cm."},
            {"99999999999", "70", "30", "Height must be between 1 and 300 cm."},
            {"175", "", "30", "You did not enter a weight."},
            {"175", "0", "30", "Weight must be more than 0 kg."},
            {"175", "70", "", "You did not enter an age."},
            {"175", "70", "0", "Age must be more than 0."},
        };
        for (String[] c : cases) {
            calculate(c[0], c[1], c[2]);
            // Only the latest toast is read, so each case is checked straight after its own click.
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertEquals(status, text(R.id.status_text_view));
            assertEquals("Your ideal weight is between 56.66 and 76.53", text(R.id.ideal_weight_text_view));
        }
    }

    @Test
    public void statusEndsWithTheLatestBodyType() {
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(2);
        // Idling the looper lets the posted spinner selection take effect before Calculate is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Body type: Endomorph", calculate("175", "70", "30")[2]);
    }

    @Test
    public void genderChoiceSaysNextVersion() {
        activity.findViewById(R.id.radio_female).performClick();
        assertEquals("This comes in the next version.", ShadowToast.getTextOfLatestToast());
    }
}
