/*
 * Requests chart data and decodes it into arrays indexed like the matching AxisBuilder label
 * arrays. Each parse method reads unsigned big-endian words from offset 9, with word k at bytes
 * 9+2k and 10+2k. The daily and monthly parsers pick words by calendar field rather than by
 * position, so their output depends on the current date.
 */
package panda.app.householdpowerplants.modbus.parser;

import android.os.Handler;

import java.util.Calendar;

import panda.app.householdpowerplants.modbus.beans.AddressBean;

public class PowerCurveParser extends BaseRequest2 {
    public static void sendPowerCurve(Handler mHandler, AddressBean addrBean) {
        sendRead(addrBean.getAddress(),addrBean.getLength(),addrBean.getWhich(),mHandler);
    }

    public static int[] parseQuarterHourly(byte[] bag) {
        int[] cure = new int[96];

        // The 96 words map to the 96 quarter-hour slots, and values under 5 are stored as 0.
        for (int i = 0; i < 96; i++) {
            int sum = (bag[10+2*i]&0xff)+(bag[9+2*i]&0xff)*256;
            if (sum < 5) {
                sum = 0;
            }
            cure[i] = sum;
        }

        return cure;
    }

    public static void sendQuarterHourly(Handler mHandler, AddressBean addrBean) {
        sendRead(addrBean.getAddress(),addrBean.getLength(),addrBean.getWhich(),mHandler);
    }

    public static float[] parseDailyEnergy(byte[] bag) {
        Calendar calendarMonthBegin = Calendar.getInstance();
        calendarMonthBegin.add(Calendar.MONTH, -1);
        calendarMonthBegin.set(Calendar.DATE, 1);
        // The window has the same length and order as in buildMonthAxis: the previous month's day
        // count, ending today.
        int daysOfMonth = calendarMonthBegin.getActualMaximum(Calendar.DATE);

        float[] dailyEnergy = new float[daysOfMonth];

        for (int i = 0; i < daysOfMonth; i++) {
            Calendar calendarDaysAgo = Calendar.getInstance();
            calendarDaysAgo.add(Calendar.DATE, i-daysOfMonth+1);
            int daysAgo = calendarDaysAgo.get(Calendar.DAY_OF_MONTH);
            // The word is chosen by day of month, not by position: if today is the 5th and the
            // window is 31 days, i=30 reads word 4 at bytes 17 and 18. Values are scaled by 0.1.
            dailyEnergy[i] = ((bag[10+2*(daysAgo-1)]&0xff)+(bag[9+2*(daysAgo-1)]&0xff)*256);
            dailyEnergy[i] = (float) (dailyEnergy[i]*0.1);
        }

        return dailyEnergy;
    }

    public static void sendDailyEnergy(Handler mHandler, AddressBean addrBean) {
        sendRead(addrBean.getAddress(),addrBean.getLength(),addrBean.getWhich(),mHandler);
    }

    public static int[] parseMonthlyEnergy(byte[] bag) {
        int[] monthlyEnergy = new int[12];
        for (int i = 0; i < 12; i++) {
            Calendar calendarMonthsAgo = Calendar.getInstance();
            // i=11 is the current month and i=0 is eleven months back. Calendar.MONTH is
            // zero-based, so January reads word 0 and April reads bytes 15 and 16.
            calendarMonthsAgo.add(Calendar.MONTH, i-11);
            int monthsAgo = calendarMonthsAgo.get(Calendar.MONTH);
            monthlyEnergy[i] = ((bag[10+2*monthsAgo]&0xff)+(bag[9+2*monthsAgo]&0xff)*256);
        }
        return monthlyEnergy;
    }

    public static void sendMonthlyEnergy(Handler mHandler, AddressBean addrBean) {
        sendRead(addrBean.getAddress(),addrBean.getLength(),addrBean.getWhich(),mHandler);
    }

    public static int[] parseYearlyEnergy(byte[] bag) {
        int[] yearEnergy = new int[5];
        // Words are taken in order, matching buildRecentYearAxis from the oldest year to the
        // current one.
        for (int i = 0 ;i < 5; i++) {
            int sum = (bag[10+2*i]&0xff)+(bag[9+2*i]&0xff)*256;
            yearEnergy[i] = sum;
        }
        return yearEnergy;
    }
}
