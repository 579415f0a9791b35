// Stand-in for the networking library's JSON reply listener (Fast Android Networking JSONObjectRequestListener).
package g.d.e;

import org.json.JSONObject;

public interface b {
    /** The request failed. */
    void a(g.d.c.a error);

    /** The reply, parsed as a JSON object. */
    void b(JSONObject response);
}
