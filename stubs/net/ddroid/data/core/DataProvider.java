/* Stand-in for the watch face engine, which these machines lack. */
package net.ddroid.data.core;

import java.util.Calendar;

public class DataProvider {
    public Meridiem meridiem;

    /** Reads the current data; the meridiem comes from the device clock. */
    public DataProvider getData() {
        meridiem = Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM ? Meridiem.AM : Meridiem.PM;
        return this;
    }
}
