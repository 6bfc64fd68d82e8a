/*
 * Declares the hook that fills a ChangeWeightFragment's injected dependencies.
 */
package app.galtadex;

import weight.watcher.fitnesslose.ui.main.plot.change.ChangeWeightFragment;

public interface ChangeWeightFragmentComponent {
    void inject(ChangeWeightFragment fr);
}
