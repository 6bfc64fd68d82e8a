/*
 * Volume states, each holding the state it replaced as previousStatus.
 */
package audio

sealed class VolumeState(val previousStatus: VolumeState?) {
    class Level(val volume: Int, previousStatus: VolumeState?) : VolumeState(previousStatus)
    class Muted(previousStatus: VolumeState?) : VolumeState(previousStatus)
}
