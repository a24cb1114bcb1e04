package teldeza;

/** A locale as the data loader matches it: language, country and script. */
public final class LocaleInfo {
    public final String language;
    public final String country;
    public final String script;

    public LocaleInfo(String language, String country, String script) {
        this.language = language;
        this.country = country;
        this.script = script;
    }
}
