/*
 * Receives calls from JavaScript in a payment web page and records the results in static fields of
 * PaymentsWebActivity. getHtml scans page markup for a success or failure marker, logs it and sets
 * a flag; logPriceValue stores a price string.
 */
package com.peldator.trost2.feature.purchase.web;

import app.helper.AppUtils;

import java.util.Calendar;
import java.util.Date;

class PaymentsJsBridge {
    /* html 가져오기 */
    @android.webkit.JavascriptInterface
    public void getHtml(String html) {
        // Only markup that mentions firebase, in either of these two capitalisations, is examined
        // further.
        if(html.contains("firebase") || html.contains("Firebase")) {
            if( html.contains("firebase-event\" value=\"Success\"")) {
                // The static flag stops a success from being logged again until other code resets
                // it.
                if(!PaymentsWebActivity.firebasePurchaseFlag) {
                    AppUtils.debug("결제 성공");
                    Date date = new Date();
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    // Calendar months start at zero, so one is added. For example, month 3 and day
                    // 7 become "03" and "07", so date1 is the year followed by "0307".
                    int month = cal.get(Calendar.MONTH) + 1;
                    String monthStr = String.valueOf(month);
                    if(month < 10) {
                        monthStr = "0" + monthStr;
                    }
                    int day = cal.get(Calendar.DATE);
                    String dayStr = String.valueOf(day);
                    if(day < 10) {
                        dayStr = "0" + dayStr;
                    }
                    String date1 = cal.get(Calendar.YEAR) + monthStr + dayStr;
                    AppUtils.debug(date1);
                    PaymentsWebActivity.firebasePurchaseFlag = true;
                }
            }else if(html.contains("{Firebase:Fail}")) {
                AppUtils.debug("결제 실패");
            }
        }
    }

    /* 결제 금액 가져오기 */
    @android.webkit.JavascriptInterface
    public void logPriceValue(String paramString)
    {
        PaymentsWebActivity.priceValue = paramString;
    }
}
