package errors

/**
 * A batch stopped because its files would not fit in the free space.
 */
class CancelledException : Exception()
