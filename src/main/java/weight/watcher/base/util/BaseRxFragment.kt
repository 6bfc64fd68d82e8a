package weight.watcher.base.util

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseRxFragment:Fragment {
    var disposable: CompositeDisposable = CompositeDisposable()
        private set

    constructor():super(){}
    constructor(@LayoutRes id: Int):super(id){}

    /**
     * Disposes subscriptions before super, so none outlive the view they update.
     */
    override fun onDestroyView() {
        disposable.dispose()
        super.onDestroyView()
    }

    /**
     * Subclasses must call super, or they keep the container disposed by the previous view.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A disposed container cannot be reused, so a fresh one is created for the new view.
        disposable = CompositeDisposable()
    }
}
