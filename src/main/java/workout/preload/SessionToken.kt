/*
 * A serializable session identifier that defaults to a random UUID string. Two tokens are equal,
 * and hash alike, exactly when their uuid strings match.
 */
package workout.preload

import java.io.Serializable
import java.util.UUID

class SessionToken : Serializable {
    val uuid: String

    constructor(uuid: String = UUID.randomUUID().toString()) {
        this.uuid = uuid
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SessionToken) return false
        return other.uuid == uuid
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

}
