/*
 * Hook that InjectableApplication.onCreate calls to fill WeightApplication's injected fields.
 */
package app.injection;

import weight.watcher.fitnesslose.WeightApplication;

public interface ApplicationInjector {
    void injectApplication(WeightApplication application);
}
