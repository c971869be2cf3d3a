/*
 * Reports whether today's local date, read as a yyyyMMdd integer, is later than a fixed cutoff;
 * any parse error is printed and treated as not expired.
 */
package com.welvovio.dnfhelper.expiry;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LaunchChecker  {

    public static boolean isExpired(){
        boolean expired = false;
        try {
            int currentDate = Integer.parseInt(currentDate());
            // Fixed-width yyyyMMdd integers sort in date order, so only days after the cutoff
            // count as expired, and the cutoff day itself does not.
            if(currentDate > 20170810){//到期时间
                expired = true;
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return expired;
    }

    private static String currentDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        return dateFormat.format(new Date());
    }
}
