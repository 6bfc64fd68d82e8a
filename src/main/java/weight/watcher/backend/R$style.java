/*
 * Declares an empty final class that has no members at all.
 */
package weight.watcher.backend;

public final class R$style {
}
