/*
 * Wraps a successful API result together with a flag that records whether the response was
 * modified, and compares by value over both fields.
 */
package teldeza;

public final class Success<T> extends ApiResult<T> {
    public final T data;
    public final boolean responseModified;

    public Success(T t, boolean isResponseModified) {
        super(null);
        this.data = t;
        this.responseModified = isResponseModified;
    }

    @Override
    public T getData() {
        return this.data;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Success)) {
            return false;
        }
        Success success = (Success) other;
        // Two instances are equal only when their data are equal (two null data count as equal)
        // and their modified flags match.
        return !(this.data == null ? success.data != null : !this.data.equals(success.data)) && this.responseModified == success.responseModified;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For data hashing to 5 with responseModified true, the hash is 5 * 31 + 1 = 156; null
        // data contributes 0.
        int i = (this.data == null ? 0 : this.data.hashCode()) * 31;
        boolean modified = this.responseModified;
        return i + (modified ? 1 : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = DataBindingStrings.newStringBuilder("Success(data=");
        builder.append(this.data);
        builder.append(", responseModified=");
        return DataBindingStrings.appendAndBuild(builder, this.responseModified, ')');
    }
}
