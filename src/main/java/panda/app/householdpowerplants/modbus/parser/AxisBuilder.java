/*
 * Builds the label sets for energy charts over a day, the last month, the last twelve months and
 * the last five years. Each set is returned as three parallel string arrays in a StringArrays. All
 * four methods read the clock through Calendar.getInstance() at call time, so their contents shift
 * with the current date. Lengths and order match what PowerCurveParser returns for the same
 * ranges: 96 quarter-hour slots, a window of days ending today, twelve months ending now and five
 * years ending now. Chart values and labels therefore line up index by index.
 */
package panda.app.householdpowerplants.modbus.parser;

import java.util.Calendar;
import java.util.Locale;

import panda.app.householdpowerplants.modbus.beans.StringArrays;

public class AxisBuilder {
    /**
     * Produces 96 "HH:MM" labels at 15-minute steps, plus 24 hourly entries holding today's date
     * (month and day not zero padded) and the hour as a plain number.
     */
    public static StringArrays buildDayAxis() {
        StringArrays arrays = new StringArrays();
        String[] xAxis = new String[96];
        String[] xShowTime = new String[24];
        String[] xSendTime = new String[24];
        Calendar checkDate = Calendar.getInstance();
        int i=0;
        // m grows by 15 on each pass and resets to 0, incrementing i, once it reaches 60. For
        // example, j=4 gives "01:00" and j=95 gives "23:45".
        for (int j = 0, m = 0, k1 = 0, k2 = 0; j < 96;j++, m= (m+15)) {
            if(m >= 60){
                i++;
                m=0;
            }
            xAxis[j] =  String.format(Locale.getDefault(),"%02d",i) + ":" + String.format(Locale.getDefault(),"%02d",m);
            // Every fourth slot starts a new hour, so k1 and k2 advance together and fill exactly
            // 24 entries.
            if (j%4==0) {
                xShowTime[k1] = checkDate.get(Calendar.YEAR)+"-"+(checkDate.get(Calendar.MONTH)+1)+"-"+checkDate.get(Calendar.DAY_OF_MONTH);
                xSendTime[k2] = String.valueOf(i);
                k1++;
                k2++;
            }
        }
        arrays.setFirstArray(xAxis);
        arrays.setSecondArray(xShowTime);
        arrays.setThirdArray(xSendTime);
        return arrays;
    }

    /**
     * The window is as long as the previous month's day count and ends today. Index i is n-1-i
     * days before now, so with n=30, index 0 is 29 days ago and index 29 is today. The three
     * arrays hold the day of month, yyyy-MM-dd and yyyy-MM.
     */
    public static StringArrays buildMonthAxis() {
        StringArrays arrays = new StringArrays();
        Calendar calendarMonthAgoCurrent = Calendar.getInstance();
        calendarMonthAgoCurrent.add(Calendar.MONTH, -1);
        calendarMonthAgoCurrent.set(Calendar.DATE, 1);
        int daysOfMonth = calendarMonthAgoCurrent.getActualMaximum(Calendar.DATE);
        String[] dayofMonths = new String[daysOfMonth];
        String[] xShowTime = new String[daysOfMonth];
        String[] xSendTime = new String[daysOfMonth];
        for (int i = 0; i < daysOfMonth; i++) {
            Calendar calendarDaysAgo = Calendar.getInstance();
            calendarDaysAgo.add(Calendar.DATE, i-daysOfMonth+1);
            dayofMonths[i] = String.valueOf(calendarDaysAgo.get(Calendar.DAY_OF_MONTH));
            xShowTime[i] = calendarDaysAgo.get(Calendar.YEAR)+"-"
                    +String.format(Locale.getDefault(),"%02d",calendarDaysAgo.get(Calendar.MONTH)+1)+"-"
                    +String.format(Locale.getDefault(),"%02d",calendarDaysAgo.get(Calendar.DAY_OF_MONTH));
            xSendTime[i] = calendarDaysAgo.get(Calendar.YEAR)+"-"+String.format(Locale.getDefault(),"%02d",calendarDaysAgo.get(Calendar.MONTH)+1);
        }
        arrays.setFirstArray(dayofMonths);
        arrays.setSecondArray(xShowTime);
        arrays.setThirdArray(xSendTime);
        return arrays;
    }

    public static StringArrays buildYearAxis() {
        StringArrays arrays = new StringArrays();
        Calendar currentCalendar = Calendar.getInstance();
        String[] xShowMonth = new String[12];
        String[] xShowTime = new String[12];
        String[] xSendTime = new String[12];
        int currentMonth  = currentCalendar.get(Calendar.MONTH)+1;
        int currentYear = currentCalendar.get(Calendar.YEAR);
        // Months 1 to currentMonth of this year fill the tail; in April (4), indices 8 to 11 get 1
        // to 4.
        for (int i = 12 - currentMonth, j = 1; i < 12; j++, i++) {
            xShowMonth[i] = String.valueOf(j);
            xShowTime[i] = currentYear +"-"+String.format(Locale.getDefault(),"%02d",j);
            xSendTime[i] = String.valueOf(currentYear);
        }
        int m=currentMonth+1;
        // The head holds months currentMonth+1 to 12 of last year, so in April indices 0 to 7 get
        // 5 to 12. In December this loop does not run.
        for (int j = 0; j < 12-currentMonth; j++,m++) {
            xShowMonth[j] = String.valueOf(m);
            xShowTime[j] = currentYear-1 +"-"+String.format(Locale.getDefault(),"%02d",m);
            xSendTime[j] = String.valueOf(currentYear-1);
        }
        arrays.setFirstArray(xShowMonth);
        arrays.setSecondArray(xShowTime);
        arrays.setThirdArray(xSendTime);
        return arrays;
    }

    /**
     * Years run from four years back to the current one, so i=0 gives currentYear-4. One array
     * instance is set into all three slots, so a change through one is seen through the others.
     */
    public static StringArrays buildRecentYearAxis() {
        final StringArrays arrays = new StringArrays();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        String[] xShowYear = new String[5];
        for (int i = 0; i < 5; i++) {
            xShowYear[i] = ""+(currentYear-(5-i)+1);
        }
        arrays.setFirstArray(xShowYear);
        arrays.setSecondArray(xShowYear);
        arrays.setThirdArray(xShowYear);
        return arrays;
    }
}
