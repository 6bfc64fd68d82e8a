/*
 * Gives fragments a CompositeDisposable tied to the view lifecycle, and a hardware layer on the
 * view while a transition animation runs. onViewCreated installs a fresh container and
 * onDestroyView disposes it, so subscriptions added between those calls end with the view.
 */
package com.elrono.show.repository.util.rx

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.fragment.app.Fragment

import io.reactivex.rxjava3.disposables.CompositeDisposable

public open class BaseRxFragment : Fragment {

    var disposable = CompositeDisposable()

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        var animation = super.onCreateAnimation(transit, enter, nextAnim)
        // When the base class supplies no animation but a resource id was given, the animation is
        // loaded here so the layer handling below still applies.
        if (animation == null && nextAnim != 0)
            animation = AnimationUtils.loadAnimation(requireActivity(), nextAnim)
        if (animation != null) {
            view?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    view?.setLayerType(View.LAYER_TYPE_NONE, null)
                }
            })
        }
        return animation
    }

    override fun onDestroyView() {
        disposable.dispose()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A disposed CompositeDisposable disposes anything added later at once, so each new view
        // needs its own container.
        disposable = CompositeDisposable()
    }
}
