/*
 * Declares an empty final class holding no fields or methods.
 */
package weight.watcher.backend;

public final class R$bool {
}
