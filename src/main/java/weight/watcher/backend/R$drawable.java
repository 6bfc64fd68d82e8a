/*
 * Declares an empty final class that defines no members whatsoever.
 */
package weight.watcher.backend;

public final class R$drawable {
}
