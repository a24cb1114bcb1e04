/*
 * Carries the ResponseError list of a failed API call as an ApiResult with no value, passing null
 * to the super constructor. Equality and hash come from the list alone, so two results whose lists
 * hold equal errors in the same order are equal.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import app.fenlalia.base.data.entities.ResponseError;

import java.util.List;

public final class ApiErrorResult<T> extends ApiResult<T> {
    public final List<ResponseError> responseErrors;

    public ApiErrorResult(List<ResponseError> responseErrors) {
        super(null);
        // A null list throws here, so hashCode and equals can use the field without a null check.
        Intrinsics.checkNotNullParameter(responseErrors, "responseErrors");
        this.responseErrors = responseErrors;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiErrorResult)) {
            return false;
        }
        ApiErrorResult other = (ApiErrorResult) obj;
        return Intrinsics.areEqual(this.responseErrors, other.responseErrors);
    }

    @Override
    public int hashCode() {
        return this.responseErrors.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = DataBindingStrings.startBuilder("ApiErrorResult(responseErrors=");
        builder.append(this.responseErrors);
        builder.append(')');
        return builder.toString();
    }
}
