package com.valnenex.idealkilohesaplayici;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity {

    /**
     * Adult BMI                    Weight Status
     * Below 18.5                   Underweight
     * 18.5 – 24.9                  Normal
     * 25.0 – 29.9                    OverWight
     * 30.0 – 34.9                    Obese
     * 35.0 – 39.9                    Obese
     * Above 40                     Obese
     */
    String body_type;
    /**
     * Bands are checked with <= from low to high, so a BMI between thinMax and normalMin, such as
     * 18.45, counts as normal. normalMin is only used for the ideal weight range.
     */
    double thinMax = 18.4;
    double normalMin = 18.5;
    double normalMax = 24.99;
    double overWeightMax = 29.99;
    double obeseClass1Max = 34.99;
    double obeseClass2Max = 39.99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Spinner spinner = findViewById(R.id.spinner);

        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.body_type_array, android.R.layout.simple_spinner_item);

        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Apply the adapter to the spinner
        spinner.setAdapter(adapter);

        // attach the listener to the spinner
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                String[] choices = getResources().getStringArray(R.array.body_type_array);
                // The selected entry is prefixed with the type_status text. displayStatus appends
                // this under the result, so it reflects the latest spinner choice.
                body_type = getString(R.string.type_status) + choices[pos];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Reads height, weight and age in that order and stops at the first invalid field with a
     * toast. On an early return, the previous results stay on screen.
     */
    public void calculate(View view) {
        String height_str = ((EditText) findViewById(R.id.field_height)).getText().toString();
        // If the Height EditText is empty, exit this method before the app crashes
        if (height_str.matches("")) {
            Toast.makeText(this, "You did not enter a height.", Toast.LENGTH_SHORT).show();
            return;
        }

        int height = parseNumber(height_str);
        // continue only if the height is between 1 and 300
        if (height < 1 || height > 300) {
            Toast.makeText(this, getString(R.string.height_less_than_0), Toast.LENGTH_SHORT).show();
            return;
        }
        // height in meters
        double height_m = (double) height / 100;
        String weight_str = ((EditText) findViewById(R.id.field_weight)).getText().toString();
        // If the Weight EditText is empty, exit this method before the app crashes
        if (weight_str.matches("")) {
            Toast.makeText(this, "You did not enter a weight.", Toast.LENGTH_SHORT).show();
            return;
        }
        int weight = parseNumber(weight_str);
        // if user enter a weight that higher than 0
        if (weight < 1) {
            Toast.makeText(this, getString(R.string.weight_less_than_0), Toast.LENGTH_SHORT).show();
            return;
        }

        String age_str = ((EditText) findViewById(R.id.field_age)).getText().toString();
        // If the Age EditText is empty, exit this method before the app crashes
        if (age_str.matches("")) {
            Toast.makeText(this, "You did not enter an age.", Toast.LENGTH_SHORT).show();
            return;
        }
        int age = parseNumber(age_str);
        // if user enter a age that higher than 0
        if (age < 1) {
            Toast.makeText(this, getString(R.string.age_less_than_0), Toast.LENGTH_SHORT).show();
            return;
        }

        String message;
        // For example, 70 kg at 1.75 m gives 70 / 3.0625 ≈ 22.86.
        double bmi = weight / (height_m * height_m);
        /**
         *  children’s weight status categories:
         *  Underweight     = <5th percentile
         *  Healthy weight  = 5th–84th percentile
         *  At risk Of      = 85th–94th percentile
         *  Overweight        = >95th percentile
         */
        double percentile = 0;

        // Under 20 uses the children's percentile bands. From 20 up, the adult BMI table applies.
        if (age < 20) {
            percentile = ((double) weight / (height * height)) * 100;
            if (percentile <= 5)
                message = getString(R.string.underweight);
            else if (percentile <= 84.99)
                message = getString(R.string.healthy_weight);
            else if (percentile <= 94.99)
                message = getString(R.string.risk_over_weight);
            else
                message = getString(R.string.over_weight);
        }

        else {
            // The first matching band wins. A value just above a Max, such as 24.995, falls into
            // the next band.
            if (bmi <= thinMax )
                message = getString(R.string.thinner_bmi);
            else if (bmi <= normalMax)
                message = getString(R.string.normal_bmi);
            else if (bmi <= overWeightMax)
                message = getString(R.string.over_weight_bmi);
            else if (bmi <= obeseClass1Max)
                message = getString(R.string.obese_1_bmi);
            else if (bmi <= obeseClass2Max)
                message = getString(R.string.obese_2_bmi);
            else
                message = getString(R.string.obese_3_bmi);
        }

        // This is the weight range that keeps BMI within the normal band for this height. At 1.75
        // m it runs from 18.5 × 3.0625 ≈ 56.66 to 24.99 × 3.0625 ≈ 76.53.
        double min_weight = normalMin * (height_m * height_m);
        double max_weight = normalMax * (height_m * height_m);

        // "%.2f" formats with the default locale, so the decimal separator may be a comma.
        String min = String.format("%.2f", min_weight);
        String max = String.format("%.2f", max_weight);
        String bmi2_dec = String.format("%.2f", bmi);
        String idel_weight = getString(R.string.between) + " " + min + " " + getString(R.string.and) + " " + max;
        // The BMI value and the category go on separate lines, and displayStatus adds the body
        // type as a third line.
        String status = getString(R.string.your_bmi) + " " + bmi2_dec + "  " + "\n" + message;

        displayIdealWeight(idel_weight);
        displayStatus(status);
    }

    /**
     * Called from a layout click, so the view must be a RadioButton or the cast fails.
     */
    public void NextVersion(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();
        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.radio_male:
                if (checked)
                    Toast.makeText(MainActivity.this, getString(R.string.next_version), Toast.LENGTH_SHORT).show();
                break;
            case R.id.radio_female:
                if (checked)
                    Toast.makeText(MainActivity.this, getString(R.string.next_version), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Reads a field as a whole number. Anything else, such as a decimal or a number too long for an
     * int, gives -1, which the range checks refuse.
     */
    private static int parseNumber(String number_str) {
        try {
            return Integer.parseInt(number_str);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * display ideal weight for you on the screen
     * @param ideal_weight this value calculated by this app and based on your height
     *                     noticable: the range of ideal weight is the range that your BMI between 18.5 – 24.9
     */
    private void displayIdealWeight(String ideal_weight) {
        TextView idel_weight_text_view = findViewById(R.id.ideal_weight_text_view);
        idel_weight_text_view.setText(ideal_weight);
    }
    /**
     * display status for you on the screen based on your
     * @param status calculated BML or children’s weight status categories and associated BMI precentile ranges
     *               based on the data you entered.
     */
    private void displayStatus(String status) {
        TextView status_text_view = findViewById(R.id.status_text_view);
        // the selected body type is shown on the last line of status_text_view
        status_text_view.setText(status + " " + "\n" + body_type);
    }
}
