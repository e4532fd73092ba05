package com.valnenex.idealkilohesaplayici;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: opens MainActivity as the launcher does, types -Dheight, -Dweight and -Dage, selects
 * spinner position -Dtype when given, clicks Calculate, prints what the screen shows and saves it
 * as target/screen.png. Run with: mvn -q test -Dtest=Launch -Dheight=175 -Dweight=70 -Dage=30
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /** Starts the activity that the launcher intent of this package resolves to. */
    static MainActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Types the three fields and clicks Calculate. */
    static void calculate(MainActivity activity, String height, String weight, String age) {
        ((EditText) activity.findViewById(R.id.field_height)).setText(height);
        ((EditText) activity.findViewById(R.id.field_weight)).setText(weight);
        ((EditText) activity.findViewById(R.id.field_age)).setText(age);
        activity.findViewById(R.id.button_calculate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() throws Exception {
        MainActivity activity = launch();
        if (System.getProperty("type") != null) {
            ((Spinner) activity.findViewById(R.id.spinner)).setSelection(Integer.parseInt(System.getProperty("type")));
            shadowOf(Looper.getMainLooper()).idle();
        }
        calculate(activity, System.getProperty("height", ""), System.getProperty("weight", ""),
                System.getProperty("age", ""));

        System.out.println("status: " + ((TextView) activity.findViewById(R.id.status_text_view)).getText());
        System.out.println("ideal weight: " + ((TextView) activity.findViewById(R.id.ideal_weight_text_view)).getText());
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }
}
