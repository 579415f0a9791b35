// Stand-in for the ads SDK's full-screen content callback (the ads SDK is not rebuilt).
package g.h.b.a.a;

public abstract class l {
    /** The ad was dismissed, or could not be shown. */
    public abstract void a();
}
