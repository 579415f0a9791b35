// Stand-in for the VPN SDK's connection state enum; the app tests ordinals 1 connected, 2 disconnected, 4-6 connecting.
package g.b.i.y;

public enum t2 {
    UNKNOWN, CONNECTED, DISCONNECTED, PAUSED, PREPARING, AUTHORIZING, CONNECTING
}
