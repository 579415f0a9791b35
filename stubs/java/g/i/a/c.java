// Stand-in for the progress HUD library's determinate progress view (library not served by Maven Central).
package g.i.a;

public interface c {
    void a(int progress);
}
