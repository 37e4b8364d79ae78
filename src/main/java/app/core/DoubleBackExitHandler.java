/*
 * Implements press-back-twice-to-exit: a first back press records the time and shows a short
 * toast, and a second press within 2000 ms finishes the activity.
 */
package app.core;

import android.app.Activity;
import android.widget.Toast;

public class DoubleBackExitHandler {

    public static final String TAG = "c";
    private Activity activity;
    private Toast exitToast;
    private long lastBackPressTime=0;

    public DoubleBackExitHandler(Activity activity){

        this.activity = activity;


    }

    private void showExitToast() {
        exitToast = Toast.makeText(activity, "'뒤로'버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT);
        exitToast.show();
    }



    public void onBackPressed() {

        // lastBackPressTime starts at 0, so the first call always lands here and sets exitToast;
        // after a press at t=10000, any press up to t=12000 exits.
        if (System.currentTimeMillis() > lastBackPressTime + 2000) {
            lastBackPressTime = System.currentTimeMillis();
            showExitToast();

            return;

        }


        if (System.currentTimeMillis() <= lastBackPressTime + 2000) {

            System.gc();
            activity.finish();
            exitToast.cancel();

        }
    }

}
