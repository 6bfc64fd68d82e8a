package app.galtadex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeWeightViewModelKey implements Factory<String> {
    @Override
    public String get() {
        return resolveClassName();
    }

    /**
     * Returns the view model's class name as passed through Preconditions.checkNotNullFromProvides.
     */
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(ChangeWeightViewModelName.className());
    }
}
