/*
 * Runnable whose run method builds a Locale from an empty language and the stored country code.
 */
package app.ui.listeners;

import java.util.Locale;

/**
 * Runnable that carries a country code.
 */
public final class SetLocaleTask implements Runnable {
    public final String countryCode;

    @Override
    public final void run() {
        new Locale("", this.countryCode);
    }

    public SetLocaleTask(String countryCode) {
        this.countryCode = countryCode;
    }
}
