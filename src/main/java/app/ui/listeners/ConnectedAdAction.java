/*
 * A Runnable whose run does nothing; it only keeps the object passed to its constructor in a
 * public final field.
 */
package app.ui.listeners;

/**
 * Runs after the interstitial shown once the VPN has connected; the screen already shows the
 * connected state and the continue button, so nothing is left to do.
 */
public final class ConnectedAdAction implements Runnable {
    public final g.b.i.n.b source;

    @Override
    public final void run() {
    }

    public ConnectedAdAction(g.b.i.n.b source) {
        this.source = source;
    }
}
