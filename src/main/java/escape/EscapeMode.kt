package escape

/**
 * Represents a way to sanitize a [String].
 */
public enum class EscapeMode {

  /**
   * Does not alter the string at all.
   */
  PLAIN {
    override fun escape(string: String) = string
  },

  /**
   * Replaces "<" with "&lt;" and ">" with "&gt;".
   */
  HTML {
    // Because "&" is left as is, the order of the two replaces does not matter: "a<b>" gives
    // "a&lt;b&gt;".
    override fun escape(string: String) = string.replace("<", "&lt;").replace(">", "&gt;")
  };

  /**
   * Escapes [string] according to this escape mode. Can return [string] unchanged or a modified copy thereof if
   * necessary.
   */
  abstract fun escape(string: String): String
}
