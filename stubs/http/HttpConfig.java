/*
 * Stand-in for the settings of Bmob's request layer; the local replacement has no network to time
 * out on.
 */
package http;

public class HttpConfig {

    public static int timeout;
}
