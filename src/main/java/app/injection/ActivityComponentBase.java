package app.injection;

/**
 * Activity-scoped component contract that lists no feature injectors of its own.
 */
public abstract class ActivityComponentBase implements
		sc.b_2,
		dagger.hilt.android.internal.managers.a_2.a_3,
		dagger.hilt.android.internal.managers.b_2.d_2,
		xc.a_2 { }
