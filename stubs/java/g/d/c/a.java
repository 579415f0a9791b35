// Stand-in for the networking library's error type (Fast Android Networking ANError): why a request failed.
package g.d.c;

public class a extends Exception {
    /**
     * Only a cause is kept, unlike the library's ANError, which also carries an error code and
     * error body.
     */
    public a(Throwable cause) {
        super(cause);
    }
}
