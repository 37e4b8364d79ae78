/*
 * Applies the client profile reply to the activity. It fills the name, age, sex and payment texts
 * and hands over the realtime and non-realtime date lists. It then works out a date range, opens
 * the calendar on the range's first day and draws it. A transport failure or a null response shows
 * a network toast, an empty name shows a no-data toast and closes the activity, and an
 * unsuccessful response changes nothing.
 */
package com.peldator.trost2.feature.counseling.chat.partnerlast;

import app.res2.StringRes2;

import app.api.ApiClient;

import app.res.StringIds;

import app.util3.DateFormatter;

import com.google.gson.JsonObject;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Response;

class ProfileCallback implements ApiClient.ApiCallback<JsonObject> {
    final PartnerLastCounselingActivity activity;

    ProfileCallback(PartnerLastCounselingActivity partnerLastCounselingActivity) {
        this.activity = partnerLastCounselingActivity;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        this.activity.toast(StringRes2.info_network_check_internet_and_retry);
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        String sex;
        if (response == null) {
            this.activity.toast(StringRes2.info_network_unstable_communication);
            return;
        }
        if (response.isSuccessful()) {
            JsonObject body = response.body();
            String name = body.get("name").getAsString();
            if (name.equals("")) {
                this.activity.toast(StringIds.txt_partner_lastcounseling_no_user_data);
                this.activity.finishActivity();
                return;
            }
            PartnerLastCounselingActivity.getNameText(this.activity).setText(name);
            PartnerLastCounselingActivity.getAgeText(this.activity).setText(body.get("info_age").getAsString());
            String sexCode = body.get("info_sex").getAsString();
            // A sex code of M or F maps to the word for male or female; any other code shows
            // empty.
            if (sexCode.equals("M")) {
                sex = "남자";
            } else {
                sex = sexCode.equals("F") ? "여자" : "";
            }
            PartnerLastCounselingActivity.getSexText(this.activity).setText(sex);
            PartnerLastCounselingActivity.getPaymentItemText(this.activity).setText(body.get("info_payment").getAsString());
            // Both date lists are split on "/" and must be set before refreshCalendar, which marks
            // them on the grid.
            PartnerLastCounselingActivity.setRealDates(this.activity, body.get("date_realtime").getAsString().split("\\/"));
            PartnerLastCounselingActivity.setNonRealDates(this.activity, body.get("date_nonrealtime").getAsString().split("\\/"));
            String dateRange;
            // With no payment start, the range runs from the first 10 characters of date_sign, the
            // yyyy-MM-dd part, to today. MONTH is zero-based, hence +1.
            if (body.get("date_paymentFrom").getAsString().isEmpty()) {
                Calendar instance = Calendar.getInstance();
                dateRange = DateFormatter.convert(body.get("date_sign").getAsString().substring(0, 10)) + " ~ " + DateFormatter.convert(String.format("%04d-%02d-%02d", instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DAY_OF_MONTH)));
            } else {
                // With a payment period, dashes in both ends are replaced by dots before
                // formatting.
                dateRange = DateFormatter.convert(body.get("date_paymentFrom").getAsString().replace("-", ".")) + " ~ " + DateFormatter.convert(body.get("date_paymentTo").getAsString().replace("-", "."));
            }
            PartnerLastCounselingActivity.setCalendar(this.activity, Calendar.getInstance());
            // Reads year, month and day from offsets 0-4, 5-7 and 8-10 of the formatted range, so
            // DateFormatter.convert output must start with a four-digit year followed by a
            // two-digit month and day at those places; month is shifted to zero-based.
            PartnerLastCounselingActivity.getCalendar(this.activity).set(Integer.parseInt(dateRange.substring(0, 4)), Integer.parseInt(dateRange.substring(5, 7)) - 1, Integer.parseInt(dateRange.substring(8, 10)));
            PartnerLastCounselingActivity.getPaymentDateText(this.activity).setText(dateRange);
            // Runs last, after the calendar and both date lists are in place, since renderCalendar
            // needs all three.
            PartnerLastCounselingActivity.refreshCalendar(this.activity);
        }
    }
}
