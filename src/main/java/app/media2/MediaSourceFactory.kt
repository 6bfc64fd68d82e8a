package app.media2

import android.content.Context
import android.net.Uri

import l7.r_2
import l7.t_2

import m7.p0_2

import t5.z0_2

import t6.j0_2
import t6.o_2
import t6.v_2

import z5.g_2

class MediaSourceFactory(private val context: Context) {

    fun createMediaSource(uri: String): v_2 {
        // Uri.parse does not validate the string, so a malformed uri is not rejected here.
        val videoUri = Uri.parse(uri)

        val bandwidthMeter = r_2.b_2(context).a()

        val mediaDataSourceFactory = t_2(
            context,
            p0_2.f0(context, "TopFit"),
            bandwidthMeter
        )

        val mediaSource = j0_2.b_2(mediaDataSourceFactory, g_2()).b(z0_2.b(videoUri).a().a())
        return o_2(mediaSource)
    }
}
