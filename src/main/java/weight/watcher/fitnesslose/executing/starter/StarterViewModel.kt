package weight.watcher.fitnesslose.executing.starter

import android.util.Log
import androidx.lifecycle.ViewModel
import de.a_2
import fd.b_2
import gd.m_2
import hd.d_2
import java.util.concurrent.TimeUnit

class StarterViewModel : ViewModel() {
    val timerSubject: a_2<Int> = a_2.I(5)

    private var disposable: d_2? = null

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    fun scheduleTimer() {
        disposable?.dispose()
        disposable = m_2.t(1L, TimeUnit.SECONDS)
            .D(ce.a_2.a())
            .w(b_2.c())
            .A({ _ ->
                val ticks = timerSubject.J()
                if (ticks == null) {
                    timerSubject.c(0)
                    disposable?.dispose()
                    disposable = null
                    return@A
                } else {
                    val newTick = ticks - 1
                    if (newTick <= 0) {
                        timerSubject.c(0)
                        disposable?.dispose()
                        disposable = null
                    } else {
                        timerSubject.c(newTick)
                    }
                }
            }, { e ->
                Log.d("TAG", "TAG")
            })
    }

    fun stopTimer() {
        disposable?.dispose()
        disposable = null
    }

}
