/*
 * An IOException that carries the ErrorCode with which a stream was reset.
 */
package app.protocol

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

class StreamResetException(val errorCode: ErrorCode) : IOException("stream was reset: $errorCode")
