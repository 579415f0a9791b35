package app.ui.listeners;

import java.util.Locale;

/**
 * Runnable that carries a language code.
 */
public final class SetLocaleTask implements Runnable {
    public final String languageCode;

    @Override
    public final void run() {
        // With Locale(language, country), the code goes in the country slot and the language is
        // left empty.
        new Locale("", this.languageCode);
    }

    public SetLocaleTask(String languageCode) {
        this.languageCode = languageCode;
    }
}
