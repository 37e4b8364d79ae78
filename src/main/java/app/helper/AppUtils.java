/*
 * Static helpers for the app: a server-error dialog, null and emptiness checks that treat JSON
 * null as null, root detection, Crashlytics and logcat logging, dp/px conversion, version
 * comparison, running-task inspection and NumberPicker recoloring. Most methods stand alone.
 * areTheyUsable builds on isNull, and isRootedDevice combines canExecSu with hasSuBinaryFile,
 * which probes paths through fileExists. getFileServerLink and updateServerUrl share the server
 * URL held in the UserDataStore from AppDependencies, so relative links resolve against whatever
 * value was last written there.
 */
package app.helper;

import app.di.AppDependencies;
import app.extension.DensityUtils;
import app.res2.StyleRes;
import app.session.UserDataStore;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

public class AppUtils {

    /**
     * Shows a non-cancelable dialog with a single confirm button. Any exception while building or
     * showing it, such as a context that cannot host a window, is swallowed, so callers never fail
     * here.
     */
    public static void AlertError(Context context){

        try {
            new AlertDialog.Builder(context, StyleRes.AppBaseThemeDialog)
                    .setMessage("서버 에러입니다. 잠시 후 다시 시도해주시길 바라며 같은 문제가 계속 발생할경우 데모앱 카카오 아이디 @데모앱 로 문의주세요.")
                    .setPositiveButton("확인", null)
                    .setCancelable(false)
                    .show();
        }catch (Exception e){

        }
    }



    private static Boolean isInvalidVersion(String[] version) {
        return version.length != 3;
    }

    /**
     * Returns false at the first argument that is null, a JSON null or an empty String.
     * Whitespace-only strings pass, and calling with no arguments returns true.
     */
    public static boolean areTheyUsable(@Nullable Object... arr) {
        for(Object obj : arr) {
            if(AppUtils.isNull(obj)){
                return false;
            }
            if(obj instanceof String){
                if(((String)obj).isEmpty()){
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * A directory at the path does not count; only a regular file does.
     */
    private static boolean fileExists(String filePath) {
        File file = new File(filePath);
        return file.exists() && file.isFile();
    }

    /**
     * Probes the fixed paths in order and stops at the first match, logging it through the
     * two-argument debug, which ignores the key.
     */
    private static boolean hasSuBinaryFile() {
        String[] filePaths = new String[] { "/system/bin/su", "/system/xbin/su", "/system/app/SuperUser.apk", "/data/data/com.noshufou.android.su", "/sbin/su" };


        for (String path : filePaths) {

            if (fileExists(path)) {
                AppUtils.debug("rooted_validator", path + " is found. This app will close soon.");
                return true;
            }
        }
        return false;
    }

    /**
     * Success means only that launching su did not throw. The process is destroyed at once without
     * being waited on, and any exception, such as an IOException when no su can be started, yields
     * false.
     */
    private static boolean canExecSu() {
        try {
            Process process = Runtime.getRuntime().exec("su");
            process.destroy();
            return true;
        } catch (Exception e) {
            return false;
        }
    }




    /**
     * Writes a separator line and then the message to the Crashlytics log. Null or empty messages
     * are ignored.
     */
    @Deprecated
    public static void debug(String out){

        if(out!=null && out.length() > 0){
            FirebaseCrashlytics.getInstance().log("=====================================");
            FirebaseCrashlytics.getInstance().log(out);
        }



    }

    public static int dpTopx(int value){
        return DensityUtils.dpTopx(value);
    }

    /**
     * Records a non-fatal exception in Crashlytics whose message is the given text. Null or empty
     * text records nothing.
     */
    public static void exception(String out){

        if(out!=null && out.length() > 0){
            FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException(out));
        }

    }

    /**
     * Absolute links are returned unchanged, and anything else is prefixed with the stored server
     * URL, so "/img/a.png" becomes serverUrl + "/img/a.png". The test is a substring match
     * anywhere in the string, so "photo_http.png" would also be treated as absolute.
     */
    public static String getFileServerLink(String m_url){

        UserDataStore setting = AppDependencies.INSTANCE.getSetting();

        String _url = m_url;

        // Any string that contains "https" also contains "http", so the http flag alone decides
        // the branch.
        boolean https = m_url.contains("https");
        boolean http = m_url.contains("http");

        if(!https && !http){
            _url = setting.getServerUrl() + m_url;
        }

        return _url;
    }


    // 실행 중인 태스크의 최상위 액티비티 중 앱의 것이 없으면 비활성으로 판단
    public static boolean isInactive(Context context){

        // Starts true, so an empty task list counts as inactive. Only up to seven running tasks
        // are inspected, and since Android 5.0 the platform returns only the caller's own tasks.
        boolean inactive = true;

        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(7);

        for(ActivityManager.RunningTaskInfo task : tasks){
            // Matches when the fixed text appears anywhere in the top activity's class name.
            if(task.topActivity.getClassName().contains("trost2")){
                inactive = false;
                break;
            }
        }
        return inactive;
    }

    /**
     * Compares three dot-separated parts as integers, and the first part that differs decides.
     * "1.10.0" against "1.9.5" returns true because 10 > 9, and "1.2.3" against "1.3.0" returns
     * false because 2 < 3. Malformed input is logged and answered with true, so bad values never
     * report an outdated version.
     */
    public static Boolean isLastestVersion(String my_v, String target_v) {
        String[] my_version = my_v.split("\\.");
        String[] target_version = target_v.split("\\.");

        if(isInvalidVersion(my_version)) {
            CrashLogger.logException(new IllegalArgumentException("잘못된 Version 값 입니다.: " + my_v));
            return true;
        } else if(isInvalidVersion(target_version)) {
            CrashLogger.logException(new IllegalArgumentException("잘못된 Version 값 입니다.: " + target_v));
            return true;
        }

        //차이가 있을때만 false 리턴해야 하므로 for 안에서 처리
        for(int i = 0; i < 3; i++) {
            int my;
            int target;
            try {
                my = Integer.parseInt(my_version[i]);
                target = Integer.parseInt(target_version[i]);
            } catch (NumberFormatException e) {
                CrashLogger.logException(e);
                return true;
            }

            if(my < target) {
                return false;
            } else if(my > target) {
                return true;
            }
        }
        //동일하면 true return
        return true;
    }
    public static boolean isNotNull(@Nullable Object obj) {
        return !isNull(obj);
    }

    /**
     * A Gson JsonNull counts as null. Every other object is null only if the reference itself is
     * null.
     */
    public static boolean isNull(@Nullable Object obj) {
        if (obj == null) {
            return true;
        } else if(obj instanceof JsonElement) {
            return ((JsonElement) obj).isJsonNull();
        } else {
            return false;
        }
    }


    /**
     * Tries executing su first; the file probes run only if that fails.
     */
    public static Boolean isRootedDevice() {
        return canExecSu() || hasSuBinaryFile();
    }


    /**
     * Masks out the screen-size bits, so both LARGE and XLARGE count as a tablet because their
     * constants sort above NORMAL and SMALL.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isTestServer(Context context) {
        return false;
    }

    /**
     * Matching is by substring, so "Main" matches both "MainActivity" and "OtherMainActivity". It
     * is limited to seven tasks, like isInactive.
     */
    public static boolean isTopActivity(Context context, String activityName){

        boolean isTop = false;

        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(7);

        for(ActivityManager.RunningTaskInfo task : tasks){
            if(task.topActivity.getClassName().contains(activityName)){
                isTop = true;
                break;
            }
        }
        return isTop;
    }

    /**
     * Two things are recolored: the private wheel paint, read by reflection, draws the
     * non-selected values, and the EditText shows the selected one. Any failure, such as the field
     * being absent or reflection being blocked, is swallowed and leaves the colors unchanged.
     */
    public static void numberPickerTextColor(NumberPicker numberPicker, int color) {
        final int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = numberPicker.getChildAt(i);
            if (child instanceof EditText) {
                try {
                    Field selectorWheelPaintField = numberPicker.getClass().getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint) selectorWheelPaintField.get(numberPicker)).setColor(color);
                    ((EditText) child).setTextColor(color);
                    numberPicker.invalidate();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * applyDimension with the DIP unit multiplies the value by the system display density, then
     * the result is truncated: 10 at density 3.0 returns 30.
     */
    public static int pxTodp(int value){

        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());

    }

    /**
     * Overwrites every endpoint URL and the new API version in the shared UserDataStore with fixed
     * values. getFileServerLink reads the server URL set here.
     */
    public static void updateServerUrl() {
        UserDataStore setting = AppDependencies.INSTANCE.getSetting();
        setting.setNewApiUrl("https://api.demoapp.example");

        setting.setServerUrl("https://demoapp.example");
        setting.setSelfcareUrl("https://selfcare.demoapp.example");
        setting.setPaymentUrl("https://pay.demoapp.example");
        setting.setApiUrl("https://old-api.demoapp.example");
        setting.setCounselingUrl("https://node-api.demoapp.example");
        setting.setPushAPIUrl("https://push-api.demoapp.example");

        // 새로운 API 엔드포인트의 버전
        setting.setNewApiVersion("1.28");
    }

    public static int dpTopx(Number value){
        return DensityUtils.dpTopx(value);
    }

    /**
     * Same conversion for a float: 1.5f at density 2.0 gives 3.0, and 1.3f gives 2.6, which
     * truncates to 2.
     */
    public static int pxTodp(float value){

        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());

    }

    /**
     * The key is ignored; only a non-empty value reaches the Crashlytics log.
     */
    public static void debug(String key, String value){

        if(value!=null && value.length() > 0){
            FirebaseCrashlytics.getInstance().log(value);
        }
    }

    /**
     * Formats JSON for logcat by scanning characters: a space goes on each side of every ':' and a
     * newline after every '{' or ','. {"a":1,"b":2} becomes {, "a" : 1, and "b" : 2} on three
     * lines. Colons and commas inside string values are reformatted too.
     */
    public static void debug(JsonObject jsonObject){
        String set = jsonObject.toString();

        String setTxt= "";

        for(int i=0;i<set.length();i++){

            if(set.charAt(i)== ':'){
                setTxt+=" ";
            }

            setTxt+= set.charAt(i);

            if(set.charAt(i)== '{' || set.charAt(i)== ','){
                setTxt+="\n";
            }

            if(set.charAt(i)== ':'){
                setTxt+=" ";
            }
        }

        Log.d("demoapp","=====================================");
        Log.d("demoapp",setTxt);
    }
}
