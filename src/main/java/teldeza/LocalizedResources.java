/*
 * Wraps an app's Resources so that text lookups are answered first from the loader's current
 * state. A lookup falls back to the wrapped Resources only when the state returns null. Every
 * overridden getter calls getState().find with this object, a lookup type, the id and a quantity.
 * A forced locale from the settings, when one is set, is applied at construction.
 */
package teldeza;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/*
 * Lookup types passed to the state: 0 = text, 1 = text array, 2 = plurals.
 */
public class LocalizedResources extends Resources {
    public Resources resources;
    public LocalizedDataLoader loader;

    public LocalizedResources(Resources resources, LocalazyBase settings, LocalizedDataLoader loader) {
        super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
        // With no forced locale, the configuration passed to super stays as is. Otherwise its
        // locale is replaced and this object is updated with the changed configuration.
        Locale fl = settings.getForcedLocale();

        if(fl != null) {
            Configuration config = resources.getConfiguration();
            config.setLocale(fl);
            this.updateConfiguration(config, resources.getDisplayMetrics());
        }

        this.resources = resources;
        this.loader = loader;
    }

    @Override
    public String getString(int id) throws Resources.NotFoundException {
        // Non-plural lookups pass quantity 0. A null from the state means there is no entry, and
        // the wrapped resources answer instead.
        CharSequence res = (CharSequence) this.loader.getState().find(this, 0, id, 0);
        String text = (res == null) ? null : res.toString();
        return (text != null) ? text : this.resources.getString(id);
    }

    @Override
    public String getString(int id, Object... formatArgs) throws NotFoundException {
        CharSequence res = (CharSequence) this.loader.getState().find(this, 0, id, 0);
        // Format arguments are applied with String.format to the text found. For example, "%d
        // lights" with 3 gives "3 lights".
        String text = (res == null) ? null : String.format(res.toString(), formatArgs);
        return (text != null) ? text : this.resources.getString(id, formatArgs);
    }

    @Override
    public String[] getStringArray(int id) throws Resources.NotFoundException {
        // For type 1 the state returns a CharSequence array. Each element is converted with
        // toString, so any styling is dropped from the strings returned.
        CharSequence[] res = (CharSequence[]) this.loader.getState().find(this, 1, id, 0);
        if (res != null) {
            String[] strings = new String[res.length];
            for (int i = 0; i < res.length; i++) {
                strings[i] = res[i].toString();
            }
            return strings;
        }
        return this.resources.getStringArray(id);
    }

    @Override
    public CharSequence getText(int id) throws Resources.NotFoundException {
        CharSequence res = (CharSequence) this.loader.getState().find(this, 0, id, 0);
        return (res != null) ? res : this.resources.getText(id);
    }

    @Override
    public CharSequence getText(int id, CharSequence def) {
        CharSequence res = (CharSequence) this.loader.getState().find(this, 0, id, 0);
        return (res != null) ? res : this.resources.getText(id, def);
    }

    @Override
    public CharSequence[] getTextArray(int id) throws Resources.NotFoundException {
        CharSequence[] res = (CharSequence[]) this.loader.getState().find(this, 1, id, 0);
        // Unlike getStringArray, the entries found are returned exactly as the state gave them,
        // with no conversion to String.
        return (res != null) ? res : this.resources.getTextArray(id);
    }

    @Override
    public String getQuantityString(int id, int quantity) throws Resources.NotFoundException {
        // The quantity is passed through so that the state can pick the plural form for it.
        CharSequence res = (CharSequence) this.loader.getState().find(this, 2, id, quantity);
        String text = (res == null) ? null : res.toString();
        return (text != null) ? text : this.resources.getQuantityString(id, quantity);
    }

    @Override
    public String getQuantityString(int id, int quantity, Object... formatArgs) throws NotFoundException {
        CharSequence res = (CharSequence) this.loader.getState().find(this, 2, id, quantity);
        // Formatting runs only on text the state supplied. The fallback formats through the
        // wrapped resources.
        String text = (res == null) ? null : String.format(res.toString(), formatArgs);
        return (text != null) ? text : this.resources.getQuantityString(id, quantity, formatArgs);
    }

    @Override
    public CharSequence getQuantityText(int id, int quantity) throws Resources.NotFoundException {
        CharSequence res = (CharSequence) this.loader.getState().find(this, 2, id, quantity);
        return (res != null) ? res : this.resources.getQuantityText(id, quantity);
    }
}
