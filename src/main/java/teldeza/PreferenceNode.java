/*
 * Presents one androidx Preference as a PreferenceTree.Item, so a preference hierarchy can be
 * walked as a tree. Only PreferenceGroup instances report children. getItem wraps a child in a new
 * node each time it is asked, so no parallel tree is kept.
 */
package teldeza;

import androidx.preference.DialogPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

public final class PreferenceNode implements PreferenceTree.Item {
    public Preference preference;

    public PreferenceNode(Preference preference) {
        this.preference = preference;
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        this.preference.R(charSequence);
        Preference preference = this.preference;
        // Dialog preferences also get the same text stored on the dialog preference itself, after
        // the general call above.
        if (preference instanceof DialogPreference) {
            ((DialogPreference) preference).b0 = charSequence;
        }
    }

    @Override
    public void setSummary(CharSequence charSequence) {
        this.preference.Q(charSequence);
    }

    @Override
    public boolean hasChildren() {
        return this.preference instanceof PreferenceGroup;
    }

    @Override
    public int getChildCount() {
        Preference preference = this.preference;
        if (preference instanceof PreferenceGroup) {
            return ((PreferenceGroup) preference).X();
        }
        // Leaf preferences report zero children, matching hasChildren returning false.
        return 0;
    }

    @Override
    public PreferenceTree.Item getItem(int i) {
        Preference preference = this.preference;
        if (preference instanceof PreferenceGroup) {
            return new PreferenceNode(((PreferenceGroup) preference).c0.get(i));
        }
        // A leaf has no items at any index, so null is returned instead of an exception.
        return null;
    }
}
