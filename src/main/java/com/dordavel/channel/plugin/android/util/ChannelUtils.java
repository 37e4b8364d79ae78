/*
 * Works out from a channel's working-hours settings whether it is open at a given instant and, if
 * not, how many minutes remain until it opens. getMinutesLeftToWork moves the timestamp into the
 * channel's local time and takes the smallest answer that getRemainingMinuteForTimeRange gives
 * across the ranges. isWorking reads 0 as open, and -1 means no opening was found.
 */
package com.dordavel.channel.plugin.android.util;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.activity.base.BaseActivity2;
import com.dordavel.channel.plugin.android.enumerate.DayOfWeekType;
import com.dordavel.channel.plugin.android.model.rest.Channel;
import com.dordavel.channel.plugin.android.model.rest.TimeRange;

import streams.SimpleStream;

import java.util.Calendar;
import java.util.SimpleTimeZone;

public class ChannelUtils {
    private static final long MINUTES_TO_MILLISECONDS = 60 * 1000;
    private static final int WEEK_COUNT = 7;
    private static final int DAY_IN_MINUTES = 1440;
    private static final int WEEK_IN_MINUTES = WEEK_COUNT * DAY_IN_MINUTES;

    public static int getMinutesLeftToWork(@Nullable final Channel channel, @Nullable Long timestamp) {
        if (channel == null || timestamp == null || timestamp == 0) return -1;
        if ("always".equals(channel.getWorkingType())) return 0;
        if ("never".equals(channel.getWorkingType())) return -1;
        if (!channel.hasValidWorkingTime()) {
            return 0;
        }

        final long utcOffsetMilliseconds = ((long) channel.getUtcOffsetMinutes()) * MINUTES_TO_MILLISECONDS;

        // Adding the offset and then reading the fields in a zero-offset calendar gives the
        // channel's local day and time, so 23:30 UTC with an offset of +540 reads as 08:30 the
        // next day.
        timestamp += utcOffsetMilliseconds;
        final Calendar calendar = Calendar.getInstance(new SimpleTimeZone(0, "UTC"));
        calendar.setTimeInMillis(timestamp);

        // day index with Monday as 0
        final int currentDayOfWeek = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % WEEK_COUNT;
        final int currentMinuteOfDay = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);


        // A range with no days yields Integer.MAX_VALUE, which becomes -1 when nothing smaller
        // exists, and an empty range list also gives -1.
        return SimpleStream.ofNullable(channel.getWorkingTimeRanges())
                .map(range -> getRemainingMinuteForTimeRange(range, currentDayOfWeek, currentMinuteOfDay))
                .min(Integer::compareTo)
                .map(result -> (result == Integer.MAX_VALUE) ? -1 : result)
                .orElse(-1);
    }

    private static int getRemainingMinuteForTimeRange(final TimeRange range, final int currentDayOfWeek, final int currentMinuteOfDay) {
        return SimpleStream.ofNullable(range.getDayOfWeeks())
                .map(dayType -> {
                    final int dayDiff = (dayType.getIndex() - currentDayOfWeek + WEEK_COUNT) % WEEK_COUNT;
                    if (dayDiff == 0 && (range.getFrom() <= currentMinuteOfDay && currentMinuteOfDay <= range.getTo()))
                        return 0;
                    // Otherwise this counts forward to the next start. At Wednesday 10:00 (day 2,
                    // minute 600), a Monday range from 540 gives dayDiff 5 and 5*1440+540-600 =
                    // 7140. A same-day range that has already ended wraps to next week:
                    // 540-600+10080 = 10020.
                    return (DAY_IN_MINUTES * dayDiff + range.getFrom() - currentMinuteOfDay + WEEK_IN_MINUTES) % WEEK_IN_MINUTES;
                })
                .min(Integer::compareTo)
                .orElse(Integer.MAX_VALUE);
    }

    public static boolean isChannelPluginActivity(Context context) {
        return context instanceof BaseActivity2;
    }

    public static boolean isWorking(@Nullable Channel channel, @Nullable Long timestamp) {
        return getMinutesLeftToWork(channel, timestamp) == 0;
    }
}
