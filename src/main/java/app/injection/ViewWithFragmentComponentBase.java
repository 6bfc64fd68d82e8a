package app.injection;

import advertising.AdEntryPoint;

/**
 * Besides the internal contracts, this exposes ad and widget entry points and application
 * injection.
 */
public abstract class ViewWithFragmentComponentBase implements dagger.hilt.android.internal.managers.b_2.b_3, dagger.hilt.android.internal.managers.h_2.a_2, xc.a_2,
        AdEntryPoint, ApplicationInjector, widget.WidgetEntryPoint { }
