/*
 * Gson model of the Moj resolver reply; status is read as a string, so compare it as text, such as
 * "200".
 */
package statussaver.app.core.base.model;

/**
 * Reply of the Moj resolver: {"status":"200","data":{"url":"<media url>"}}. Any other status
 * carries no data.
 */
public class ApiResponse {

    public String status;
    public Data data;

    public static class Data {
        public String url;
    }
}
