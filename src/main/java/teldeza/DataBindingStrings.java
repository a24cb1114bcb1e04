package teldeza;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import java.util.HashSet;
import java.util.Map;

/**
 * The string, hash and inflater steps that the generated bindings, the Room database code and the
 * data classes' toString/hashCode call in one place.
 */
public final class DataBindingStrings {

    private DataBindingStrings() {
    }

    /** The parts' string forms, joined. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Puts the column into the table's columns and returns the table's foreign-key set, sized for it. */
    public static <K, V, T> HashSet<T> putAndCreateSet(Map<K, V> columns, K name, V column, int foreignKeys) {
        columns.put(name, column);
        return new HashSet<T>(foreignKeys);
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return startBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return startBuilder(start);
    }

    public static StringBuilder newBuilder(char start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder builder(String start) {
        return startBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return startBuilder(start);
    }

    public static StringBuilder builderWith(String start) {
        return startBuilder(start);
    }

    /** Appends the last value and the closing character, and returns the text. */
    public static String appendAndBuild(StringBuilder builder, Object last, char closing) {
        return builder.append(last).append(closing).toString();
    }

    public static String appendAndFinish(StringBuilder builder, Object last, char closing) {
        return appendAndBuild(builder, last, closing);
    }

    public static String appendClosing(StringBuilder builder, Object last, char closing) {
        return appendAndBuild(builder, last, closing);
    }

    public static String closeWith(StringBuilder builder, Object last, char closing) {
        return appendAndBuild(builder, last, closing);
    }

    public static String finish(StringBuilder builder, Object last, char closing) {
        return appendAndBuild(builder, last, closing);
    }

    public static String appendLong(StringBuilder builder, long last, char closing) {
        return builder.append(last).append(closing).toString();
    }

    /** One step of a data class's hash: (hash so far + the value's hash) times the multiplier. */
    public static int addHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashCombine(Object value, int hash, int multiplier) {
        return addHash(value, hash, multiplier);
    }

    public static int hashStep(Object value, int hash, int multiplier) {
        return addHash(value, hash, multiplier);
    }

    /** start + (end - from) * fraction. */
    public static float interpolate(float end, float from, float fraction, float start) {
        return (end - from) * fraction + start;
    }

    /** The inflater of the parent's context (name is the parameter's name). */
    public static LayoutInflater inflaterOf(ViewGroup parent, String name) {
        return LayoutInflater.from(parent.getContext());
    }

    public static LayoutInflater inflaterFor(ViewGroup parent, String name) {
        return inflaterOf(parent, name);
    }

    public static LayoutInflater inflaterFrom(ViewGroup parent, String name) {
        return inflaterOf(parent, name);
    }
}
