package app.galtadex;

import ee.a_2;

import yc.b_2;

public final class ChangeWeightViewModelKey implements a_2 {
    /**
     * Returns the view model's class name as passed through b_2.c.
     */
    public static String resolveClassName() {
        return b_2.c(ChangeWeightViewModelName.className());
    }
}
