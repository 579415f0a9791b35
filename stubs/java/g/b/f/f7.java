// Stand-in for the VPN SDK's entry point: always signed in; state, controller and listener registration.
package g.b.f;

import g.b.i.n.a;
import g.b.i.n.e_2;
import g.b.i.y.t2;

public class f7 {
    private static final Client CLIENT = new Client();

    public static Client b() {
        return CLIENT;
    }

    /** Answers the current state. */
    public static void c(a<t2> callback) {
        callback.b(m7.c().state);
    }

    /** Registers a traffic listener. */
    public static void a(e_2 listener) {
        m7 sdk = m7.c();
        synchronized (sdk.b_3) {
            sdk.b_3.add(listener);
        }
    }

    public static class Client {
        private final i4 controller = new i4();
        private final Backend backend = new Backend();

        public o7 a() {
            return controller;
        }

        public Backend b() {
            return backend;
        }
    }

    public static class Backend {
        /** Answers whether the client is signed in; the stand-in always is. */
        public void b(a<Boolean> callback) {
            callback.b(true);
        }
    }
}
