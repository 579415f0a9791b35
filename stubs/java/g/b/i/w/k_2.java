// Stand-in for the VPN SDK's result mapper; the shared instance a passes the value on as it is.
package g.b.i.w;

public class k_2 {
    public static final k_2 a = new k_2();

    public Object a(Object value) {
        return value;
    }
}
