/*
 * Declares an empty final class with no members to read.
 */
package weight.watcher.backend;

public final class R$layout {
}
