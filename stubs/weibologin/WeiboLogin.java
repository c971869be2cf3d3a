/*
 * Stand-in for the one helper used from a Weibo login library: an MD5 hex digest.
 */
package weibologin;

import java.security.MessageDigest;

public class WeiboLogin {

    public static String md5Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
