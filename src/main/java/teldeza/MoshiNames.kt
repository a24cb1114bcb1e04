package teldeza

// The Kotlin entities and their adapters name Moshi's classes under teldeza: these names are Moshi's own.
typealias Moshi = com.squareup.moshi.Moshi
typealias JsonReader = com.squareup.moshi.JsonReader
typealias JsonWriter = com.squareup.moshi.JsonWriter
typealias JsonAdapter<T> = com.squareup.moshi.JsonAdapter<T>
typealias JsonClass = com.squareup.moshi.JsonClass
typealias Json = com.squareup.moshi.Json
typealias Util = com.squareup.moshi.internal.Util
typealias Types = com.squareup.moshi.Types
