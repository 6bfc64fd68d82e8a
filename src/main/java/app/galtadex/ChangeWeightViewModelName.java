/*
 * Returns the fixed class-name string that ChangeWeightViewModelKey supplies to Dagger.
 */
package app.galtadex;

public final class ChangeWeightViewModelName {
    public static String className() {
        return "weight.watcher.fitnesslose.ui.main.plot.change.ChangeWeightViewModel";
    }
}
