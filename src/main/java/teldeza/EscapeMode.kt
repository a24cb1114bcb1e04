/*
 * Escapes text by mode: PLAIN returns it unchanged, and HTML replaces angle brackets with
 * entities.
 */
package teldeza

enum class EscapeMode {
    PLAIN {
        override fun escape(string: String) = string
    },
    HTML {
        override fun escape(string: String) = string
            .replace("<", "&lt;")
            .replace(">", "&gt;")
    };

    abstract fun escape(string: String): String
}
