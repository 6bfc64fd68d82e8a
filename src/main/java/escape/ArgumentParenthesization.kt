package escape

/**
 * Describes when arguments are written in parentheses.
 */
public enum class ArgumentParenthesization(
    val parenthesizeUnlessEmpty: Boolean = false,
    val parenthesizeAlways: Boolean = false
) {

  /**
   * No parentheses are written.
   */
  NO_ARGUMENTS,

  /**
   * Parentheses are written unless there are no arguments.
   */
  UNLESS_EMPTY(true),

  /**
   * Parentheses are always written, even without arguments.
   */
  ALWAYS_PARENTHESIZED(true, true)
}
