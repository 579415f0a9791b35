// Stand-in for the ads SDK's load error; b is its message (the ads SDK is not rebuilt).
package g.h.b.a.a;

public class o_2 {
    public final String b;

    public o_2(String message) {
        this.b = message;
    }
}
