package teldeza

import app.fenlalia.base.data.entities.ResponseError

/** Orders bridge errors by their type, lowest first (errors without a type first). */
class ResponseErrorFilter<T : ResponseError> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(a.type, b.type)
}
