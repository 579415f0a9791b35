// Stand-in for the VPN SDK's session configuration and its builder b (the SDK is not available here).
package com.anchorfree.sdk;

import java.util.ArrayList;
import java.util.List;

import g.b.f.x7.a;

public class SessionConfig {
    public final String reason;
    public final List<String> protocols;
    public final String country;
    public final List<a.c> rules;

    SessionConfig(b builder) {
        this.reason = builder.d;
        this.protocols = new ArrayList<>(builder.o);
        this.country = builder.e;
        this.rules = new ArrayList<>(builder.b);
    }

    public static class b {
        public final List<a.c> b = new ArrayList<>();
        public String d;
        public String e;
        public String f;
        public String i;
        public final List<String> o = new ArrayList<>();

        public SessionConfig a() {
            return new SessionConfig(this);
        }
    }
}
